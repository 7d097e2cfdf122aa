/*
 * Gives typed access to the seven text views of the item_wallet_detail layout, one wallet entry
 * per inflated tree. Both inflate overloads end in bind. bind looks up each child by id in
 * declaration order and stops at the first one not found, reporting it by resource name. The root
 * is a ConstraintLayout that is stored but never searched. All references are final after
 * construction, so rebinding a different tree means calling bind again for a new instance.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * Holds the labels as well as the values, for example tvOrderTitle next to tvOrderNo, so both
 * halves of a row are reachable from one object.
 */
public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceAfter;

  @NonNull
  public final TextView tvBalanceAfterTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemWalletDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvBalanceAfter, @NonNull TextView tvBalanceAfterTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTitle, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBalanceAfter = tvBalanceAfter;
    this.tvBalanceAfterTitle = tvBalanceAfterTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type. Attaching only happens when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // tv_balanceAfter and tv_balanceAfter_title are separate ids and both are required; finding
      // one does not satisfy the other.
      id = R.id.tv_balanceAfter;
      TextView tvBalanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAfter == null) {
        break missingId;
      }

      id = R.id.tv_balanceAfter_title;
      TextView tvBalanceAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since every child is a
      // TextView and a swap would still compile.
      return new ItemWalletDetailBinding((ConstraintLayout) rootView, tvAmount, tvBalanceAfter,
          tvBalanceAfterTitle, tvOrderNo, tvOrderTitle, tvTime, tvType);
    }
    // Because id is reassigned before each lookup, it always holds the id of the lookup that
    // failed, never an earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
