/*
 * Wraps the order detail screen layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads inflate R.layout.order_detail_activity without
 * letting the inflater attach it, attach it to the parent themselves only when asked, and then
 * hand the root to bind. bind looks up every required child id in a fixed order and either builds
 * the binding from the found views or throws a NullPointerException naming the first id it could
 * not find. Each field is assigned once in the private constructor, and the instance keeps no
 * other state.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activeIconIv;

  @NonNull
  public final ImageView addressArrow;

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

  /**
   * Typed as plain View, so the lookup for this id accepts any kind of view, unlike the fields
   * typed as TextView or ImageView.
   */
  @NonNull
  public final View bottomRvView;

  @NonNull
  public final View bottomView2;

  @NonNull
  public final LinearLayout buttonLinearLayout;

  @NonNull
  public final View cancelSpecView;

  @NonNull
  public final TextView changeAddressTv;

  /**
   * The view found under this id must be an AppCompatCheckBox or a subclass; any other type makes
   * the assignment in bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView copyOrderNoTv;

  @NonNull
  public final View copySpecView;

  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final TextView deliveryInfoLabel;

  /**
   * Nothing in this class sets an adapter or layout manager on this list; callers have to
   * configure it after binding.
   */
  @NonNull
  public final RecyclerView goodRecyclerView;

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
  public final TextView orderCreateTimeTv;

  @NonNull
  public final TextView orderDeliveryTimeTv;

  @NonNull
  public final TextView orderDescTv;

  @NonNull
  public final TextView orderInfoTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView orderPayTimeTv;

  @NonNull
  public final TextView orderReceiverTimeTv;

  @NonNull
  public final TextView orderStatusDescTv;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final ConstraintLayout orderStatusView;

  @NonNull
  public final TextView payOtherTv;

  @NonNull
  public final RelativeLayout payOtherView;

  @NonNull
  public final TextView platformPromotionTv;

  @NonNull
  public final RelativeLayout promotionView;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final ImageView shopIconIv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopPromotionTv;

  @NonNull
  public final RelativeLayout shopPromotionView;

  @NonNull
  public final View shopTopSpecView;

  @NonNull
  public final TextView subTotalPriceTv;

  @NonNull
  public final TextView subTotalPriceView;

  /**
   * TitleBar is a project view type, so the element under this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final RelativeLayout useCouponView;

  /**
   * Holds the stub itself, not whatever it later inflates; once ViewStub.inflate runs, the stub
   * leaves the hierarchy, so this reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub viewStub;

  @NonNull
  public final TextView watchLogisticTv;

  private OrderDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activeIconIv, @NonNull ImageView addressArrow, @NonNull ImageView addressIv,
      @NonNull TextView addressNameTv, @NonNull TextView addressTv,
      @NonNull ConstraintLayout addressView, @NonNull RelativeLayout bargainCutView,
      @NonNull TextView bargainPriceTv, @NonNull View bottomRvView, @NonNull View bottomView2,
      @NonNull LinearLayout buttonLinearLayout, @NonNull View cancelSpecView,
      @NonNull TextView changeAddressTv, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView copyOrderNoTv, @NonNull View copySpecView, @NonNull TextView couponAmountTv,
      @NonNull TextView deliveryInfo, @NonNull TextView deliveryInfoLabel,
      @NonNull RecyclerView goodRecyclerView, @NonNull TextView logisticInfoTv,
      @NonNull RelativeLayout logisticView, @NonNull NestedScrollView mainScrollView,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTv,
      @NonNull TextView messageView, @NonNull TextView orderCancelTv,
      @NonNull TextView orderCreateTimeTv, @NonNull TextView orderDeliveryTimeTv,
      @NonNull TextView orderDescTv, @NonNull TextView orderInfoTv, @NonNull TextView orderNoTv,
      @NonNull TextView orderPayTimeTv, @NonNull TextView orderReceiverTimeTv,
      @NonNull TextView orderStatusDescTv, @NonNull ImageView orderStatusIv,
      @NonNull TextView orderStatusTv, @NonNull ConstraintLayout orderStatusView,
      @NonNull TextView payOtherTv, @NonNull RelativeLayout payOtherView,
      @NonNull TextView platformPromotionTv, @NonNull RelativeLayout promotionView,
      @NonNull TextView receiverPhoneTv, @NonNull ImageView shopIconIv,
      @NonNull TextView shopNameTv, @NonNull TextView shopPromotionTv,
      @NonNull RelativeLayout shopPromotionView, @NonNull View shopTopSpecView,
      @NonNull TextView subTotalPriceTv, @NonNull TextView subTotalPriceView,
      @NonNull TitleBar titleBar, @NonNull TextView totalPriceTv, @NonNull TextView totalPriceView,
      @NonNull RelativeLayout useCouponView, @NonNull ViewStub viewStub,
      @NonNull TextView watchLogisticTv) {
    // Parameters are positional, and many share the TextView type, so the order here and at the
    // call in bind must stay in step; swapping two compiles fine but binds the wrong views.
    this.rootView = rootView;
    this.activeIconIv = activeIconIv;
    this.addressArrow = addressArrow;
    this.addressIv = addressIv;
    this.addressNameTv = addressNameTv;
    this.addressTv = addressTv;
    this.addressView = addressView;
    this.bargainCutView = bargainCutView;
    this.bargainPriceTv = bargainPriceTv;
    this.bottomRvView = bottomRvView;
    this.bottomView2 = bottomView2;
    this.buttonLinearLayout = buttonLinearLayout;
    this.cancelSpecView = cancelSpecView;
    this.changeAddressTv = changeAddressTv;
    this.checkBox = checkBox;
    this.copyOrderNoTv = copyOrderNoTv;
    this.copySpecView = copySpecView;
    this.couponAmountTv = couponAmountTv;
    this.deliveryInfo = deliveryInfo;
    this.deliveryInfoLabel = deliveryInfoLabel;
    this.goodRecyclerView = goodRecyclerView;
    this.logisticInfoTv = logisticInfoTv;
    this.logisticView = logisticView;
    this.mainScrollView = mainScrollView;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.messageView = messageView;
    this.orderCancelTv = orderCancelTv;
    this.orderCreateTimeTv = orderCreateTimeTv;
    this.orderDeliveryTimeTv = orderDeliveryTimeTv;
    this.orderDescTv = orderDescTv;
    this.orderInfoTv = orderInfoTv;
    this.orderNoTv = orderNoTv;
    this.orderPayTimeTv = orderPayTimeTv;
    this.orderReceiverTimeTv = orderReceiverTimeTv;
    this.orderStatusDescTv = orderStatusDescTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusTv = orderStatusTv;
    this.orderStatusView = orderStatusView;
    this.payOtherTv = payOtherTv;
    this.payOtherView = payOtherView;
    this.platformPromotionTv = platformPromotionTv;
    this.promotionView = promotionView;
    this.receiverPhoneTv = receiverPhoneTv;
    this.shopIconIv = shopIconIv;
    this.shopNameTv = shopNameTv;
    this.shopPromotionTv = shopPromotionTv;
    this.shopPromotionView = shopPromotionView;
    this.shopTopSpecView = shopTopSpecView;
    this.subTotalPriceTv = subTotalPriceTv;
    this.subTotalPriceView = subTotalPriceView;
    this.titleBar = titleBar;
    this.totalPriceTv = totalPriceTv;
    this.totalPriceView = totalPriceView;
    this.useCouponView = useCouponView;
    this.viewStub = viewStub;
    this.watchLogisticTv = watchLogisticTv;
  }

  /**
   * Returns the layout's top view; when the binding was made without a parent, this is the view
   * the caller still has to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the layout's top element are not applied.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach, so the parent still supplies layout
    // params for the root while attachment is left to the explicit step below.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or the addView call
    // dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on both paths, after any attachment, so a missing view throws even though the
    // root may already sit in the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; the root cast to ConstraintLayout
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null, breaking out leaves
    // id holding exactly the missing one for the error message below. For example, if checkBox is
    // absent, the lookups through changeAddressTv succeed, id becomes R.id.checkBox, and the break
    // skips the constructor.
    missingId: {
      id = R.id.activeIconIv;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. The result is cast to the declared type without a check, so a view of
      // the wrong type fails on assignment.
      ImageView activeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (activeIconIv == null) {
        break missingId;
      }

      id = R.id.addressArrow;
      ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.addressIv;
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

      // Lookups run in alphabetical order of field name, so when several views are missing, only
      // the alphabetically first one is reported.
      id = R.id.bottomRvView;
      View bottomRvView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRvView == null) {
        break missingId;
      }

      id = R.id.bottomView2;
      View bottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView2 == null) {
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

      id = R.id.changeAddressTv;
      TextView changeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.copyOrderNoTv;
      TextView copyOrderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (copyOrderNoTv == null) {
        break missingId;
      }

      id = R.id.copySpecView;
      View copySpecView = ViewBindings.findChildViewById(rootView, id);
      if (copySpecView == null) {
        break missingId;
      }

      id = R.id.couponAmountTv;
      TextView couponAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLabel;
      TextView deliveryInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLabel == null) {
        break missingId;
      }

      // This lookup only checks presence; an empty list at runtime is fine here, as long as the
      // view itself exists.
      id = R.id.goodRecyclerView;
      RecyclerView goodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodRecyclerView == null) {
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

      // The scroll container is looked up like any other descendant, so views nested inside it are
      // still found by the same search from rootView.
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

      id = R.id.orderCreateTimeTv;
      TextView orderCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.orderDeliveryTimeTv;
      TextView orderDeliveryTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeTv == null) {
        break missingId;
      }

      id = R.id.orderDescTv;
      TextView orderDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDescTv == null) {
        break missingId;
      }

      id = R.id.orderInfoTv;
      TextView orderInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.orderPayTimeTv;
      TextView orderPayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPayTimeTv == null) {
        break missingId;
      }

      id = R.id.orderReceiverTimeTv;
      TextView orderReceiverTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiverTimeTv == null) {
        break missingId;
      }

      id = R.id.orderStatusDescTv;
      TextView orderStatusDescTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusDescTv == null) {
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

      id = R.id.payOtherTv;
      TextView payOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (payOtherTv == null) {
        break missingId;
      }

      id = R.id.payOtherView;
      RelativeLayout payOtherView = ViewBindings.findChildViewById(rootView, id);
      if (payOtherView == null) {
        break missingId;
      }

      id = R.id.platformPromotionTv;
      TextView platformPromotionTv = ViewBindings.findChildViewById(rootView, id);
      if (platformPromotionTv == null) {
        break missingId;
      }

      id = R.id.promotionView;
      RelativeLayout promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTv;
      TextView receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.shopIconIv;
      ImageView shopIconIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIconIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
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

      id = R.id.shopTopSpecView;
      View shopTopSpecView = ViewBindings.findChildViewById(rootView, id);
      if (shopTopSpecView == null) {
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

      // A view with this id that is not a TitleBar passes the null check but fails the assignment
      // with ClassCastException.
      id = R.id.titleBar;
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

      id = R.id.useCouponView;
      RelativeLayout useCouponView = ViewBindings.findChildViewById(rootView, id);
      if (useCouponView == null) {
        break missingId;
      }

      // bind must run before the stub is inflated, because inflating removes the stub from its
      // parent, and this lookup would then come back empty unless another view carries the same
      // id.
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.watchLogisticTv;
      TextView watchLogisticTv = ViewBindings.findChildViewById(rootView, id);
      if (watchLogisticTv == null) {
        break missingId;
      }

      // Reached only when all 57 lookups returned views; the cast of rootView is the last point
      // where binding can still fail, with ClassCastException.
      return new OrderDetailActivityBinding((ConstraintLayout) rootView, activeIconIv, addressArrow,
          addressIv, addressNameTv, addressTv, addressView, bargainCutView, bargainPriceTv,
          bottomRvView, bottomView2, buttonLinearLayout, cancelSpecView, changeAddressTv, checkBox,
          copyOrderNoTv, copySpecView, couponAmountTv, deliveryInfo, deliveryInfoLabel,
          goodRecyclerView, logisticInfoTv, logisticView, mainScrollView, messageLayout, messageTv,
          messageView, orderCancelTv, orderCreateTimeTv, orderDeliveryTimeTv, orderDescTv,
          orderInfoTv, orderNoTv, orderPayTimeTv, orderReceiverTimeTv, orderStatusDescTv,
          orderStatusIv, orderStatusTv, orderStatusView, payOtherTv, payOtherView,
          platformPromotionTv, promotionView, receiverPhoneTv, shopIconIv, shopNameTv,
          shopPromotionTv, shopPromotionView, shopTopSpecView, subTotalPriceTv, subTotalPriceView,
          titleBar, totalPriceTv, totalPriceView, useCouponView, viewStub, watchLogisticTv);
    }
    // The local string may share the label's name because Java keeps labels in a separate
    // namespace. getResourceName gives the full resource name, of the form "package:id/checkBox"
    // for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout and binding mismatch at bind time, so a missing view fails at once instead
    // of at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
