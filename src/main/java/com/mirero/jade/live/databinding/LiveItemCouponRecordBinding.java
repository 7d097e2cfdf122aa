/*
 * Binds the coupon-record item layout, a ConstraintLayout root with seven required children: a
 * LinearLayout, five TextViews and a plain View named specView. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up the seven ids in field order, keeps the
 * last one tried in id, and on the first miss leaves the labeled block to throw an exception
 * naming that id. If all seven are present, it builds the binding, whose fields are final and
 * never reassigned.
 */
package com.mirero.jade.live.databinding;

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

import com.mirero.jade.live.R;

public final class LiveItemCouponRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout couponInfoView;

  @NonNull
  public final TextView couponNumberTv;

  @NonNull
  public final TextView couponTimeTv;

  @NonNull
  public final TextView couponValueTv;

  @NonNull
  public final TextView limitNumberTv;

  /**
   * Declared as View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final TextView totalAmountTv;

  private LiveItemCouponRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout couponInfoView, @NonNull TextView couponNumberTv,
      @NonNull TextView couponTimeTv, @NonNull TextView couponValueTv,
      @NonNull TextView limitNumberTv, @NonNull View specView, @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.couponInfoView = couponInfoView;
    this.couponNumberTv = couponNumberTv;
    this.couponTimeTv = couponTimeTv;
    this.couponValueTv = couponValueTv;
    this.limitNumberTv = limitNumberTv;
    this.specView = specView;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only shapes the layout params; the addView below attaches, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_item_coupon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemCouponRecordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if couponValueTv and totalAmountTv are both missing, lookups stop at the fourth
      // id and the message names couponValueTv; totalAmountTv is never searched for.
      id = R.id.couponInfoView;
      LinearLayout couponInfoView = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoView == null) {
        break missingId;
      }

      id = R.id.couponNumberTv;
      TextView couponNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNumberTv == null) {
        break missingId;
      }

      id = R.id.couponTimeTv;
      TextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.couponValueTv;
      TextView couponValueTv = ViewBindings.findChildViewById(rootView, id);
      if (couponValueTv == null) {
        break missingId;
      }

      id = R.id.limitNumberTv;
      TextView limitNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (limitNumberTv == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; casting to ConstraintLayout fails with
      // ClassCastException for any other root type.
      return new LiveItemCouponRecordBinding((ConstraintLayout) rootView, couponInfoView,
          couponNumberTv, couponTimeTv, couponValueTv, limitNumberTv, specView, totalAmountTv);
    }
    // id holds the failing id because each assignment comes before its lookup, and no later
    // assignment runs after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
