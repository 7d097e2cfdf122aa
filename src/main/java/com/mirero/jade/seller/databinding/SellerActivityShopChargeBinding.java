/*
 * Gives the shop charge screen typed access to twelve views under a ConstraintLayout root: a
 * RecyclerView, a ConstraintLayout Group, a plain View, a FrameLayout, a LinearLayout, six
 * TextViews and a title bar. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each id in a fixed order and either builds the binding from all twelve views or
 * throws, naming the first one absent. The binding only holds references and changes no state on
 * the views.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityShopChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chargesSpecView;

  @NonNull
  public final TextView chargesTotalTv;

  @NonNull
  public final TextView chargesTotalView;

  @NonNull
  public final TextView confirmOpenTv;

  @NonNull
  public final FrameLayout confirmView;

  /**
   * A ConstraintLayout Group is itself a View subclass, so it is found by id and null-checked the
   * same way as the other widgets.
   */
  @NonNull
  public final Group discountsGroup;

  @NonNull
  public final TextView discountsTv;

  @NonNull
  public final TextView discountsView;

  @NonNull
  public final TextView platformView;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shopProductView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; its only caller is bind, after every argument has been checked against null.
   */
  private SellerActivityShopChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chargesSpecView, @NonNull TextView chargesTotalTv,
      @NonNull TextView chargesTotalView, @NonNull TextView confirmOpenTv,
      @NonNull FrameLayout confirmView, @NonNull Group discountsGroup,
      @NonNull TextView discountsTv, @NonNull TextView discountsView,
      @NonNull TextView platformView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shopProductView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.chargesSpecView = chargesSpecView;
    this.chargesTotalTv = chargesTotalTv;
    this.chargesTotalView = chargesTotalView;
    this.confirmOpenTv = confirmOpenTv;
    this.confirmView = confirmView;
    this.discountsGroup = discountsGroup;
    this.discountsTv = discountsTv;
    this.discountsView = discountsView;
    this.platformView = platformView;
    this.recyclerView = recyclerView;
    this.shopProductView = shopProductView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityShopChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree whose root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityShopChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so this call returns the layout root and not
    // parent; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.seller_activity_shop_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityShopChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // chargesSpecView is typed as View, so any widget with this id passes; the order of these
      // checks decides which id is named when more than one is missing.
      id = R.id.chargesSpecView;
      View chargesSpecView = ViewBindings.findChildViewById(rootView, id);
      if (chargesSpecView == null) {
        break missingId;
      }

      id = R.id.chargesTotalTv;
      TextView chargesTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (chargesTotalTv == null) {
        break missingId;
      }

      id = R.id.chargesTotalView;
      TextView chargesTotalView = ViewBindings.findChildViewById(rootView, id);
      if (chargesTotalView == null) {
        break missingId;
      }

      id = R.id.confirmOpenTv;
      TextView confirmOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmOpenTv == null) {
        break missingId;
      }

      id = R.id.confirmView;
      FrameLayout confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.discountsGroup;
      Group discountsGroup = ViewBindings.findChildViewById(rootView, id);
      if (discountsGroup == null) {
        break missingId;
      }

      id = R.id.discountsTv;
      TextView discountsTv = ViewBindings.findChildViewById(rootView, id);
      if (discountsTv == null) {
        break missingId;
      }

      id = R.id.discountsView;
      TextView discountsView = ViewBindings.findChildViewById(rootView, id);
      if (discountsView == null) {
        break missingId;
      }

      id = R.id.platformView;
      TextView platformView = ViewBindings.findChildViewById(rootView, id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // If recyclerView and titleBar were both missing, the break here would leave id at
      // recyclerView's id, and titleBar would never be looked up.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopProductView;
      LinearLayout shopProductView = ViewBindings.findChildViewById(rootView, id);
      if (shopProductView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the cast requires the layout root to be a ConstraintLayout.
      return new SellerActivityShopChargeBinding((ConstraintLayout) rootView, chargesSpecView,
          chargesTotalTv, chargesTotalView, confirmOpenTv, confirmView, discountsGroup, discountsTv,
          discountsView, platformView, recyclerView, shopProductView, titleBar);
    }
    // getResourceName gives the readable package:id/name form of the failed id for the message; an
    // id unknown to the resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
