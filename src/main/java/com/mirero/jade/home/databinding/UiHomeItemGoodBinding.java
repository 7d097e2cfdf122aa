/*
 * Binds the goods item layout. bind resolves eight required children, including a Space and a
 * nested RecyclerView, and stores them with the root ConstraintLayout in final public fields.
 * Construction happens only in bind, reached from either inflate overload or called directly on an
 * existing root, so a returned binding has every field non-null. A missing child instead raises an
 * error naming its resource.
 */
package com.mirero.jade.home.databinding;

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

import com.mirero.jade.home.R;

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

  @NonNull
  public final TextView originPrice;

  @NonNull
  public final TextView shopName;

  /**
   * A Space draws nothing; it is bound because it carries an ID, and a missing one still aborts
   * bind.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView tagRecycler;

  /**
   * Private; bind is the only caller.
   */
  private UiHomeItemGoodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ImageView goodImg, @NonNull TextView goodName, @NonNull TextView goodPrice,
      @NonNull TextView originPrice, @NonNull TextView shopName, @NonNull Space spacer,
      @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.city = city;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, not parent, so bind gets the view it
    // casts. Parent only informs the layout params.
    View root = inflater.inflate(R.layout.ui_home_item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemGoodBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    // Checks run city, goodImg, goodName, goodPrice, originPrice, shopName, spacer, tagRecycler
    // and stop at the first null. A layout missing both originPrice and spacer therefore reports
    // originPrice.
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

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new UiHomeItemGoodBinding((ConstraintLayout) rootView, city, goodImg, goodName,
          goodPrice, originPrice, shopName, spacer, tagRecycler);
    }
    // Runs only after a break, with id still set to the failed child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
