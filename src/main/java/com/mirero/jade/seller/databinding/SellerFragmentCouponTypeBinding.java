/*
 * Holds typed references to the fifteen children of the seller_fragment_coupon_type layout,
 * reached through the inflate overloads or directly through bind. The children form three parallel
 * groups, goodReduce, shopReduce and shopStand, each with a check box, two text views and a
 * ConstraintLayout, plus pvClose, titleTv and topSpecView. bind finds them in alphabetical order
 * of id name and builds the binding only if all were found. No code here links the groups, so as
 * far as this class goes the three check boxes' states are independent of each other.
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

public final class SellerFragmentCouponTypeBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so bind fails with ClassCastException if the view with this id is
   * not of that class.
   */
  @NonNull
  public final AppCompatCheckBox goodReduceCheckBox;

  @NonNull
  public final TextView goodReduceDescTv;

  @NonNull
  public final TextView goodReduceTv;

  @NonNull
  public final ConstraintLayout goodReduceView;

  /**
   * Looked up as R.id.pv_close, so the id name in the layout differs from this field's name.
   */
  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final AppCompatCheckBox shopReduceCheckBox;

  @NonNull
  public final TextView shopReduceDescTv;

  @NonNull
  public final TextView shopReduceTv;

  @NonNull
  public final ConstraintLayout shopReduceView;

  @NonNull
  public final AppCompatCheckBox shopStandCheckBox;

  @NonNull
  public final TextView shopStandDescTv;

  @NonNull
  public final TextView shopStandTv;

  @NonNull
  public final ConstraintLayout shopStandView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topSpecView;

  private SellerFragmentCouponTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox goodReduceCheckBox, @NonNull TextView goodReduceDescTv,
      @NonNull TextView goodReduceTv, @NonNull ConstraintLayout goodReduceView,
      @NonNull ImageView pvClose, @NonNull AppCompatCheckBox shopReduceCheckBox,
      @NonNull TextView shopReduceDescTv, @NonNull TextView shopReduceTv,
      @NonNull ConstraintLayout shopReduceView, @NonNull AppCompatCheckBox shopStandCheckBox,
      @NonNull TextView shopStandDescTv, @NonNull TextView shopStandTv,
      @NonNull ConstraintLayout shopStandView, @NonNull TextView titleTv,
      @NonNull View topSpecView) {
    this.rootView = rootView;
    this.goodReduceCheckBox = goodReduceCheckBox;
    this.goodReduceDescTv = goodReduceDescTv;
    this.goodReduceTv = goodReduceTv;
    this.goodReduceView = goodReduceView;
    this.pvClose = pvClose;
    this.shopReduceCheckBox = shopReduceCheckBox;
    this.shopReduceDescTv = shopReduceDescTv;
    this.shopReduceTv = shopReduceTv;
    this.shopReduceView = shopReduceView;
    this.shopStandCheckBox = shopStandCheckBox;
    this.shopStandDescTv = shopStandDescTv;
    this.shopStandTv = shopStandTv;
    this.shopStandView = shopStandView;
    this.titleTv = titleTv;
    this.topSpecView = topSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentCouponTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching; the caller must add
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentCouponTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent;
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.seller_fragment_coupon_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static SellerFragmentCouponTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every null lookup leaves this block by break, skipping the constructor and landing on the
    // error path with id set to that lookup's id.
    missingId: {
      id = R.id.goodReduceCheckBox;
      AppCompatCheckBox goodReduceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (goodReduceCheckBox == null) {
        break missingId;
      }

      id = R.id.goodReduceDescTv;
      TextView goodReduceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (goodReduceDescTv == null) {
        break missingId;
      }

      id = R.id.goodReduceTv;
      TextView goodReduceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodReduceTv == null) {
        break missingId;
      }

      id = R.id.goodReduceView;
      ConstraintLayout goodReduceView = ViewBindings.findChildViewById(rootView, id);
      if (goodReduceView == null) {
        break missingId;
      }

      // Example: if pv_close is missing, the four goodReduce lookups pass, id stays R.id.pv_close,
      // and none of the ten later lookups runs.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.shopReduceCheckBox;
      AppCompatCheckBox shopReduceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shopReduceCheckBox == null) {
        break missingId;
      }

      id = R.id.shopReduceDescTv;
      TextView shopReduceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopReduceDescTv == null) {
        break missingId;
      }

      id = R.id.shopReduceTv;
      TextView shopReduceTv = ViewBindings.findChildViewById(rootView, id);
      if (shopReduceTv == null) {
        break missingId;
      }

      id = R.id.shopReduceView;
      ConstraintLayout shopReduceView = ViewBindings.findChildViewById(rootView, id);
      if (shopReduceView == null) {
        break missingId;
      }

      id = R.id.shopStandCheckBox;
      AppCompatCheckBox shopStandCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shopStandCheckBox == null) {
        break missingId;
      }

      id = R.id.shopStandDescTv;
      TextView shopStandDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shopStandDescTv == null) {
        break missingId;
      }

      id = R.id.shopStandTv;
      TextView shopStandTv = ViewBindings.findChildViewById(rootView, id);
      if (shopStandTv == null) {
        break missingId;
      }

      id = R.id.shopStandView;
      ConstraintLayout shopStandView = ViewBindings.findChildViewById(rootView, id);
      if (shopStandView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new SellerFragmentCouponTypeBinding((ConstraintLayout) rootView, goodReduceCheckBox,
          goodReduceDescTv, goodReduceTv, goodReduceView, pvClose, shopReduceCheckBox,
          shopReduceDescTv, shopReduceTv, shopReduceView, shopStandCheckBox, shopStandDescTv,
          shopStandTv, shopStandView, titleTv, topSpecView);
    }
    // id holds the first missing child's id, and getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that catch a lookup failure must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
