/*
 * Binds the seller_item_good_class layout, a LinearLayout root with one indicator view and one
 * name text view. inflate passes the new root to bind. bind resolves both ids and throws, naming
 * the first one absent, so a constructed binding never holds a null field.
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

public final class SellerItemGoodClassBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View stairIndicatorView;

  @NonNull
  public final TextView stairNameTv;

  private SellerItemGoodClassBinding(@NonNull LinearLayout rootView,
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
  public static SellerItemGoodClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemGoodClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root; the parent, when present,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.seller_item_good_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemGoodClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Each failed lookup breaks out here with id naming the absent view, and the lookups after it
    // are skipped.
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

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new SellerItemGoodClassBinding((LinearLayout) rootView, stairIndicatorView,
          stairNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
