/*
 * Holds typed references to the views of the item_customer layout so code filling one customer row
 * avoids repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds eight required children, fails at once if any is absent, and hands them to the
 * private constructor. bind can also be called directly on a tree that is already inflated. Every
 * field is final and points into the single view tree returned by getRoot.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * Instances only come from bind, because the constructor is private, so a binding always mirrors
 * one complete tree.
 */
public final class ItemCustomerBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout; it is not found by id like the
   * children below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final TextView tvGmv;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRecentConsumption;

  @NonNull
  public final TextView tvRecentVisit;

  @NonNull
  public final TextView tvRegisterTime;

  /**
   * Typed as ImageView, so the view with id tv_vip_level must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvVipLevel;

  private ItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutStats, @NonNull TextView tvGmv, @NonNull TextView tvNickname,
      @NonNull TextView tvRecentConsumption, @NonNull TextView tvRecentVisit,
      @NonNull TextView tvRegisterTime, @NonNull ImageView tvVipLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutStats = layoutStats;
    this.tvGmv = tvGmv;
    this.tvNickname = tvNickname;
    this.tvRecentConsumption = tvRecentConsumption;
    this.tvRecentVisit = tvRecentVisit;
    this.tvRegisterTime = tvRegisterTime;
    this.tvVipLevel = tvVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in this fixed order and the first absent id ends the block. For example, if
    // iv_avatar and layout_stats exist but tv_gmv does not, id still holds R.id.tv_gmv at the
    // break, and the message names tv_gmv.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.tv_gmv;
      TextView tvGmv = ViewBindings.findChildViewById(rootView, id);
      if (tvGmv == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_recent_consumption;
      TextView tvRecentConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentConsumption == null) {
        break missingId;
      }

      id = R.id.tv_recent_visit;
      TextView tvRecentVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentVisit == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      ImageView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast also requires the root to be a
      // ConstraintLayout.
      return new ItemCustomerBinding((ConstraintLayout) rootView, ivAvatar, layoutStats, tvGmv,
          tvNickname, tvRecentConsumption, tvRecentVisit, tvRegisterTime, tvVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
