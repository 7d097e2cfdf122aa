/*
 * Binds the home_discover_item_header layout to its ConstraintLayout root and three looked-up
 * children. inflate builds the tree and calls bind, which checks the three children in order. The
 * public authorView field is the root itself, cast, so authorView and getRoot() are always the
 * same object.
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

public final class HomeDiscoverItemHeaderBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot; authorView holds this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind fills it with the root, so its layout and listeners are those of the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout authorView;

  @NonNull
  public final ImageView discoverAuthorPv;

  @NonNull
  public final TextView followShopTv;

  @NonNull
  public final TextView shopNameTv;

  private HomeDiscoverItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorView, @NonNull ImageView discoverAuthorPv,
      @NonNull TextView followShopTv, @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.discoverAuthorPv = discoverAuthorPv;
    this.followShopTv = followShopTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, the one that becomes
    // both rootView and authorView.
    View root = inflater.inflate(R.layout.home_discover_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast is the first step inside the block, so a root that is not a ConstraintLayout
      // throws ClassCastException before any child lookup. It needs no null check because the root
      // is non-null by contract.
      ConstraintLayout authorView = (ConstraintLayout) rootView;

      id = R.id.discoverAuthorPv;
      ImageView discoverAuthorPv = ViewBindings.findChildViewById(rootView, id);
      if (discoverAuthorPv == null) {
        break missingId;
      }

      id = R.id.followShopTv;
      TextView followShopTv = ViewBindings.findChildViewById(rootView, id);
      if (followShopTv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      // rootView and authorView receive the same cast root object.
      return new HomeDiscoverItemHeaderBinding((ConstraintLayout) rootView, authorView,
          discoverAuthorPv, followShopTv, shopNameTv);
    }
    // Only the three looked-up IDs can end up here; for example, a missing shopNameTv leaves id
    // equal to R.id.shopNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
