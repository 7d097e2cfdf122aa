/*
 * Binds the seller_activity_refund_order_detail layout to typed, final fields for its
 * ConstraintLayout root and twenty-five child views. These include three RecyclerViews, a
 * NestedScrollView and several label and value TextViews. Both inflate overloads load the layout
 * and pass its root to bind. bind resolves every id in a fixed alphabetical order, throwing a
 * NullPointerException that names the first missing one. It then casts the root and builds the
 * binding. After that, the binding only hands out its references; it sets no text, adapters or
 * listeners.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Holds references only; every field is final and assigned once, and the private constructor is
 * reached only from bind.
 */
public final class SellerActivityRefundOrderDetailBinding implements ViewBinding {
  /**
   * The root itself is never looked up by id; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup without a cast, and
   * callers get only View methods.
   */
  @NonNull
  public final View bottomRvView;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final TextView logisticInfoTv;

  @NonNull
  public final RelativeLayout logisticView;

  /**
   * The lookup searches descendants, so views inside this scroll view's content are found the same
   * way as views outside it.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderTimeTv;

  /**
   * recyclerView, refundNodeRecyclerView and refundPicRecyclerView have distinct ids and are
   * returned unconfigured; each needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Value and label views such as refundAmount and refundAmountLabel are separate fields; the
   * binding fills neither, so their text comes from the layout until a caller sets it.
   */
  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView refundAmountLabel;

  @NonNull
  public final TextView refundGoodsLabel;

  @NonNull
  public final RecyclerView refundNodeRecyclerView;

  @NonNull
  public final TextView refundOrderStatus;

  @NonNull
  public final TextView refundOrderStatusLabel;

  @NonNull
  public final TextView refundPicLabel;

  @NonNull
  public final RecyclerView refundPicRecyclerView;

  @NonNull
  public final TextView refundReason;

  @NonNull
  public final TextView refundReasonLabel;

  /**
   * Nested ConstraintLayout found beneath the root; getRoot never returns it or refundView.
   */
  @NonNull
  public final ConstraintLayout refundStatusView;

  @NonNull
  public final TextView refundType;

  @NonNull
  public final TextView refundTypeLabel;

  @NonNull
  public final ConstraintLayout refundView;

