/*
 * Holds typed references to the views of the seller_item_coupon layout, whose root must be a
 * ConstraintLayout. Both inflate methods build the view tree and hand its root to bind. bind looks
 * up 26 child views by id, stops at the first one it cannot find, and throws with that id's
 * resource name. Only a fully resolved set reaches the private constructor, so every public field
 * is non-null once an instance exists. getRoot returns that same root so callers can attach or
 * show it.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.avatarlayout.AvatarLayout;

/**
 * Every reference is final and set once by the constructor, so an instance describes exactly one
 * inflated view tree; binding another tree needs another call to bind.
 */
public final class SellerItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomShowView;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final AvatarLayout goodImaView;

  @NonNull
  public final TextView goodNoneTv;

  /**
   * This is a ConstraintLayout Group helper, so changing its visibility changes the visibility of
   * the views it references in the layout, not of a drawn view of its own.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView invalidTv;

  @NonNull
  public final ConstraintLayout leftBgView;

  @NonNull
  public final TextView limitNumberTv;

  @NonNull
  public final LinearLayout numberUseView;

  @NonNull
  public final TextView realCostsTv;

  @NonNull
  public final LinearLayout reissueView;

  @NonNull
  public final RelativeLayout relateGoodView;

  @NonNull
  public final TextView relateNumberTv;

  @NonNull
  public final TextView remainNumberTv;

  @NonNull
  public final TextView rmbTv;

  @NonNull
  public final RelativeLayout selectGoodView;

  /**
   * Typed only as View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final TextView typeDescTv;

  @NonNull
  public final TextView useNumberTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ConstraintLayout valueView;

  @NonNull
  public final ImageView watchCouponIv;

  @NonNull
  public final TextView watchCouponTv;

  @NonNull
  public final LinearLayout watchCouponView;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null; arguments are matched by position, so their order must follow this parameter
   * list.
   */
  private SellerItemCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomShowView, @NonNull TextView couponNameTv,
      @NonNull TextView couponTimeTv, @NonNull TextView couponTypeTv,
      @NonNull AvatarLayout goodImaView, @NonNull TextView goodNoneTv, @NonNull Group groupView,
      @NonNull TextView invalidTv, @NonNull ConstraintLayout leftBgView,
      @NonNull TextView limitNumberTv, @NonNull LinearLayout numberUseView,
      @NonNull TextView realCostsTv, @NonNull LinearLayout reissueView,
      @NonNull RelativeLayout relateGoodView, @NonNull TextView relateNumberTv,
      @NonNull TextView remainNumberTv, @NonNull TextView rmbTv,
      @NonNull RelativeLayout selectGoodView, @NonNull View specView, @NonNull TextView typeDescTv,
      @NonNull TextView useNumberTv, @NonNull TextView valueTv,
      @NonNull ConstraintLayout valueView, @NonNull ImageView watchCouponIv,
      @NonNull TextView watchCouponTv, @NonNull LinearLayout watchCouponView) {
    this.rootView = rootView;
    this.bottomShowView = bottomShowView;
    this.couponNameTv = couponNameTv;
    this.couponTimeTv = couponTimeTv;
    this.couponTypeTv = couponTypeTv;
    this.goodImaView = goodImaView;
    this.goodNoneTv = goodNoneTv;
    this.groupView = groupView;
    this.invalidTv = invalidTv;
    this.leftBgView = leftBgView;
    this.limitNumberTv = limitNumberTv;
    this.numberUseView = numberUseView;
    this.realCostsTv = realCostsTv;
    this.reissueView = reissueView;
    this.relateGoodView = relateGoodView;
    this.relateNumberTv = relateNumberTv;
    this.remainNumberTv = remainNumberTv;
    this.rmbTv = rmbTv;
    this.selectGoodView = selectGoodView;
    this.specView = specView;
    this.typeDescTv = typeDescTv;
    this.useNumberTv = useNumberTv;
    this.valueTv = valueTv;
    this.valueView = valueView;
    this.watchCouponIv = watchCouponIv;
    this.watchCouponTv = watchCouponTv;
    this.watchCouponView = watchCouponView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so the root's own layout
    // width and height attributes take effect only once a container gives it params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is only used to build LayoutParams for the root; attaching is a
   * separate step, so the inflater still returns the layout's own root.
   */
  @NonNull
  public static SellerItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root itself; passing true would make
    // it return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.seller_item_coupon, parent, false);
    // Adding after inflation means the root joins parent already carrying the params that were
    // built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child id below rootView in alphabetical order of id name, so when several views
   * are missing only the first in that order is named. rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static SellerItemCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The success path returns from inside this block, so code after it runs only after a break,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bottomShowView;
      // findChildViewById returns null when no view with this id exists below the root; each null
      // check below handles that case the same way.
      LinearLayout bottomShowView = ViewBindings.findChildViewById(rootView, id);
      if (bottomShowView == null) {
        break missingId;
      }

      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.couponTimeTv;
      TextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.goodImaView;
      AvatarLayout goodImaView = ViewBindings.findChildViewById(rootView, id);
      if (goodImaView == null) {
        break missingId;
      }

      id = R.id.goodNoneTv;
      TextView goodNoneTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNoneTv == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.invalidTv;
      TextView invalidTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidTv == null) {
        break missingId;
      }

      id = R.id.leftBgView;
      ConstraintLayout leftBgView = ViewBindings.findChildViewById(rootView, id);
      if (leftBgView == null) {
        break missingId;
      }

      id = R.id.limitNumberTv;
      TextView limitNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (limitNumberTv == null) {
        break missingId;
      }

      id = R.id.numberUseView;
      LinearLayout numberUseView = ViewBindings.findChildViewById(rootView, id);
      if (numberUseView == null) {
        break missingId;
      }

      id = R.id.realCostsTv;
      TextView realCostsTv = ViewBindings.findChildViewById(rootView, id);
      if (realCostsTv == null) {
        break missingId;
      }

      id = R.id.reissueView;
      LinearLayout reissueView = ViewBindings.findChildViewById(rootView, id);
      if (reissueView == null) {
        break missingId;
      }

      id = R.id.relateGoodView;
      RelativeLayout relateGoodView = ViewBindings.findChildViewById(rootView, id);
      if (relateGoodView == null) {
        break missingId;
      }

      id = R.id.relateNumberTv;
      TextView relateNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (relateNumberTv == null) {
        break missingId;
      }

      id = R.id.remainNumberTv;
      TextView remainNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (remainNumberTv == null) {
        break missingId;
      }

      id = R.id.rmbTv;
      TextView rmbTv = ViewBindings.findChildViewById(rootView, id);
      if (rmbTv == null) {
        break missingId;
      }

      id = R.id.selectGoodView;
      RelativeLayout selectGoodView = ViewBindings.findChildViewById(rootView, id);
      if (selectGoodView == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.typeDescTv;
      TextView typeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (typeDescTv == null) {
        break missingId;
      }

      id = R.id.useNumberTv;
      TextView useNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (useNumberTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.valueView;
      ConstraintLayout valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.watchCouponIv;
      ImageView watchCouponIv = ViewBindings.findChildViewById(rootView, id);
      if (watchCouponIv == null) {
        break missingId;
      }

      id = R.id.watchCouponTv;
      TextView watchCouponTv = ViewBindings.findChildViewById(rootView, id);
      if (watchCouponTv == null) {
        break missingId;
      }

      id = R.id.watchCouponView;
      LinearLayout watchCouponView = ViewBindings.findChildViewById(rootView, id);
      if (watchCouponView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast ties the binding to a ConstraintLayout
      // root: a LinearLayout root would throw here even if every child was found.
      return new SellerItemCouponBinding((ConstraintLayout) rootView, bottomShowView, couponNameTv,
          couponTimeTv, couponTypeTv, goodImaView, goodNoneTv, groupView, invalidTv, leftBgView,
          limitNumberTv, numberUseView, realCostsTv, reissueView, relateGoodView, relateNumberTv,
          remainNumberTv, rmbTv, selectGoodView, specView, typeDescTv, useNumberTv, valueTv,
          valueView, watchCouponIv, watchCouponTv, watchCouponView);
    }
    // getResourceName gives the full package:type/entry name, so a missing couponTimeTv is
    // reported by name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the error from showing up later, when a null field would
    // first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
