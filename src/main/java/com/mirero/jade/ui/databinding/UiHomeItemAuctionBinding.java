/*
 * Holds the eight views of the ui_home_item_auction layout in typed fields, obtained either by
 * inflating the layout or by looking them up under an existing root. Both inflate overloads end in
 * bind, which finds each required child by id in a fixed order and hands them all to the private
 * constructor, so every returned instance has all fields set. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.mirero.jade.ui.databinding;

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

import com.mirero.jade.ui.R;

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

  @NonNull
  public final TextView shopName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private UiHomeItemAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auctionNum, @NonNull TextView auctionStatusText,
      @NonNull TextView auctionTime, @NonNull TextView city, @NonNull ImageView goodImg,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.auctionNum = auctionNum;
    this.auctionStatusText = auctionStatusText;
    this.auctionTime = auctionTime;
    this.city = city;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false builds the root's layout params from parent yet
    // returns the layout root itself; passing true would return parent, which bind would then
    // search and cast instead.
    View root = inflater.inflate(R.layout.ui_home_item_auction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemAuctionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor and leaving id set
    // to the absent view's id.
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

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new UiHomeItemAuctionBinding((ConstraintLayout) rootView, auctionNum,
          auctionStatusText, auctionTime, city, goodImg, goodName, goodPrice, shopName);
    }
    // For example, if only goodName is absent, the four earlier lookups succeed, id was last set
    // to R.id.goodName, and the message ends with a name of the form package:id/goodName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
