/*
 * Holds typed references to the child views of the seller_auction_product_item layout, so callers
 * do not need their own ID lookups. Either inflate overload inflates that layout and passes the
 * root to bind. bind looks up each required child ID in a fixed order and hands the found views to
 * the private constructor. If any lookup returns null, bind stops at that ID and throws a
 * NullPointerException naming it, so a binding exists only when all nineteen child views were
 * found. The root itself must be a ConstraintLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

/**
 * Implements ViewBinding, so code that handles bindings generically can reach the inflated tree
 * through getRoot without knowing this class.
 */
public final class SellerAuctionProductItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * and stored by reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnOffline;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnShare;

  /**
   * Typed to the project's RoundImageView, and bind casts the lookup result on assignment. A view
   * of another class under R.id.productCover therefore fails there with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public final RoundImageView productCover;

  /**
   * Typed as plain View, so bind accepts whatever view class carries R.id.productLine.
   */
  @NonNull
  public final View productLine;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvStepCount;

  @NonNull
  public final TextView tvStepCountLabel;

  @NonNull
  public final TextView tvStepPrice;

  @NonNull
  public final TextView tvStepPriceLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout vgButtons;

  @NonNull
  public final ConstraintLayout vgProduct;

  @NonNull
  public final LinearLayout vgStepPrice;

  private SellerAuctionProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnEdit, @NonNull TextView btnOffline,
      @NonNull TextView btnOrder, @NonNull TextView btnShare, @NonNull RoundImageView productCover,
      @NonNull View productLine, @NonNull TextView productName, @NonNull TextView productStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvStepCount,
      @NonNull TextView tvStepCountLabel, @NonNull TextView tvStepPrice,
      @NonNull TextView tvStepPriceLabel, @NonNull TextView tvTime, @NonNull LinearLayout vgButtons,
      @NonNull ConstraintLayout vgProduct, @NonNull LinearLayout vgStepPrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnOffline = btnOffline;
    this.btnOrder = btnOrder;
    this.btnShare = btnShare;
    this.productCover = productCover;
    this.productLine = productLine;
    this.productName = productName;
    this.productStatus = productStatus;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvStepCount = tvStepCount;
    this.tvStepCountLabel = tvStepCountLabel;
    this.tvStepPrice = tvStepPrice;
    this.tvStepPriceLabel = tvStepPriceLabel;
    this.tvTime = tvTime;
    this.vgButtons = vgButtons;
    this.vgProduct = vgProduct;
    this.vgStepPrice = vgStepPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the root gets no LayoutParams from
   * a parent during inflation.
   */
  @NonNull
  public static SellerAuctionProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerAuctionProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the inflated root itself rather than parent; a
    // non-null parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.seller_auction_product_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerAuctionProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error path below,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // The target type comes from the variable, so the cast to TextView happens on this
      // assignment.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnOffline;
      TextView btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.productCover;
      RoundImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.productLine;
      View productLine = ViewBindings.findChildViewById(rootView, id);
      if (productLine == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productStatus;
      TextView productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvStepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tvStepCountLabel;
      TextView tvStepCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCountLabel == null) {
        break missingId;
      }

      id = R.id.tvStepPrice;
      TextView tvStepPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStepPrice == null) {
        break missingId;
      }

      id = R.id.tvStepPriceLabel;
      TextView tvStepPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vgButtons;
      LinearLayout vgButtons = ViewBindings.findChildViewById(rootView, id);
      if (vgButtons == null) {
        break missingId;
      }

      id = R.id.vgProduct;
      ConstraintLayout vgProduct = ViewBindings.findChildViewById(rootView, id);
      if (vgProduct == null) {
        break missingId;
      }

      id = R.id.vgStepPrice;
      LinearLayout vgStepPrice = ViewBindings.findChildViewById(rootView, id);
      if (vgStepPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so calling bind on a root of any other class throws
      // ClassCastException even when every child was found.
      return new SellerAuctionProductItemBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
          btnOffline, btnOrder, btnShare, productCover, productLine, productName, productStatus,
          tvPrice, tvPriceLabel, tvStepCount, tvStepCountLabel, tvStepPrice, tvStepPriceLabel,
          tvTime, vgButtons, vgProduct, vgStepPrice);
    }
    // Example: if btnDelete and btnEdit are found but btnOffline is not, id still equals
    // R.id.btnOffline, and the message ends with its resource name in package:type/entry form.
    // Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
