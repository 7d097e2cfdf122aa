/*
 * Gives typed access to the views of the seller_item_shop_order layout, built once and held in
 * final fields so callers skip repeated id lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by id in a fixed order and passes them to
 * the private constructor; a caller that already holds an inflated root can call bind directly. If
 * a child is missing, bind throws a NullPointerException naming the first absent id, so a built
 * instance never has a null field.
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

public final class SellerItemShopOrderBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts it to ConstraintLayout, so a layout whose
   * root is another type fails with ClassCastException.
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
  public final TextView orderPriceTv;

  /**
   * This is the same object as the root. bind takes it by casting the root, not by an id lookup,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout orderRootView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView shopOrderNo;

  @NonNull
  public final TextView shopOrderTimeTv;

  @NonNull
  public final TextView shopPriceView;

  @NonNull
  public final View topSpecView;

  /**
   * Private, so instances come only from bind, which has checked every argument against null
   * first.
   */
  private SellerItemShopOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpecView, @NonNull LinearLayout buttonLayout,
      @NonNull RecyclerView goodRecyclerView, @NonNull TextView orderPriceTv,
      @NonNull ConstraintLayout orderRootView, @NonNull TextView orderStatusTv,
      @NonNull TextView shopOrderNo, @NonNull TextView shopOrderTimeTv,
      @NonNull TextView shopPriceView, @NonNull View topSpecView) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.buttonLayout = buttonLayout;
    this.goodRecyclerView = goodRecyclerView;
    this.orderPriceTv = orderPriceTv;
    this.orderRootView = orderRootView;
    this.orderStatusTv = orderStatusTv;
    this.shopOrderNo = shopOrderNo;
    this.shopOrderTimeTv = shopOrderTimeTv;
    this.shopPriceView = shopPriceView;
    this.topSpecView = topSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout attributes are not resolved
    // against any parent until something later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller wants attaching, so the parent only
    // supplies layout params and the add happens below. Passing attachToParent as true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.seller_item_shop_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was attached, so attaching does not change which
    // children are found.
    return bind(root);
  }

  @NonNull
  public static SellerItemShopOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before looking it up. A null result breaks out of this labelled
    // block with that id still set, which skips the return. Example: if goodRecyclerView is
    // absent, bottomSpecView and buttonLayout are found, id holds R.id.goodRecyclerView, and the
    // exception below names that resource. Each lookup result is cast to its declared type on
    // assignment, so an id on a view of the wrong class gives ClassCastException.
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

      id = R.id.orderPriceTv;
      TextView orderPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTv == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, and this position fixes nothing
      // about lookup order.
      ConstraintLayout orderRootView = (ConstraintLayout) rootView;

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.shopOrderNo;
      TextView shopOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (shopOrderNo == null) {
        break missingId;
      }

      id = R.id.shopOrderTimeTv;
      TextView shopOrderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shopOrderTimeTv == null) {
        break missingId;
      }

      id = R.id.shopPriceView;
      TextView shopPriceView = ViewBindings.findChildViewById(rootView, id);
      if (shopPriceView == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new SellerItemShopOrderBinding((ConstraintLayout) rootView, bottomSpecView,
          buttonLayout, goodRecyclerView, orderPriceTv, orderRootView, orderStatusTv, shopOrderNo,
          shopOrderTimeTv, shopPriceView, topSpecView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
