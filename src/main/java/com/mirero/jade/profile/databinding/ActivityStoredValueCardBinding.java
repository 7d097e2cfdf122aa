/*
 * Holds typed references to the views of the activity_stored_value_card layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by ID and fails on the first one that is absent;
 * otherwise it calls the private constructor with all of them. The object cannot change after
 * construction, because every field is final and set once.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.background.BgTextView;

public final class ActivityStoredValueCardBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns. bind casts it to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout layoutBalanceCard;

  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final RecyclerView rvRechargeSku;

  @NonNull
  public final TitleBar titleLayout;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvRechargeProtocol;

  @NonNull
  public final BgTextView tvViewDetail;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind passes only views
   * it has found, which is what lets every field be marked non-null.
   */
  private ActivityStoredValueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbProtocol, @NonNull LinearLayout layoutBalanceCard,
      @NonNull LinearLayout layoutProtocol, @NonNull RecyclerView rvRechargeSku,
      @NonNull TitleBar titleLayout, @NonNull TextView tvBalanceAmount,
      @NonNull TextView tvRechargeProtocol, @NonNull BgTextView tvViewDetail) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.layoutBalanceCard = layoutBalanceCard;
    this.layoutProtocol = layoutProtocol;
    this.rvRechargeSku = rvRechargeSku;
    this.titleLayout = titleLayout;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvRechargeProtocol = tvRechargeProtocol;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoredValueCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. Any layout_
    // attributes on the root view are ignored, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoredValueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and attached by hand below. With attach set to
    // true, the inflater would return the parent rather than the layout root that bind needs. The
    // parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_stored_value_card, parent, false);
    // Passing true requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoredValueCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.layout_balance_card;
      LinearLayout layoutBalanceCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceCard == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.rv_recharge_sku;
      RecyclerView rvRechargeSku = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeSku == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_protocol;
      TextView tvRechargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      BgTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      return new ActivityStoredValueCardBinding((ConstraintLayout) rootView, cbProtocol,
          layoutBalanceCard, layoutProtocol, rvRechargeSku, titleLayout, tvBalanceAmount,
          tvRechargeProtocol, tvViewDetail);
    }
    // Example: if cb_protocol is found but layout_balance_card is not, id still holds
    // R.id.layout_balance_card. getResourceName turns it into its full package:id/name form, and
    // the message ends with that name. Views later in the list are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
