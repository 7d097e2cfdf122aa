/*
 * Gives typed access to the fifteen required views of the seller_item_shop_refund_order layout:
 * fourteen children found by id, plus the ConstraintLayout root itself, exposed as orderRootView.
 * inflate builds the tree and passes the root to bind. bind looks up the children in a fixed order
 * and fills the private constructor. If a child is missing, bind throws a NullPointerException
 * with the resource name of the first absent id, so no instance exists with a null field.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemShopRefundOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as orderRootView, because bind uses the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView goodRecyclerView;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderPriceLabel;

  /**
   * Not looked up by id: bind takes this by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout orderRootView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView refundOrderPriceTv;

  @NonNull
  public final TextView refundOrderTime;

  @NonNull
  public final TextView refundOrderTimeLabel;

  @NonNull
  public final TextView shopOrderNo;

  @NonNull
  public final TextView shopPriceView;

  @NonNull
  public final View specView1;

  @NonNull
  public final View specView2;

  @NonNull
  public final View topSpecView;

  /**
   * Private, so all sixteen arguments arrive from bind, which has null-checked every looked-up
   * view.
   */
  private SellerItemShopRefundOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpecView, @NonNull LinearLayout buttonLayout,
      @NonNull RecyclerView goodRecyclerView, @NonNull TextView orderPrice,
      @NonNull TextView orderPriceLabel, @NonNull ConstraintLayout orderRootView,
      @NonNull TextView orderStatusTv, @NonNull TextView refundOrderPriceTv,
      @NonNull TextView refundOrderTime, @NonNull TextView refundOrderTimeLabel,
      @NonNull TextView shopOrderNo, @NonNull TextView shopPriceView, @NonNull View specView1,
      @NonNull View specView2, @NonNull View topSpecView) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.buttonLayout = buttonLayout;
    this.goodRecyclerView = goodRecyclerView;
    this.orderPrice = orderPrice;
    this.orderPriceLabel = orderPriceLabel;
    this.orderRootView = orderRootView;
    this.orderStatusTv = orderStatusTv;
    this.refundOrderPriceTv = refundOrderPriceTv;
    this.refundOrderTime = refundOrderTime;
    this.refundOrderTimeLabel = refundOrderTimeLabel;
    this.shopOrderNo = shopOrderNo;
    this.shopPriceView = shopPriceView;
    this.specView1 = specView1;
    this.specView2 = specView2;
    this.topSpecView = topSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemShopRefundOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's XML layout attributes stay unresolved until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemShopRefundOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds by hand, so the parent only provides layout params
    // during inflation. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.seller_item_shop_refund_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root goes to bind either way, so the set of views found does not depend on
    // attaching.
    return bind(root);
  }

  @NonNull
  public static SellerItemShopRefundOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup. The first null result breaks out of the labelled
    // block, skipping the return and leaving id on that view. Example: if refundOrderTime is
    // missing, the seven lookups before it succeed, the break leaves id as R.id.refundOrderTime,
    // and the exception names that resource. Results are cast to their declared types on
    // assignment, so a matching id on the wrong class of view throws ClassCastException.
    missingId: {
      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.goodRecyclerView;
      RecyclerView goodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderPriceLabel;
      TextView orderPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLabel == null) {
        break missingId;
      }

      // The root stands in for a lookup here. Its cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout orderRootView = (ConstraintLayout) rootView;

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.refundOrderPriceTv;
      TextView refundOrderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderPriceTv == null) {
        break missingId;
      }

      id = R.id.refundOrderTime;
      TextView refundOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderTime == null) {
        break missingId;
      }

      id = R.id.refundOrderTimeLabel;
      TextView refundOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (refundOrderTimeLabel == null) {
        break missingId;
      }

      id = R.id.shopOrderNo;
      TextView shopOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (shopOrderNo == null) {
        break missingId;
      }

      id = R.id.shopPriceView;
      TextView shopPriceView = ViewBindings.findChildViewById(rootView, id);
      if (shopPriceView == null) {
        break missingId;
      }

      // specView1 and specView2 are separate ids, and each must be present on its own.
      id = R.id.specView1;
      View specView1 = ViewBindings.findChildViewById(rootView, id);
      if (specView1 == null) {
        break missingId;
      }

      id = R.id.specView2;
      View specView2 = ViewBindings.findChildViewById(rootView, id);
      if (specView2 == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The argument order must match
      // the constructor, since several neighbouring parameters share the type TextView or View.
      return new SellerItemShopRefundOrderBinding((ConstraintLayout) rootView, bottomSpecView,
          buttonLayout, goodRecyclerView, orderPrice, orderPriceLabel, orderRootView, orderStatusTv,
          refundOrderPriceTv, refundOrderTime, refundOrderTimeLabel, shopOrderNo, shopPriceView,
          specView1, specView2, topSpecView);
    }
    // Only reached after a break. It resolves the numeric id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
