/*
 * Gives typed access to the views of the seller_activity_order_search layout, whose root is a
 * LinearLayout, with seven required children that include an IconEditText and a YztRefreshLayout.
 * Both inflate overloads inflate the layout and pass its root to bind, which looks up each child
 * by ID and builds the binding through the private constructor. If a lookup fails, bind throws a
 * NullPointerException naming the first ID not found.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.IconEditText;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class SellerActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSearchTv;

  @NonNull
  public final IconEditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YztRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTypeTv;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final View specView;

  private SellerActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelSearchTv, @NonNull IconEditText editText,
      @NonNull RecyclerView recyclerView, @NonNull YztRefreshLayout refreshLayout,
      @NonNull TextView searchTypeTv, @NonNull ConstraintLayout searchView, @NonNull View specView) {
    this.rootView = rootView;
    this.cancelSearchTv = cancelSearchTv;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchTypeTv = searchTypeTv;
    this.searchView = searchView;
    this.specView = specView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back rather than the parent;
    // attaching is done by hand next, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported in the exception below.
    int id;
    // id holds the last ID tried when a lookup breaks out. For example, refreshLayout is the
    // fourth lookup, so if it is missing, three lookups have succeeded and id equals
    // R.id.refreshLayout when the error lines run.
    missingId: {
      id = R.id.cancelSearchTv;
      TextView cancelSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearchTv == null) {
        break missingId;
      }

      id = R.id.editText;
      // The lookup result is cast to the declared project widget class, so the layout element with
      // this ID must be an IconEditText or the assignment throws ClassCastException instead of
      // breaking out.
      IconEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      YztRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchTypeTv;
      TextView searchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeTv == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, so a swap would
      // compile but bind the wrong view to a field.
      return new SellerActivityOrderSearchBinding((LinearLayout) rootView, cancelSearchTv, editText,
          recyclerView, refreshLayout, searchTypeTv, searchView, specView);
    }
    // Reports the ID by resource name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
