/*
 * Binds order_list_select_activity, a ConstraintLayout root with a TitleBar, a YztRefreshLayout
 * and a RecyclerView. Here the refresh layout is a child found by id, not the root. inflate
 * inflates the view and calls bind. bind checks recyclerView, swipeRefreshLayout and titlebar in
 * that order, and throws for the first one it cannot find.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class OrderListSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a child of the root, unlike a layout where the refresh container is the root itself.
   * It is typed to the project widget YztRefreshLayout.
   */
  @NonNull
  public final YztRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titlebar;

  private OrderListSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull YztRefreshLayout swipeRefreshLayout,
      @NonNull TitleBar titlebar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root is neither given container layout params nor
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_list_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked first, so if several views are missing the exception names this
      // one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      YztRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // This cast throws if the root is not a ConstraintLayout. The three children were already
      // checked for null.
      return new OrderListSelectActivityBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
