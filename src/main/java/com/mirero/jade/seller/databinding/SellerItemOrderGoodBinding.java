/*
 * Binds the seller_item_order_good layout, a ConstraintLayout root holding eleven required views.
 * These include a nested ConstraintLayout and a ConstraintLayout Group. inflate creates the tree
 * and passes the root to bind. bind resolves each id in a fixed order, throwing at the first one
 * absent, then passes everything to the private constructor. Because construction happens only
 * after every lookup succeeds, no public field of a returned instance is null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerItemOrderGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final RoundImageView goodPicIv;

  @NonNull
  public final TextView goodPriceTv;

  @NonNull
  public final TextView goodQuantityTv;

  @NonNull
  public final TextView goodTypeTv;

  /**
   * A ConstraintLayout nested inside the root. Its children are still found by bind, because the
   * lookup searches the whole subtree under the root, not only its direct children.
   */
  @NonNull
  public final ConstraintLayout goodsInfoView;

  /**
   * A ConstraintLayout Group helper. Setting its visibility applies to every view it references in
   * the layout, so one call can show or hide several of the views bound here.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView skuNameTv;

  @NonNull
  public final TextView supplyNameTv;

  @NonNull
  public final TextView supplyPriceTv;

  /**
   * Typed as plain View, so callers can only use generic View operations such as visibility and
   * layout params on it.
   */
  @NonNull
  public final View viewSpace;

  private SellerItemOrderGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodNameTv, @NonNull RoundImageView goodPicIv,
      @NonNull TextView goodPriceTv, @NonNull TextView goodQuantityTv, @NonNull TextView goodTypeTv,
      @NonNull ConstraintLayout goodsInfoView, @NonNull Group groupView,
      @NonNull TextView skuNameTv, @NonNull TextView supplyNameTv, @NonNull TextView supplyPriceTv,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.goodNameTv = goodNameTv;
    this.goodPicIv = goodPicIv;
    this.goodPriceTv = goodPriceTv;
    this.goodQuantityTv = goodQuantityTv;
    this.goodTypeTv = goodTypeTv;
    this.goodsInfoView = goodsInfoView;
    this.groupView = groupView;
    this.skuNameTv = skuNameTv;
    this.supplyNameTv = supplyNameTv;
    this.supplyPriceTv = supplyPriceTv;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemOrderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. When attachToParent is true, addView below
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.seller_item_order_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemOrderGoodBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so a break leaves id at the first missing view. For
    // example, if the first five lookups succeed and goodsInfoView is absent, id equals
    // R.id.goodsInfoView, and later ids such as groupView are never checked.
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

      id = R.id.goodTypeTv;
      TextView goodTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeTv == null) {
        break missingId;
      }

      id = R.id.goodsInfoView;
      ConstraintLayout goodsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoView == null) {
        break missingId;
      }

      id = R.id.groupView;
      // The result is assigned to Group. A view with this id of another type throws
      // ClassCastException here, not the missing-view exception.
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.skuNameTv;
      TextView skuNameTv = ViewBindings.findChildViewById(rootView, id);
      if (skuNameTv == null) {
        break missingId;
      }

      id = R.id.supplyNameTv;
      TextView supplyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyNameTv == null) {
        break missingId;
      }

      id = R.id.supplyPriceTv;
      TextView supplyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyPriceTv == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout. It is done only after all
      // eleven children have been found.
      return new SellerItemOrderGoodBinding((ConstraintLayout) rootView, goodNameTv, goodPicIv,
          goodPriceTv, goodQuantityTv, goodTypeTv, goodsInfoView, groupView, skuNameTv,
          supplyNameTv, supplyPriceTv, viewSpace);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
