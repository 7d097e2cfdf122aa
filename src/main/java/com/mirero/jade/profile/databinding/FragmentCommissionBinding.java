/*
 * Binds the fragment_commission layout: a ConstraintLayout root with a recycler view, a row of
 * date-range text views, amount and count text views, and two further constraint layouts. inflate
 * builds the tree, and bind collects twelve child references by ID before constructing the object.
 * Any missing child stops the process with an exception naming its ID. layoutDate is not searched
 * for like the others; it is the root view itself, so the binding holds two references to the same
 * object.
 */
package com.mirero.jade.profile.databinding;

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

import com.mirero.jade.profile.R;

public final class FragmentCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commissionRecyclerView;

  /**
   * This is the same object as rootView. Changes made through it, such as to visibility or
   * padding, apply to the whole fragment layout.
   */
  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateSelector;

  @NonNull
  public final TextView pendingSettlementAmount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final ConstraintLayout waitAmountLayout;

  @NonNull
  public final ConstraintLayout waitLayout;

  /**
   * Takes the root and thirteen views in declaration order. bind passes its root twice, once as
   * rootView and once as layoutDate.
   */
  private FragmentCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commissionRecyclerView, @NonNull ConstraintLayout layoutDate,
      @NonNull LinearLayout layoutDateSelector, @NonNull TextView pendingSettlementAmount,
      @NonNull TextView tvAll, @NonNull TextView tvLastMonth, @NonNull TextView tvOrderCount,
      @NonNull TextView tvThisMonth, @NonNull TextView tvTitle, @NonNull TextView tvToday,
      @NonNull TextView tvYesterday, @NonNull ConstraintLayout waitAmountLayout,
      @NonNull ConstraintLayout waitLayout) {
    this.rootView = rootView;
    this.commissionRecyclerView = commissionRecyclerView;
    this.layoutDate = layoutDate;
    this.layoutDateSelector = layoutDateSelector;
    this.pendingSettlementAmount = pendingSettlementAmount;
    this.tvAll = tvAll;
    this.tvLastMonth = tvLastMonth;
    this.tvOrderCount = tvOrderCount;
    this.tvThisMonth = tvThisMonth;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.waitAmountLayout = waitAmountLayout;
    this.waitLayout = waitLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root. When attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom. The first null ends the block with id still set to that lookup's
    // ID.
    missingId: {
      id = R.id.commission_recyclerView;
      RecyclerView commissionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commissionRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException even if every child exists.
      ConstraintLayout layoutDate = (ConstraintLayout) rootView;

      id = R.id.layout_date_selector;
      LinearLayout layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }

      id = R.id.pending_settlement_amount;
      TextView pendingSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (pendingSettlementAmount == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so an ID that is also used in other
      // layouts only matches views inside this one.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_orderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      id = R.id.wait_amount_layout;
      ConstraintLayout waitAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitAmountLayout == null) {
        break missingId;
      }

      id = R.id.wait_layout;
      ConstraintLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      return new FragmentCommissionBinding((ConstraintLayout) rootView, commissionRecyclerView,
          layoutDate, layoutDateSelector, pendingSettlementAmount, tvAll, tvLastMonth, tvOrderCount,
          tvThisMonth, tvTitle, tvToday, tvYesterday, waitAmountLayout, waitLayout);
    }
    // Example: if every view is present except wait_layout, all the other checks pass, id ends as
    // R.id.wait_layout, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
