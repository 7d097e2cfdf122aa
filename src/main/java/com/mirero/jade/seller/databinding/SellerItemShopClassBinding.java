/*
 * Binds the seller_item_shop_class layout, a RelativeLayout root with a required CheckBox and
 * TextView. inflate builds and optionally attaches the tree, then calls bind. bind resolves the
 * checkbox first and the name text second, building the holder only when both exist. Otherwise it
 * throws with the name of the first id not found.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemShopClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox stairCb;

  @NonNull
  public final TextView stairNameTv;

  private SellerItemShopClassBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox stairCb,
      @NonNull TextView stairNameTv) {
    this.rootView = rootView;
    this.stairCb = stairCb;
    this.stairNameTv = stairNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemShopClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemShopClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The attach step is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_item_shop_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemShopClassBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If both views are absent, id is still
    // R.id.stairCb at the break, so the message names the checkbox.
    missingId: {
      id = R.id.stairCb;
      CheckBox stairCb = ViewBindings.findChildViewById(rootView, id);
      if (stairCb == null) {
        break missingId;
      }

      id = R.id.stairNameTv;
      TextView stairNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stairNameTv == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, otherwise it throws ClassCastException.
      return new SellerItemShopClassBinding((RelativeLayout) rootView, stairCb, stairNameTv);
    }
    // Reached only through a break, with id holding the view that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
