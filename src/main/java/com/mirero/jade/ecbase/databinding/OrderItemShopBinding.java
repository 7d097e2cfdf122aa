/*
 * Binds order_item_shop, a ConstraintLayout root holding these views: shop name, order status and
 * price TextViews, a nested RecyclerView, a LinearLayout for buttons, and three plain View fields.
 * inflate creates the view tree and calls bind. bind runs nine lookups and builds the binding only
 * when all of them succeed. The fields follow the layout ids one to one. Adding or removing a view
 * in the layout therefore needs matching changes to the fields, the constructor and bind.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;

public final class OrderItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so any view class with this id binds without a cast failure. The
   * same holds for firstSpecView and topSpecView.
   */
  @NonNull
  public final View bottomSpecView;

  /**
   * The view with this id must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final View firstSpecView;

  /**
   * This is a nested list inside the item. No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView goodRecyclerView;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final View topSpecView;

  private OrderItemShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpecView, @NonNull LinearLayout buttonLayout,
      @NonNull View firstSpecView, @NonNull RecyclerView goodRecyclerView,
      @NonNull TextView orderPriceTv, @NonNull TextView orderStatusTv, @NonNull TextView priceView,
      @NonNull TextView shopNameTv, @NonNull View topSpecView) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.buttonLayout = buttonLayout;
    this.firstSpecView = firstSpecView;
    this.goodRecyclerView = goodRecyclerView;
    this.orderPriceTv = orderPriceTv;
    this.orderStatusTv = orderStatusTv;
    this.priceView = priceView;
    this.shopNameTv = shopNameTv;
    this.topSpecView = topSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.order_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemShopBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in declaration order, and the first absent one ends the search. For
    // example, a layout missing only shopNameTv passes seven lookups and breaks at the eighth, so
    // the exception names shopNameTv.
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

      id = R.id.firstSpecView;
      View firstSpecView = ViewBindings.findChildViewById(rootView, id);
      if (firstSpecView == null) {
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

      id = R.id.orderStatusTv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. All nine children were confirmed non-null
      // before this point.
      return new OrderItemShopBinding((ConstraintLayout) rootView, bottomSpecView, buttonLayout,
          firstSpecView, goodRecyclerView, orderPriceTv, orderStatusTv, priceView, shopNameTv,
          topSpecView);
    }
    // The numeric id from the failed step becomes a readable resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
