/*
 * Gives typed access to the views of the seller_activity_order_detail layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand its root to bind, which
 * looks up thirty-eight child views by ID and passes them, with the root, to the private
 * constructor. Every field is final and set once, so each reference points at the same view for
 * the binding's lifetime. If any required child is absent, bind throws a NullPointerException
 * naming that resource instead of returning a partial binding, so callers never see null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from the lookup with the matching R.id name in bind,
   * and none can be null because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressNameTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ConstraintLayout addressView;

  @NonNull
  public final RelativeLayout bargainCutView;

  @NonNull
  public final TextView bargainPriceTv;

  @NonNull
  public final View bottomRvView;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final View cancelSpecView;

  @NonNull
  public final TextView copyOrderNoTv;

  @NonNull
  public final TextView copyReceiverTv;

  @NonNull
  public final View copySpecView;

  @NonNull
  public final TextView deliveryAmountTv;

  @NonNull
  public final TextView deliveryAmountView;

  @NonNull
  public final TextView logisticInfoTv;

  @NonNull
  public final RelativeLayout logisticView;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView orderCancelTv;

  @NonNull
  public final TextView orderDescTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final ConstraintLayout orderStatusView;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopPromotionTv;

  @NonNull
  public final RelativeLayout shopPromotionView;

  @NonNull
  public final TextView subTotalPriceTv;

  @NonNull
  public final TextView subTotalPriceView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final TextView watchLogisticTv;

  /**
   * Private so that bind is the only way to build an instance; it does no checks and only stores
   * the references bind has already resolved.
   */
  private SellerActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIv, @NonNull TextView addressNameTv, @NonNull TextView addressTv,
      @NonNull ConstraintLayout addressView, @NonNull RelativeLayout bargainCutView,
      @NonNull TextView bargainPriceTv, @NonNull View bottomRvView, @NonNull View bottomSpecView,
      @NonNull LinearLayout buttonLinearLayout, @NonNull View cancelSpecView,
      @NonNull TextView copyOrderNoTv, @NonNull TextView copyReceiverTv,
      @NonNull View copySpecView, @NonNull TextView deliveryAmountTv,
      @NonNull TextView deliveryAmountView, @NonNull TextView logisticInfoTv,
      @NonNull RelativeLayout logisticView, @NonNull NestedScrollView mainScrollView,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTv,
      @NonNull TextView messageView, @NonNull TextView orderCancelTv, @NonNull TextView orderDescTv,
      @NonNull TextView orderNoTv, @NonNull ImageView orderStatusIv,
      @NonNull TextView orderStatusTv, @NonNull ConstraintLayout orderStatusView,
      @NonNull TextView orderTimeTv, @NonNull TextView receiverPhoneTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView shopPromotionTv,
      @NonNull RelativeLayout shopPromotionView, @NonNull TextView subTotalPriceTv,
      @NonNull TextView subTotalPriceView, @NonNull TitleBar titleBar, @NonNull TextView totalPriceTv,
      @NonNull TextView totalPriceView, @NonNull TextView watchLogisticTv) {
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.addressNameTv = addressNameTv;
    this.addressTv = addressTv;
    this.addressView = addressView;
    this.bargainCutView = bargainCutView;
    this.bargainPriceTv = bargainPriceTv;
    this.bottomRvView = bottomRvView;
    this.bottomSpecView = bottomSpecView;
    this.buttonLinearLayout = buttonLinearLayout;
    this.cancelSpecView = cancelSpecView;
    this.copyOrderNoTv = copyOrderNoTv;
    this.copyReceiverTv = copyReceiverTv;
    this.copySpecView = copySpecView;
    this.deliveryAmountTv = deliveryAmountTv;
    this.deliveryAmountView = deliveryAmountView;
    this.logisticInfoTv = logisticInfoTv;
    this.logisticView = logisticView;
    this.mainScrollView = mainScrollView;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.messageView = messageView;
    this.orderCancelTv = orderCancelTv;
    this.orderDescTv = orderDescTv;
    this.orderNoTv = orderNoTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusTv = orderStatusTv;
    this.orderStatusView = orderStatusView;
    this.orderTimeTv = orderTimeTv;
    this.receiverPhoneTv = receiverPhoneTv;
    this.recyclerView = recyclerView;
    this.shopPromotionTv = shopPromotionTv;
    this.shopPromotionView = shopPromotionView;
    this.subTotalPriceTv = subTotalPriceTv;
    this.subTotalPriceView = subTotalPriceView;
    this.titleBar = titleBar;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceView = totalPriceView;
    this.watchLogisticTv = watchLogisticTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very root view passed to bind, so adding, removing or changing it affects the
    // live view hierarchy.
    return rootView;
  }

  @NonNull
  public static SellerActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height have no parent type to
    // produce LayoutParams from; placing the root into a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the layout's root, and bind needs the root. Passing
    // parent still lets the root's size attributes become LayoutParams for that parent's type.
    View root = inflater.inflate(R.layout.seller_activity_order_detail, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw if the inflated layout lacks a required view; when attaching, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static SellerActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported in the exception below.
    int id;
    // The label gives every failure a single exit: each break skips the return and falls through
    // to the error lines, leaving in id whichever ID was tried last.
    missingId: {
      // Lookups run in alphabetical order of ID name, and when several views are missing only the
      // first in this order is reported; for example, if both addressIv and titleBar are absent,
      // the message names addressIv.
      id = R.id.addressIv;
      // findChildViewById searches the root's descendants, so a root that is not a ViewGroup makes
      // every lookup null and bind fails at addressIv. Its generic result is cast to the declared
      // type, so a layout element of an incompatible class throws ClassCastException here instead
      // of yielding null.
      ImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.addressNameTv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.addressView;
      ConstraintLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.bargainCutView;
      RelativeLayout bargainCutView = ViewBindings.findChildViewById(rootView, id);
      if (bargainCutView == null) {
        break missingId;
      }

      id = R.id.bargainPriceTv;
      TextView bargainPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (bargainPriceTv == null) {
        break missingId;
      }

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

      id = R.id.cancelSpecView;
      View cancelSpecView = ViewBindings.findChildViewById(rootView, id);
      if (cancelSpecView == null) {
        break missingId;
      }

      id = R.id.copyOrderNoTv;
      TextView copyOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoTv == null) {
        break missingId;
      }

      id = R.id.copyReceiverTv;
      TextView copyReceiverTv = ViewBindings.findChildViewById(rootView, id);
      if (copyReceiverTv == null) {
        break missingId;
      }

      id = R.id.copySpecView;
      View copySpecView = ViewBindings.findChildViewById(rootView, id);
      if (copySpecView == null) {
        break missingId;
      }

      id = R.id.deliveryAmountTv;
      TextView deliveryAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmountTv == null) {
        break missingId;
      }

      id = R.id.deliveryAmountView;
      TextView deliveryAmountView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmountView == null) {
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

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.orderCancelTv;
      TextView orderCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelTv == null) {
        break missingId;
      }

      id = R.id.orderDescTv;
      TextView orderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDescTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderStatusIv;
      ImageView orderStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIv == null) {
        break missingId;
      }

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.orderStatusView;
      ConstraintLayout orderStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusView == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTv;
      TextView receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopPromotionTv;
      TextView shopPromotionTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPromotionTv == null) {
        break missingId;
      }

      id = R.id.shopPromotionView;
      RelativeLayout shopPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (shopPromotionView == null) {
        break missingId;
      }

      id = R.id.subTotalPriceTv;
      TextView subTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (subTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.subTotalPriceView;
      TextView subTotalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (subTotalPriceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar comes from com.mirero.jade.ui, so the element with this ID must be that class or
      // a subclass for the assignment's cast to succeed.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalPriceTv;
      TextView totalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TextView totalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceView == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-eight children were found.
      id = R.id.watchLogisticTv;
      TextView watchLogisticTv = ViewBindings.findChildViewById(rootView, id);
      if (watchLogisticTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another class
      // throws ClassCastException here even after every lookup has succeeded. Arguments must
      // follow the constructor's parameter order exactly, because most of them are TextView and a
      // swap would still compile but bind the wrong view to a field.
      return new SellerActivityOrderDetailBinding((ConstraintLayout) rootView, addressIv,
          addressNameTv, addressTv, addressView, bargainCutView, bargainPriceTv, bottomRvView,
          bottomSpecView, buttonLinearLayout, cancelSpecView, copyOrderNoTv, copyReceiverTv,
          copySpecView, deliveryAmountTv, deliveryAmountView, logisticInfoTv, logisticView,
          mainScrollView, messageLayout, messageTv, messageView, orderCancelTv, orderDescTv,
          orderNoTv, orderStatusIv, orderStatusTv, orderStatusView, orderTimeTv, receiverPhoneTv,
          recyclerView, shopPromotionTv, shopPromotionView, subTotalPriceTv, subTotalPriceView,
          titleBar, totalPriceTv, totalPriceView, watchLogisticTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a failed final
    // lookup produces a message ending in id/watchLogisticTv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
