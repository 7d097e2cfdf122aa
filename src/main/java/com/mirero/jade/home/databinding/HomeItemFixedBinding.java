/*
 * A view binding for the fixed home list item layout, which holds its image, name, price and
 * view-good text views plus a guideline, all under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and then hand the root to bind, which looks up every child by id. bind builds
 * the binding only when all five children are found, so every public field is non-null. getRoot
 * returns the same root that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.home.R;

public final class HomeItemFixedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView viewGood;

  private HomeItemFixedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView goodImg,
      @NonNull TextView goodName, @NonNull TextView goodPrice, @NonNull Guideline guideLine,
      @NonNull TextView viewGood) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.guideLine = guideLine;
    this.viewGood = viewGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is then done by hand, so the result
    // is the layout's own root whatever the parent is.
    View root = inflater.inflate(R.layout.home_item_fixed, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFixedBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view first, so the first missing one is reported.
    String id;
    // Each failed lookup breaks out of this block, so the constructor only runs once all five
    // views are found.
    missingId: {
      id = "goodImg";
      ImageView goodImg = rootView.findViewById(R.id.goodImg);
      if (goodImg == null) {
        break missingId;
      }

      id = "goodName";
      TextView goodName = rootView.findViewById(R.id.goodName);
      if (goodName == null) {
        break missingId;
      }

      id = "goodPrice";
      TextView goodPrice = rootView.findViewById(R.id.goodPrice);
      if (goodPrice == null) {
        break missingId;
      }

      id = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guideLine);
      if (guideLine == null) {
        break missingId;
      }

      id = "viewGood";
      TextView viewGood = rootView.findViewById(R.id.viewGood);
      if (viewGood == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeItemFixedBinding((ConstraintLayout) rootView, goodImg, goodName, goodPrice,
          guideLine, viewGood);
    }
    // This is reached only by a break, and id then holds the name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
