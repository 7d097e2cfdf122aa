/*
 * Binds the coupon-show item layout: a ConstraintLayout root with four TextViews and an inner
 * ConstraintLayout named priceView. inflate creates the views from the layout and calls bind,
 * which fetches the five children by id in a fixed order. The binding is created only when every
 * lookup succeeds. The first absent id ends the labeled block, and its resource name goes into a
 * NullPointerException.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemCouponShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView couponBtnTv;

  @NonNull
  public final TextView couponNumberTv;

  @NonNull
  public final TextView couponTypeTv;

  /**
   * The root and this child are both ConstraintLayout but are distinct views: getRoot returns the
   * layout root, and priceView is the child with this id.
   */
  @NonNull
  public final ConstraintLayout priceView;

  private LiveItemCouponShowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView couponBtnTv, @NonNull TextView couponNumberTv,
      @NonNull TextView couponTypeTv, @NonNull ConstraintLayout priceView) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.couponBtnTv = couponBtnTv;
    this.couponNumberTv = couponNumberTv;
    this.couponTypeTv = couponTypeTv;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCouponShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCouponShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, while parent still yields layout params;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.live_item_coupon_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCouponShowBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.couponBtnTv;
      TextView couponBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (couponBtnTv == null) {
        break missingId;
      }

      id = R.id.couponNumberTv;
      TextView couponNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberTv == null) {
        break missingId;
      }

      id = R.id.couponTypeTv;
      TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.priceView;
      ConstraintLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LiveItemCouponShowBinding((ConstraintLayout) rootView, amountTv, couponBtnTv,
          couponNumberTv, couponTypeTv, priceView);
    }
    // Example: if only priceView is missing, four lookups pass, id ends as R.id.priceView, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
