/*
 * Binds the sixteen required child views of a coupon item layout, whose root is a
 * ConstraintLayout, to typed final fields. Both inflate overloads load the layout and pass the
 * root to bind. bind resolves each child by id in a fixed order and stops at the first one it
 * cannot find. Only when all sixteen are present does the private constructor run, so no field of
 * a returned binding is null. A missing child ends in a NullPointerException naming its resource,
 * and a root of another type ends in a ClassCastException.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CouponItemShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatCheckBox, so the view with this id must be that class or a subclass. The
   * lookup's generic result is cast at the assignment in bind, so a mismatch shows up there as a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView couponNameTv;

  @NonNull
  public final TextView couponRuleTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final TextView couponUseTv;

  @NonNull
  public final ConstraintLayout leftBgView;

  @NonNull
  public final TextView rmbTv;

  /**
   * Held as a plain View, so callers get only View methods such as visibility and layout params
   * from it.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final TextView typeDescTv;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final ConstraintLayout valueView;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself, yet it is found by id like the
   * others and is just as required.
   */
  @NonNull
  public final Group viewGroup;

  @NonNull
  public final ImageView watchCouponIv;

  @NonNull
  public final TextView watchCouponTv;

  @NonNull
  public final LinearLayout watchCouponView;

  private CouponItemShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView couponNameTv,
      @NonNull TextView couponRuleTv, @NonNull TextView couponTimeTv,
      @NonNull TextView couponTypeTv, @NonNull TextView couponUseTv,
      @NonNull ConstraintLayout leftBgView, @NonNull TextView rmbTv, @NonNull View specView,
      @NonNull TextView typeDescTv, @NonNull TextView valueTv,
      @NonNull ConstraintLayout valueView, @NonNull Group viewGroup,
      @NonNull ImageView watchCouponIv, @NonNull TextView watchCouponTv,
      @NonNull LinearLayout watchCouponView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.couponNameTv = couponNameTv;
    this.couponRuleTv = couponRuleTv;
    this.couponTimeTv = couponTimeTv;
    this.couponTypeTv = couponTypeTv;
    this.couponUseTv = couponUseTv;
    this.leftBgView = leftBgView;
    this.rmbTv = rmbTv;
    this.specView = specView;
    this.typeDescTv = typeDescTv;
    this.valueTv = valueTv;
    this.valueView = valueView;
    this.viewGroup = viewGroup;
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
  public static CouponItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root has no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root rather than the parent, while the parent
    // still supplies layout params. Attaching is done separately below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, only the first of them,
      // starting with this check box, is reported.
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.couponNameTv;
      TextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.couponRuleTv;
      TextView couponRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (couponRuleTv == null) {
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

      id = R.id.couponUseTv;
      TextView couponUseTv = ViewBindings.findChildViewById(rootView, id);
      if (couponUseTv == null) {
        break missingId;
      }

      id = R.id.leftBgView;
      // Nested containers like this one are matched at any depth under the root, not only as
      // direct children.
      ConstraintLayout leftBgView = ViewBindings.findChildViewById(rootView, id);
      if (leftBgView == null) {
        break missingId;
      }

      id = R.id.rmbTv;
      TextView rmbTv = ViewBindings.findChildViewById(rootView, id);
      if (rmbTv == null) {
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

      id = R.id.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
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

      // Reached only if every lookup above returned a view; the cast requires the root to be a
      // ConstraintLayout.
      return new CouponItemShowBinding((ConstraintLayout) rootView, checkBox, couponNameTv,
          couponRuleTv, couponTimeTv, couponTypeTv, couponUseTv, leftBgView, rmbTv, specView,
          typeDescTv, valueTv, valueView, viewGroup, watchCouponIv, watchCouponTv,
          watchCouponView);
    }
    // id holds the first id that was not found. For example, if only the value text is absent, the
    // checks before it pass and the message ends in id/valueTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
