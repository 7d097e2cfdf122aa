/*
 * Binds the seller_item_deadline layout, whose LinearLayout root contains an indicator view and a
 * name text view. Both inflate methods go through bind. bind throws with the missing id's resource
 * name if either child is absent, so an instance always holds both views.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stairIndicatorView;

  @NonNull
  public final TextView stairNameTv;

  private SellerItemDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull View stairIndicatorView, @NonNull TextView stairNameTv) {
    this.rootView = rootView;
    this.stairIndicatorView = stairIndicatorView;
    this.stairNameTv = stairNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, because attaching is off; parent, if any, only shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.seller_item_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemDeadlineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // On the first null the block is left with id naming that view; when both are present the
    // method returns from inside the block.
    missingId: {
      id = R.id.stairIndicatorView;
      View stairIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (stairIndicatorView == null) {
        break missingId;
      }

      id = R.id.stairNameTv;
      TextView stairNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stairNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a view tree with another root type throws here.
      return new SellerItemDeadlineBinding((LinearLayout) rootView, stairIndicatorView,
          stairNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
