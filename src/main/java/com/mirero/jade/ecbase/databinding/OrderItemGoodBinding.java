/*
 * Holds typed references to the seven views of order_item_good under a ConstraintLayout root.
 * These are name, price, quantity, refund and tag TextViews, a RoundImageView, and an inner
 * ConstraintLayout. inflate creates the layout, adds it to the parent if asked, then calls bind.
 * bind checks each id in a fixed order and stops at the first one that is absent. All fields are
 * final, so a binding keeps the same view instances for its whole life. To change the layout's
 * views you must change the fields, the constructor and bind together.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class OrderItemGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodNameTv;

  /**
   * The lookup result is cast to RoundImageView when it is assigned. If a view with this id has
   * another class, bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundImageView goodPicIv;

  @NonNull
  public final TextView goodPriceTv;

  @NonNull
  public final TextView goodQuantityTv;

  /**
   * This is an inner container found by id like the text views. It is not the root.
   */
  @NonNull
  public final ConstraintLayout goodsPriceStateContainer;

  @NonNull
  public final TextView goodsRefundTv;

  @NonNull
  public final TextView productTagTv;

  private OrderItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodNameTv,
      @NonNull RoundImageView goodPicIv, @NonNull TextView goodPriceTv,
      @NonNull TextView goodQuantityTv, @NonNull ConstraintLayout goodsPriceStateContainer,
      @NonNull TextView goodsRefundTv, @NonNull TextView productTagTv) {
    this.rootView = rootView;
    this.goodNameTv = goodNameTv;
    this.goodPicIv = goodPicIv;
    this.goodPriceTv = goodPriceTv;
    this.goodQuantityTv = goodQuantityTv;
    this.goodsPriceStateContainer = goodsPriceStateContainer;
    this.goodsRefundTv = goodsRefundTv;
    this.productTagTv = productTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_good, parent, false);
    // addView is called on parent here, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemGoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. For example, say goodPicIv and
    // productTagTv are both absent: goodNameTv is found, the block breaks at goodPicIv with id
    // still set to it, and only goodPicIv appears in the exception.
    missingId: {
      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPicIv;
      RoundImageView goodPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodPicIv == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      id = R.id.goodQuantityTv;
      TextView goodQuantityTv = ViewBindings.findChildViewById(rootView, id);
      if (goodQuantityTv == null) {
        break missingId;
      }

      id = R.id.goodsPriceStateContainer;
      ConstraintLayout goodsPriceStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceStateContainer == null) {
        break missingId;
      }

      id = R.id.goodsRefundTv;
      TextView goodsRefundTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsRefundTv == null) {
        break missingId;
      }

      id = R.id.productTagTv;
      TextView productTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productTagTv == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root must be a ConstraintLayout
      // for this cast to succeed.
      return new OrderItemGoodBinding((ConstraintLayout) rootView, goodNameTv, goodPicIv,
          goodPriceTv, goodQuantityTv, goodsPriceStateContainer, goodsRefundTv, productTagTv);
    }
    // id still holds the failed lookup, so the message names that one view and not the whole set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
