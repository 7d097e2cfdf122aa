/*
 * Gives typed access to the views of the coupon-creation screen layout. Both inflate overloads
 * inflate the layout without attaching it, attach the root to the parent only when asked, and then
 * hand the root to bind. bind looks up 26 required child views by id, one after another, and
 * builds the binding only if every lookup finds a view. If any lookup fails, it throws instead,
 * naming the first id it could not find. An instance holds nothing but final view references, each
 * set once and never null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Each public field points at one child view of the inflated layout, so callers use these fields
 * in place of repeated findViewById calls.
 */
public final class SellerActivityCreateCouponBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the given
   * view to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View amountSpecView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText couponAmountEt;

  @NonNull
  public final TextView couponLimitView;

  @NonNull
  public final EditText couponNameEt;

  @NonNull
  public final EditText couponNumberEt;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final ConstraintLayout couponTypeView;

  @NonNull
  public final ImageView dayAddIv;

  @NonNull
  public final View dayLimitSpecView;

  @NonNull
  public final TextView dayLimitTv;

  @NonNull
  public final ImageView dayReduceIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final RelativeLayout endTimeView;

  @NonNull
  public final ImageView maxAddIv;

  @NonNull
  public final TextView maxLimitTv;

  @NonNull
  public final TextView maxLimitView;

  @NonNull
  public final ImageView maxReduceIv;

  @NonNull
  public final EditText minimumEt;

  @NonNull
  public final ConstraintLayout minimumView;

  @NonNull
  public final View nameSpecView;

  @NonNull
  public final View numberSpecView;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RelativeLayout startTimeView;

  @NonNull
  public final TitleBar titleBar;

  private SellerActivityCreateCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountSpecView, @NonNull LinearLayout bottomView, @NonNull TextView confirmTv,
      @NonNull EditText couponAmountEt, @NonNull TextView couponLimitView,
      @NonNull EditText couponNameEt, @NonNull EditText couponNumberEt,
      @NonNull TextView couponTypeTv, @NonNull ConstraintLayout couponTypeView,
      @NonNull ImageView dayAddIv, @NonNull View dayLimitSpecView, @NonNull TextView dayLimitTv,
      @NonNull ImageView dayReduceIv, @NonNull TextView endTimeTv,
      @NonNull RelativeLayout endTimeView, @NonNull ImageView maxAddIv,
      @NonNull TextView maxLimitTv, @NonNull TextView maxLimitView, @NonNull ImageView maxReduceIv,
      @NonNull EditText minimumEt, @NonNull ConstraintLayout minimumView,
      @NonNull View nameSpecView, @NonNull View numberSpecView, @NonNull TextView startTimeTv,
      @NonNull RelativeLayout startTimeView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.amountSpecView = amountSpecView;
    this.bottomView = bottomView;
    this.confirmTv = confirmTv;
    this.couponAmountEt = couponAmountEt;
    this.couponLimitView = couponLimitView;
    this.couponNameEt = couponNameEt;
    this.couponNumberEt = couponNumberEt;
    this.couponTypeTv = couponTypeTv;
    this.couponTypeView = couponTypeView;
    this.dayAddIv = dayAddIv;
    this.dayLimitSpecView = dayLimitSpecView;
    this.dayLimitTv = dayLimitTv;
    this.dayReduceIv = dayReduceIv;
    this.endTimeTv = endTimeTv;
    this.endTimeView = endTimeView;
    this.maxAddIv = maxAddIv;
    this.maxLimitTv = maxLimitTv;
    this.maxLimitView = maxLimitView;
    this.maxReduceIv = maxReduceIv;
    this.minimumEt = minimumEt;
    this.minimumView = minimumView;
    this.nameSpecView = nameSpecView;
    this.numberSpecView = numberSpecView;
    this.startTimeTv = startTimeTv;
    this.startTimeView = startTimeView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same view that was passed to bind, so changes made through it show up in the live
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and is not attached, so the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static SellerActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityCreateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.seller_activity_create_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so an exception for a missing view comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Can also bind a view tree that was inflated elsewhere, as long as its root is a
   * ConstraintLayout that holds all 26 ids below.
   */
  @NonNull
  public static SellerActivityCreateCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several are absent only the earliest one is
      // reported; if couponNameEt and titleBar were both missing, the message would name
      // couponNameEt.
      id = R.id.amountSpecView;
      // The search runs beneath rootView; a null here means this tree has no view with that id,
      // for example when a view from some other layout is passed in.
      View amountSpecView = ViewBindings.findChildViewById(rootView, id);
      if (amountSpecView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.couponAmountEt;
      EditText couponAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountEt == null) {
        break missingId;
      }

      id = R.id.couponLimitView;
      TextView couponLimitView = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitView == null) {
        break missingId;
      }

      id = R.id.couponNameEt;
      EditText couponNameEt = ViewBindings.findChildViewById(rootView, id);
      if (couponNameEt == null) {
        break missingId;
      }

      id = R.id.couponNumberEt;
      EditText couponNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberEt == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.couponTypeView;
      ConstraintLayout couponTypeView = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeView == null) {
        break missingId;
      }

      id = R.id.dayAddIv;
      ImageView dayAddIv = ViewBindings.findChildViewById(rootView, id);
      if (dayAddIv == null) {
        break missingId;
      }

      id = R.id.dayLimitSpecView;
      View dayLimitSpecView = ViewBindings.findChildViewById(rootView, id);
      if (dayLimitSpecView == null) {
        break missingId;
      }

      id = R.id.dayLimitTv;
      TextView dayLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayLimitTv == null) {
        break missingId;
      }

      id = R.id.dayReduceIv;
      ImageView dayReduceIv = ViewBindings.findChildViewById(rootView, id);
      if (dayReduceIv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      RelativeLayout endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.maxAddIv;
      ImageView maxAddIv = ViewBindings.findChildViewById(rootView, id);
      if (maxAddIv == null) {
        break missingId;
      }

      id = R.id.maxLimitTv;
      TextView maxLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitTv == null) {
        break missingId;
      }

      id = R.id.maxLimitView;
      TextView maxLimitView = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitView == null) {
        break missingId;
      }

      id = R.id.maxReduceIv;
      ImageView maxReduceIv = ViewBindings.findChildViewById(rootView, id);
      if (maxReduceIv == null) {
        break missingId;
      }

      id = R.id.minimumEt;
      EditText minimumEt = ViewBindings.findChildViewById(rootView, id);
      if (minimumEt == null) {
        break missingId;
      }

      id = R.id.minimumView;
      ConstraintLayout minimumView = ViewBindings.findChildViewById(rootView, id);
      if (minimumView == null) {
        break missingId;
      }

      id = R.id.nameSpecView;
      View nameSpecView = ViewBindings.findChildViewById(rootView, id);
      if (nameSpecView == null) {
        break missingId;
      }

      id = R.id.numberSpecView;
      View numberSpecView = ViewBindings.findChildViewById(rootView, id);
      if (numberSpecView == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      RelativeLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, even though every child was found.
      return new SellerActivityCreateCouponBinding((ConstraintLayout) rootView, amountSpecView,
          bottomView, confirmTv, couponAmountEt, couponLimitView, couponNameEt, couponNumberEt,
          couponTypeTv, couponTypeView, dayAddIv, dayLimitSpecView, dayLimitTv, dayReduceIv,
          endTimeTv, endTimeView, maxAddIv, maxLimitTv, maxLimitView, maxReduceIv, minimumEt,
          minimumView, nameSpecView, numberSpecView, startTimeTv, startTimeView, titleBar);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a package-qualified name ending in a form such as ":id/confirmTv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets back a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
