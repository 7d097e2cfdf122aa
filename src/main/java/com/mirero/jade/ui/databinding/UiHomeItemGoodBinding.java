/*
 * Holds the views of the ui_home_item_good layout in typed fields, built by inflating the layout
 * or by binding an existing root. bind looks up eight children by id, one after another, and
 * reuses the root itself for homeItemGoodRoot, so the binding has nine view fields but only eight
 * lookups that can fail. Any failed lookup ends bind with a NullPointerException naming that id,
 * before the constructor runs.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiHomeItemGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  /**
   * The same object as rootView, exposed publicly under its own field, whereas rootView itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout homeItemGoodRoot;

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView tagRecycler;

  private UiHomeItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ImageView goodImg, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull ConstraintLayout homeItemGoodRoot, @NonNull TextView originPrice,
      @NonNull TextView shopName, @NonNull Space spacer, @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.city = city;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.homeItemGoodRoot = homeItemGoodRoot;
    this.originPrice = originPrice;
    this.shopName = shopName;
    this.spacer = spacer;
    this.tagRecycler = tagRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params; attaching afterwards keeps root
    // pointing at the layout root rather than at parent.
    View root = inflater.inflate(R.layout.ui_home_item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemGoodBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the report below with id set to that view's id, so the first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodPrice;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // Takes the root itself rather than a child lookup, since findChildViewById searches below
      // the root and would not return it; this cast and the one in the constructor call need the
      // root to be a ConstraintLayout.
      ConstraintLayout homeItemGoodRoot = (ConstraintLayout) rootView;

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as homeItemGoodRoot.
      return new UiHomeItemGoodBinding((ConstraintLayout) rootView, city, goodImg, goodName,
          goodPrice, homeItemGoodRoot, originPrice, shopName, spacer, tagRecycler);
    }
    // E.g. with originPrice absent, city through goodPrice resolve, the root cast succeeds, id
    // becomes R.id.originPrice, and the message names it as package:id/originPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
