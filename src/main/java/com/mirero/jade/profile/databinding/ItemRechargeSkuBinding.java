/*
 * Wraps the item_recharge_sku layout, exposing its button and three text views as typed fields for
 * code that fills one recharge option. inflate builds the tree, bind resolves the four children by
 * id in a fixed order, and the private constructor stores them with the root. A tree missing any
 * of those ids produces no binding, only a NullPointerException naming the absent id.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ItemRechargeSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGiftAmount;

  @NonNull
  public final TextView tvRechargeAmount;

  private ItemRechargeSkuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecharge,
      @NonNull TextView tvDescription, @NonNull TextView tvGiftAmount,
      @NonNull TextView tvRechargeAmount) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.tvDescription = tvDescription;
    this.tvGiftAmount = tvGiftAmount;
    this.tvRechargeAmount = tvRechargeAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSkuBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_recharge;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type, so a view with this id that is not a Button fails here with
      // ClassCastException.
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gift_amount;
      TextView tvGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amount;
      TextView tvRechargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      return new ItemRechargeSkuBinding((ConstraintLayout) rootView, btnRecharge, tvDescription,
          tvGiftAmount, tvRechargeAmount);
    }
    // Turns the numeric id left by the break into its package:type/entry resource name, so the
    // failure is readable; if only tv_gift_amount is absent, the message ends in
    // id/tv_gift_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
