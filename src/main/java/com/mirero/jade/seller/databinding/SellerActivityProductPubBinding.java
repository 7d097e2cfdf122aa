/*
 * Binds the seller_activity_product_pub layout to typed, final references for its ConstraintLayout
 * root and nineteen child views, so callers use fields instead of repeated findViewById calls.
 * Either inflate overload loads the layout and hands its root to bind. bind looks up every child
 * id in a fixed order and stops at the first absent one by throwing a NullPointerException that
 * names it. A successful bind yields one object whose references never change. getRoot returns the
 * view the caller places on screen or in a container.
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
 * Carries no behaviour beyond holding views: every field is final and set once by the private
 * constructor, and bind is its only caller, so any instance has all twenty references present.
 */
public final class SellerActivityProductPubBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type comes from the cast
   * in bind, not from a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cashView;

  @NonNull
  public final EditText channelPriceEt;

  @NonNull
  public final LinearLayout channelView;

  @NonNull
  public final ImageView classView;

  @NonNull
  public final RelativeLayout deadLineView;

  @NonNull
  public final TextView earnestMoneyTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final EditText expressEt;

  @NonNull
  public final RelativeLayout marginView;

  @NonNull
  public final TextView pubConfirmTv;

  @NonNull
  public final RelativeLayout startLineView;

  @NonNull
  public final EditText startPriceEt;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final EditText stepPriceEt;

  /**
   * TitleBar is a custom view class, and the assignment from the generic lookup inserts a cast, so
   * a view of another class under this id fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout topInfoView;

  /**
   * Assigns without checking because bind has already rejected every null; keeping this private
   * stops callers from building a binding with absent views.
   */
  private SellerActivityProductPubBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayout bottomView, @NonNull TextView cashView,
                                          @NonNull EditText channelPriceEt, @NonNull LinearLayout channelView,
                                          @NonNull ImageView classView, @NonNull RelativeLayout deadLineView,
                                          @NonNull TextView earnestMoneyTv, @NonNull TextView endTimeTv, @NonNull TextView endTimeView,
                                          @NonNull EditText expressEt, @NonNull RelativeLayout marginView,
                                          @NonNull TextView pubConfirmTv, @NonNull RelativeLayout startLineView,
                                          @NonNull EditText startPriceEt, @NonNull TextView startTimeTv,
                                          @NonNull TextView startTimeView, @NonNull EditText stepPriceEt,
                                          @NonNull TitleBar titleBar, @NonNull LinearLayout topInfoView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cashView = cashView;
    this.channelPriceEt = channelPriceEt;
    this.channelView = channelView;
    this.classView = classView;
    this.deadLineView = deadLineView;
    this.earnestMoneyTv = earnestMoneyTv;
    this.endTimeTv = endTimeTv;
    this.endTimeView = endTimeView;
    this.expressEt = expressEt;
    this.marginView = marginView;
    this.pubConfirmTv = pubConfirmTv;
    this.startLineView = startLineView;
    this.startPriceEt = startPriceEt;
    this.startTimeTv = startTimeTv;
    this.startTimeView = startTimeView;
    this.stepPriceEt = stepPriceEt;
    this.titleBar = titleBar;
    this.topInfoView = topInfoView;
  }

  /**
   * Returns the same view that was passed to bind, so it is the root of this layout and not any
   * parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent and no attach, the result belongs to no hierarchy until
   * the caller adds it.
   */
  @NonNull
  public static SellerActivityProductPubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityProductPubBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attaching to the next step. Attaching here instead would make inflate return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.seller_activity_product_pub, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one included elsewhere, and
   * creates a new binding on each call without changing the views.
   */
  @NonNull
  public static SellerActivityProductPubBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // The return at the end of this block is its only normal exit; every break skips it and falls
    // through to the error after the block.
    missingId: {
      // Lookups follow the alphabetical order of the field names, so the error reports the first
      // missing id in that order, which is not necessarily the only one missing.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cashView;
      TextView cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.channelPriceEt;
      EditText channelPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (channelPriceEt == null) {
        break missingId;
      }

      id = R.id.channelView;
      LinearLayout channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.classView;
      ImageView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.deadLineView;
      RelativeLayout deadLineView = ViewBindings.findChildViewById(rootView, id);
      if (deadLineView == null) {
        break missingId;
      }

      id = R.id.earnestMoneyTv;
      TextView earnestMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (earnestMoneyTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.expressEt;
      EditText expressEt = ViewBindings.findChildViewById(rootView, id);
      if (expressEt == null) {
        break missingId;
      }

      id = R.id.marginView;
      RelativeLayout marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.pubConfirmTv;
      TextView pubConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (pubConfirmTv == null) {
        break missingId;
      }

      id = R.id.startLineView;
      RelativeLayout startLineView = ViewBindings.findChildViewById(rootView, id);
      if (startLineView == null) {
        break missingId;
      }

      id = R.id.startPriceEt;
      EditText startPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (startPriceEt == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.stepPriceEt;
      EditText stepPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (stepPriceEt == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topInfoView;
      LinearLayout topInfoView = ViewBindings.findChildViewById(rootView, id);
      if (topInfoView == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; any other root passes every lookup and then
      // fails here with ClassCastException.
      return new SellerActivityProductPubBinding((ConstraintLayout) rootView, bottomView, cashView,
          channelPriceEt, channelView, classView, deadLineView, earnestMoneyTv, endTimeTv,
          endTimeView, expressEt, marginView, pubConfirmTv, startLineView, startPriceEt, startTimeTv,
          startTimeView, stepPriceEt, titleBar, topInfoView);
    }
    // For example, if channelPriceEt is absent, id still holds R.id.channelPriceEt, and
    // getResourceName gives its full package:type/entry form ending in id/channelPriceEt, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing before construction means no half-filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
