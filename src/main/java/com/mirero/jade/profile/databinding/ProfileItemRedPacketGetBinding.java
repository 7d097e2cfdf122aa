/*
 * Binds the red packet item layout, rooted at a ConstraintLayout, to typed fields. These cover its
 * duration, platform, price, sub-price and sale tag text views and the price container. inflate
 * inflates without attaching, adds the root to the parent on request, and hands it to bind. bind
 * finds each child by id in a fixed order and fails with a NullPointerException naming the first
 * missing id. Otherwise the private constructor stores the views in final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

public final class ProfileItemRedPacketGetBinding implements ViewBinding {
  /**
   * Unlike the quiz bindings, the root here is a ConstraintLayout, and no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTimeTv;

  @NonNull
  public final TextView platformTv;

  /**
   * The only LinearLayout child; the other five children are TextViews.
   */
  @NonNull
  public final LinearLayout redPacketPriceContainer;

  @NonNull
  public final TextView redPacketPriceSubTv;

  @NonNull
  public final TextView redPacketPriceTv;

  @NonNull
  public final TextView saleTagTv;

  private ProfileItemRedPacketGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationTimeTv, @NonNull TextView platformTv,
      @NonNull LinearLayout redPacketPriceContainer, @NonNull TextView redPacketPriceSubTv,
      @NonNull TextView redPacketPriceTv, @NonNull TextView saleTagTv) {
    this.rootView = rootView;
    this.durationTimeTv = durationTimeTv;
    this.platformTv = platformTv;
    this.redPacketPriceContainer = redPacketPriceContainer;
    this.redPacketPriceSubTv = redPacketPriceSubTv;
    this.redPacketPriceTv = redPacketPriceTv;
    this.saleTagTv = saleTagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRedPacketGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ProfileItemRedPacketGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent, while still
    // returning the item root for bind.
    View root = inflater.inflate(R.layout.profile_item_red_packet_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at construction, after all six lookups. A root of another type fails
   * there with a ClassCastException.
   */
  @NonNull
  public static ProfileItemRedPacketGetBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place for the message. If
      // durationTimeTv and saleTagTv are both missing, durationTimeTv is reported.
      id = R.id.durationTimeTv;
      TextView durationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.platformTv;
      TextView platformTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTv == null) {
        break missingId;
      }

      id = R.id.redPacketPriceContainer;
      LinearLayout redPacketPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPriceContainer == null) {
        break missingId;
      }

      id = R.id.redPacketPriceSubTv;
      TextView redPacketPriceSubTv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPriceSubTv == null) {
        break missingId;
      }

      id = R.id.redPacketPriceTv;
      TextView redPacketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (redPacketPriceTv == null) {
        break missingId;
      }

      id = R.id.saleTagTv;
      TextView saleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (saleTagTv == null) {
        break missingId;
      }

      return new ProfileItemRedPacketGetBinding((ConstraintLayout) rootView, durationTimeTv,
          platformTv, redPacketPriceContainer, redPacketPriceSubTv, redPacketPriceTv, saleTagTv);
    }
    // getResourceName gives the package:type/entry form of the id kept by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
