/*
 * Wraps the tile-zone layout. It inflates R.layout.home_tile_zone_layout or takes an existing
 * root, checks for the single required image child, and holds typed references to that child and
 * the root. Both inflate overloads end in bind, the only place a binding is built, so every
 * instance has passed the child check.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeTileZoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTile;

  /**
   * Same object as rootView. It comes from casting the root, not from an ID lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout llTileLayout;

  private HomeTileZoneLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTile,
      @NonNull ConstraintLayout llTileLayout) {
    this.rootView = rootView;
    this.ivTile = ivTile;
    this.llTileLayout = llTileLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTileZoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTileZoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs. Parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.home_tile_zone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTileZoneLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.iv_tile;
      ImageView ivTile = ViewBindings.findChildViewById(rootView, id);
      if (ivTile == null) {
        break missingId;
      }

      ConstraintLayout llTileLayout = (ConstraintLayout) rootView;

      return new HomeTileZoneLayoutBinding((ConstraintLayout) rootView, ivTile, llTileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
