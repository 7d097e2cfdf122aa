/*
 * Binds the shop card from home_item_list_shop, holding its city text, avatar image, background
 * image and name text. inflate creates the view tree and bind fills the four fields, checking
 * city, shopAvatar, shopBg and shopName in that order. The first null lookup aborts with a
 * NullPointerException naming that id, so a binding is never returned partly filled.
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

public final class HomeItemListShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView shopAvatar;

  @NonNull
  public final ImageView shopBg;

  @NonNull
  public final TextView shopName;

  private HomeItemListShopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView city,
      @NonNull ImageView shopAvatar, @NonNull ImageView shopBg, @NonNull TextView shopName) {
    this.rootView = rootView;
    this.city = city;
    this.shopAvatar = shopAvatar;
    this.shopBg = shopBg;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemListShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, leaving the caller to place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemListShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_list_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemListShopBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.shopAvatar;
      ImageView shopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shopAvatar == null) {
        break missingId;
      }

      // shopAvatar and shopBg are both ImageViews, so only their ids tell them apart; swapping the
      // ids in the layout would not fail here.
      id = R.id.shopBg;
      ImageView shopBg = ViewBindings.findChildViewById(rootView, id);
      if (shopBg == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      return new HomeItemListShopBinding((ConstraintLayout) rootView, city, shopAvatar, shopBg,
          shopName);
    }
    // getResourceName turns the int id into its readable package:id/name form and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
