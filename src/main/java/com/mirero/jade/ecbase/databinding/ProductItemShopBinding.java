/*
 * Wraps the shop product item layout in an object with one final field per child. It exposes a
 * FrameLayout, an ImageView, two TextViews and a ConstraintLayout found under R.id.rootView.
 * Because that child takes the public name rootView, the layout root is kept in the private
 * rootView_ field, and getRoot returns it. inflate creates the tree, and bind finds the five
 * children by id, throwing with the field name of the first absent one.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class ProductItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout auctionPriceView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  /**
   * This is the view found by R.id.rootView, not necessarily the root. findViewById also matches
   * the view it is called on, so if the root carries that id, both fields hold the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ProductItemShopBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout auctionPriceView, @NonNull ImageView imageView,
      @NonNull TextView productNameTv, @NonNull TextView productPriceTv,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.auctionPriceView = auctionPriceView;
    this.imageView = imageView;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-derived layout params; added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemShopBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.auctionPriceView;
      FrameLayout auctionPriceView = rootView.findViewById(id);
      if (auctionPriceView == null) {
        missingId = "auctionPriceView";
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = rootView.findViewById(id);
      if (productNameTv == null) {
        missingId = "productNameTv";
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = rootView.findViewById(id);
      if (productPriceTv == null) {
        missingId = "productPriceTv";
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootViewLayout because the parameter rootView is already in scope.
      ConstraintLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        missingId = "rootView";
        break missingId;
      }

      // The argument of bind, cast to ConstraintLayout, becomes rootView_, while the child found
      // by id becomes the public rootView.
      return new ProductItemShopBinding((ConstraintLayout) rootView, auctionPriceView, imageView,
          productNameTv, productPriceTv, rootViewLayout);
    }
    // E.g. a root with no productPriceTv throws "Missing required view with ID: productPriceTv"
    // before R.id.rootView is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
