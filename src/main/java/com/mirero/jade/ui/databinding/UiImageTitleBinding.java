/*
 * Binds the ui_image_title layout, whose root is a ConstraintLayout with a descendant ImageView of
 * id iv_tile. bind performs that single lookup and exposes the root twice, as rootView through
 * getRoot and as the public llTileLayout.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiImageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTile;

  @NonNull
  public final ConstraintLayout llTileLayout;

  private UiImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTile,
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
  public static UiImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching separately keeps root as the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.ui_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiImageTitleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup that can fail; if iv_tile is absent, id stays R.id.iv_tile and the code
      // below reports it by resource name.
      id = R.id.iv_tile;
      ImageView ivTile = ViewBindings.findChildViewById(rootView, id);
      if (ivTile == null) {
        break missingId;
      }

      // No lookup for the root's own id, since child lookups do not include the root; this cast
      // throws ClassCastException if the root is another view type.
      ConstraintLayout llTileLayout = (ConstraintLayout) rootView;

      return new UiImageTitleBinding((ConstraintLayout) rootView, ivTile, llTileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
