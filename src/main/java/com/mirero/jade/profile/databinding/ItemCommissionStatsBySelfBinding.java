/*
 * Maps the item_commission_stats_by_self layout, a ConstraintLayout holding one ImageView and four
 * TextViews, onto a typed binding. The three-argument inflate lets a caller give a parent for
 * layout params without attaching. bind can wrap any already inflated view that has the same IDs.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ItemCommissionStatsBySelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderPendingSettleStatus;

  @NonNull
  public final TextView tvOrderPendingSettlementAmount;

  @NonNull
  public final TextView tvProductName;

  /**
   * Fields are assigned once from bind's results, and the binding keeps no other state. Each
   * inflated view therefore needs its own binding.
   */
  private ItemCommissionStatsBySelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOrder, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderPendingSettleStatus,
      @NonNull TextView tvOrderPendingSettlementAmount, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderPendingSettleStatus = tvOrderPendingSettleStatus;
    this.tvOrderPendingSettlementAmount = tvOrderPendingSettlementAmount;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionStatsBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionStatsBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached unless attachToParent is set. In that case it is added to
    // parent afterwards.
    View root = inflater.inflate(R.layout.item_commission_stats_by_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionStatsBySelfBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup per field, in the order the constructor takes them. The first lookup
    // that returns null skips straight to the error below.
    missingId: {
      id = R.id.img_order;
      ImageView imgOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_pendingSettleStatus;
      TextView tvOrderPendingSettleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPendingSettleStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_pendingSettlementAmount;
      TextView tvOrderPendingSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPendingSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast then requires the root to be a
      // ConstraintLayout.
      return new ItemCommissionStatsBySelfBinding((ConstraintLayout) rootView, imgOrder,
          tvOrderDate, tvOrderPendingSettleStatus, tvOrderPendingSettlementAmount, tvProductName);
    }
    // If img_order is the missing view, no text view is checked and the message names the
    // img_order entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
