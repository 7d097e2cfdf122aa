/*
 * Gives typed access to the seller_goodsmanager_list layout: a FrameLayout container, a
 * RecyclerView and a YztRefreshLayout under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind finds the three children by id in that order, then either builds the
 * binding or throws, naming the first one absent.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class SellerGoodsmanagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  private SellerGoodsmanagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull YztRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerGoodsmanagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerGoodsmanagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching, when asked, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.seller_goodsmanager_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerGoodsmanagerListBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The view at this id must be a YztRefreshLayout or a subclass; otherwise the assignment
      // from the generic lookup throws ClassCastException.
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the cast needs a ConstraintLayout
      // root.
      return new SellerGoodsmanagerListBinding((ConstraintLayout) rootView, container, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: container and recyclerView are found but refreshLayout is absent, so id is
    // R.id.refreshLayout and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
