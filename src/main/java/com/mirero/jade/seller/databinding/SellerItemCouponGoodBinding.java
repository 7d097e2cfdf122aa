/*
 * Binds the six child views of the seller_item_coupon_good layout: a ConstraintLayout root holding
 * a check box, an image and four text views. inflate creates the tree and passes its root to bind.
 * bind resolves each id in turn and throws, naming the first one it cannot find; otherwise it sets
 * every public field to a non-null view.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemCouponGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the view with this id must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView goodIdTv;

  @NonNull
  public final ImageView goodImgIv;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView goodPriceTv;

  @NonNull
  public final TextView goodStockTv;

  private SellerItemCouponGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView goodIdTv,
      @NonNull ImageView goodImgIv, @NonNull TextView goodNameTv, @NonNull TextView goodPriceTv,
      @NonNull TextView goodStockTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.goodIdTv = goodIdTv;
    this.goodImgIv = goodImgIv;
    this.goodNameTv = goodNameTv;
    this.goodPriceTv = goodPriceTv;
    this.goodStockTv = goodStockTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemCouponGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemCouponGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than parent. parent only
    // supplies LayoutParams, and attaching follows below when requested.
    View root = inflater.inflate(R.layout.seller_item_coupon_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemCouponGoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Lookups run in field order and stop at the first null, leaving id set to that view's id for
    // the error below; later ids are never looked up.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.goodIdTv;
      TextView goodIdTv = ViewBindings.findChildViewById(rootView, id);
      if (goodIdTv == null) {
        break missingId;
      }

      id = R.id.goodImgIv;
      ImageView goodImgIv = ViewBindings.findChildViewById(rootView, id);
      if (goodImgIv == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      id = R.id.goodStockTv;
      TextView goodStockTv = ViewBindings.findChildViewById(rootView, id);
      if (goodStockTv == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; with any other root type this cast
      // throws.
      return new SellerItemCouponGoodBinding((ConstraintLayout) rootView, checkBox, goodIdTv,
          goodImgIv, goodNameTv, goodPriceTv, goodStockTv);
    }
    // Turns the integer id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
