/*
 * Binds the children of a coupon list item layout, whose root is a ConstraintLayout, to typed
 * final fields. inflate loads the layout and hands the root to bind. bind looks up twelve children
 * by id in a fixed order and throws with the name of the first missing one. One field,
 * orderRootView, is not looked up: it is the root itself, so it and getRoot return the same object
 * and it is not a separate container inside the item.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView couponBtn;

  /**
   * Declared as an ImageView rather than a CheckBox, so it holds no checked state of its own; any
   * checked look has to come from the image it shows.
   */
  @NonNull
  public final ImageView couponCheckbox;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponRule;

  @NonNull
  public final TextView couponRuleContent;

  @NonNull
  public final ConstraintLayout couponRuleVg;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final ConstraintLayout couponVg1;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout orderRootView;

  @NonNull
  public final TextView rmb;

  private CouponListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponBtn,
      @NonNull ImageView couponCheckbox, @NonNull TextView couponDescription,
      @NonNull TextView couponName, @NonNull TextView couponRule,
      @NonNull TextView couponRuleContent, @NonNull ConstraintLayout couponRuleVg,
      @NonNull TextView couponTime, @NonNull TextView couponType, @NonNull TextView couponValue,
      @NonNull ConstraintLayout couponVg1, @NonNull ConstraintLayout orderRootView,
      @NonNull TextView rmb) {
    this.rootView = rootView;
    this.couponBtn = couponBtn;
    this.couponCheckbox = couponCheckbox;
    this.couponDescription = couponDescription;
    this.couponName = couponName;
    this.couponRule = couponRule;
    this.couponRuleContent = couponRuleContent;
    this.couponRuleVg = couponRuleVg;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.couponValue = couponValue;
    this.couponVg1 = couponVg1;
    this.orderRootView = orderRootView;
    this.rmb = rmb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value while the parent still supplies layout
    // params. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.couponBtn;
      TextView couponBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponBtn == null) {
        break missingId;
      }

      // findChildViewById searches every level below the root but skips the root itself.
      id = R.id.couponCheckbox;
      ImageView couponCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (couponCheckbox == null) {
        break missingId;
      }

      id = R.id.couponDescription;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponRule;
      TextView couponRule = ViewBindings.findChildViewById(rootView, id);
      if (couponRule == null) {
        break missingId;
      }

      id = R.id.couponRuleContent;
      TextView couponRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (couponRuleContent == null) {
        break missingId;
      }

      id = R.id.couponRuleVg;
      ConstraintLayout couponRuleVg = ViewBindings.findChildViewById(rootView, id);
      if (couponRuleVg == null) {
        break missingId;
      }

      id = R.id.couponTime;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.couponType;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.couponValue;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.couponVg1;
      ConstraintLayout couponVg1 = ViewBindings.findChildViewById(rootView, id);
      if (couponVg1 == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up, because findChildViewById would skip
      // the root. A root of another type fails here with ClassCastException, before rmb is looked
      // up.
      ConstraintLayout orderRootView = (ConstraintLayout) rootView;

      id = R.id.rmb;
      TextView rmb = ViewBindings.findChildViewById(rootView, id);
      if (rmb == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as orderRootView.
      return new CouponListItemBinding((ConstraintLayout) rootView, couponBtn, couponCheckbox,
          couponDescription, couponName, couponRule, couponRuleContent, couponRuleVg, couponTime,
          couponType, couponValue, couponVg1, orderRootView, rmb);
    }
    // id holds the first absent id. For example, if couponVg1 is present but rmb is not, the
    // message ends in id/rmb, and the cast above has already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
