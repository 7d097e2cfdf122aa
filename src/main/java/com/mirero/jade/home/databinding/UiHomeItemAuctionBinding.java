/*
 * Binds the auction item layout. bind checks seven required children by ID, one after another, and
 * packs them with the root into a holder whose fields are final. The root is stored twice,
 * privately for getRoot and publicly as root. Both inflate overloads reach bind, so callers
 * receive either a fully populated binding or an exception naming the first missing ID.
 */
package com.mirero.jade.home.databinding;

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

import com.mirero.jade.home.R;

public final class UiHomeItemAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auctionNum;

  @NonNull
  public final TextView auctionStatusText;

  @NonNull
  public final TextView auctionTime;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  /**
   * Same instance as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView shopName;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private UiHomeItemAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auctionNum, @NonNull TextView auctionStatusText,
      @NonNull TextView auctionTime, @NonNull TextView city, @NonNull ImageView goodImg,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull ConstraintLayout root,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.auctionNum = auctionNum;
    this.auctionStatusText = auctionStatusText;
    this.auctionTime = auctionTime;
    this.city = city;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.root = root;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the item root itself. Parent only lends layout
    // params unless attachToParent asks for the root to be added.
    View root = inflater.inflate(R.layout.ui_home_item_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemAuctionBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    // The order of checks decides the reported ID. With both city and goodName absent, id is
    // R.id.city when the break fires, because city is checked first.
    missingId: {
      id = R.id.auctionNum;
      TextView auctionNum = ViewBindings.findChildViewById(rootView, id);
      if (auctionNum == null) {
        break missingId;
      }

      id = R.id.auctionStatusText;
      TextView auctionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatusText == null) {
        break missingId;
      }

      id = R.id.auctionTime;
      TextView auctionTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionTime == null) {
        break missingId;
      }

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

      // Placed between lookups but involves no search. A non-ConstraintLayout root throws
      // ClassCastException here, before shopName is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      return new UiHomeItemAuctionBinding((ConstraintLayout) rootView, auctionNum,
          auctionStatusText, auctionTime, city, goodImg, goodName, goodPrice, root, shopName);
    }
    // The name lookup runs only on failure, so a successful bind never touches resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
