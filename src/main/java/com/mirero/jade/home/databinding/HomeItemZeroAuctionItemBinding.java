/*
 * Holds typed references to the views of the home_item_zero_auction_item layout under a
 * ConstraintLayout root: a cover image plus text views for name, price and a want count. inflate
 * produces the tree and optionally adds it to a parent. bind then resolves the four children by id
 * into the holder, or throws naming the first absent one.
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

public final class HomeItemZeroAuctionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodCover;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView wantCount;

  private HomeItemZeroAuctionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodCover, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull TextView wantCount) {
    this.rootView = rootView;
    this.goodCover = goodCover;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.wantCount = wantCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemZeroAuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemZeroAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView when
    // attachToParent is true, so the caller decides whether the view enters the parent now or
    // later.
    View root = inflater.inflate(R.layout.home_item_zero_auction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemZeroAuctionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is goodCover, goodName, goodPrice, wantCount. If goodPrice is absent, the break leaves
    // id as R.id.goodPrice and wantCount is not searched.
    missingId: {
      id = R.id.goodCover;
      ImageView goodCover = ViewBindings.findChildViewById(rootView, id);
      if (goodCover == null) {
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

      id = R.id.wantCount;
      TextView wantCount = ViewBindings.findChildViewById(rootView, id);
      if (wantCount == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; another class throws
      // ClassCastException.
      return new HomeItemZeroAuctionItemBinding((ConstraintLayout) rootView, goodCover, goodName,
          goodPrice, wantCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