  /**
   * The assignment from the generic lookup casts to TitleBar, so a view of another class under
   * this id fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView watchLogisticTv;

  /**
   * Takes all twenty-five views plus the root in field order. Many parameters share the type
   * TextView or RecyclerView, so swapping two in the call from bind would still compile and
   * silently bind views to the wrong fields.
   */
  private SellerActivityRefundOrderDetailBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull View bottomRvView, @NonNull View bottomSpecView,
                                                 @NonNull LinearLayout buttonLinearLayout, @NonNull TextView logisticInfoTv,
                                                 @NonNull RelativeLayout logisticView, @NonNull NestedScrollView mainScrollView,
                                                 @NonNull TextView orderNoTv, @NonNull TextView orderTimeTv,
                                                 @NonNull RecyclerView recyclerView, @NonNull TextView refundAmount,
                                                 @NonNull TextView refundAmountLabel, @NonNull TextView refundGoodsLabel,
                                                 @NonNull RecyclerView refundNodeRecyclerView, @NonNull TextView refundOrderStatus,
                                                 @NonNull TextView refundOrderStatusLabel, @NonNull TextView refundPicLabel,
                                                 @NonNull RecyclerView refundPicRecyclerView, @NonNull TextView refundReason,
                                                 @NonNull TextView refundReasonLabel, @NonNull ConstraintLayout refundStatusView,
                                                 @NonNull TextView refundType, @NonNull TextView refundTypeLabel,
                                                 @NonNull ConstraintLayout refundView, @NonNull TitleBar titleBar,
                                                 @NonNull TextView watchLogisticTv) {
    this.rootView = rootView;
    this.bottomRvView = bottomRvView;
    this.bottomSpecView = bottomSpecView;
    this.buttonLinearLayout = buttonLinearLayout;
    this.logisticInfoTv = logisticInfoTv;
    this.logisticView = logisticView;
    this.mainScrollView = mainScrollView;
    this.orderNoTv = orderNoTv;
    this.orderTimeTv = orderTimeTv;
    this.recyclerView = recyclerView;
    this.refundAmount = refundAmount;
    this.refundAmountLabel = refundAmountLabel;
    this.refundGoodsLabel = refundGoodsLabel;
    this.refundNodeRecyclerView = refundNodeRecyclerView;
    this.refundOrderStatus = refundOrderStatus;
    this.refundOrderStatusLabel = refundOrderStatusLabel;
    this.refundPicLabel = refundPicLabel;
    this.refundPicRecyclerView = refundPicRecyclerView;
    this.refundReason = refundReason;
    this.refundReasonLabel = refundReasonLabel;
    this.refundStatusView = refundStatusView;
    this.refundType = refundType;
    this.refundTypeLabel = refundTypeLabel;
    this.refundView = refundView;
    this.titleBar = titleBar;
    this.watchLogisticTv = watchLogisticTv;
  }

  /**
   * Returns exactly the view bind received, the root of this layout, even when it was attached to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: there is no parent, so the result belongs to no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static SellerActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityRefundOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root. Attaching
    // here would return the parent, and bind would then search under the wrong view.
    View root = inflater.inflate(R.layout.seller_activity_refund_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so inflated views get the same checks as views bound
    // directly.
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any means and returns a new binding per call; a
   * root lacking any of the twenty-five ids never yields a binding.
   */
  @NonNull
  public static SellerActivityRefundOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // All twenty-five lookups must pass to reach the return inside this block. Any break skips
    // straight to the error after it with id still set.
    missingId: {
      // The order is alphabetical by field name, so when several views are missing only the first
      // in that order is reported.
      id = R.id.bottomRvView;
      View bottomRvView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRvView == null) {
        break missingId;
      }

      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.buttonLinearLayout;
      LinearLayout buttonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      id = R.id.logisticInfoTv;
      TextView logisticInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (logisticInfoTv == null) {
        break missingId;
      }

      id = R.id.logisticView;
      RelativeLayout logisticView = ViewBindings.findChildViewById(rootView, id);
      if (logisticView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refundAmount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refundAmountLabel;
      TextView refundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountLabel == null) {
        break missingId;
      }

      id = R.id.refundGoodsLabel;
      TextView refundGoodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundGoodsLabel == null) {
        break missingId;
      }

      id = R.id.refundNodeRecyclerView;
      RecyclerView refundNodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refundNodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.refundOrderStatus;
      TextView refundOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderStatus == null) {
        break missingId;
      }

      id = R.id.refundOrderStatusLabel;
      TextView refundOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderStatusLabel == null) {
        break missingId;
      }

      id = R.id.refundPicLabel;
      TextView refundPicLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundPicLabel == null) {
        break missingId;
      }

      id = R.id.refundPicRecyclerView;
      RecyclerView refundPicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refundPicRecyclerView == null) {
        break missingId;
      }

      id = R.id.refundReason;
      TextView refundReason = ViewBindings.findChildViewById(rootView, id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refundReasonLabel;
      TextView refundReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundReasonLabel == null) {
        break missingId;
      }

      id = R.id.refundStatusView;
      ConstraintLayout refundStatusView = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusView == null) {
        break missingId;
      }

      id = R.id.refundType;
      TextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.refundTypeLabel;
      TextView refundTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundTypeLabel == null) {
        break missingId;
      }

      id = R.id.refundView;
      ConstraintLayout refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.watchLogisticTv;
      TextView watchLogisticTv = ViewBindings.findChildViewById(rootView, id);
      if (watchLogisticTv == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new SellerActivityRefundOrderDetailBinding((ConstraintLayout) rootView, bottomRvView,
          bottomSpecView, buttonLinearLayout, logisticInfoTv, logisticView, mainScrollView,
          orderNoTv, orderTimeTv, recyclerView, refundAmount, refundAmountLabel, refundGoodsLabel,
          refundNodeRecyclerView, refundOrderStatus, refundOrderStatusLabel, refundPicLabel,
          refundPicRecyclerView, refundReason, refundReasonLabel, refundStatusView, refundType,
          refundTypeLabel, refundView, titleBar, watchLogisticTv);
    }
    // For example, if refundPicRecyclerView is absent, id still holds R.id.refundPicRecyclerView,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before construction, so no partially filled binding escapes to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
