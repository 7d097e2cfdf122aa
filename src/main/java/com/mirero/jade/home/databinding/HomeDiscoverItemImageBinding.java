/*
 * Binds the home_discover_item_image layout to a single ImageView inside its ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind checks that one child exists before
 * the private constructor runs, so a binding with a null image is never built.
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

public final class HomeDiscoverItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only looked-up child; callers load images into it directly.
   */
  @NonNull
  public final ImageView discoverIv;

  private HomeDiscoverItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discoverIv) {
    this.rootView = rootView;
    this.discoverIv = discoverIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind searches for
    // discoverIv.
    View root = inflater.inflate(R.layout.home_discover_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With a single lookup, this block either returns a binding or breaks straight to the throw
    // with id set to R.id.discoverIv.
    missingId: {
      id = R.id.discoverIv;
      ImageView discoverIv = ViewBindings.findChildViewById(rootView, id);
      if (discoverIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // image was found.
      return new HomeDiscoverItemImageBinding((ConstraintLayout) rootView, discoverIv);
    }
    // The only ID that can be reported is discoverIv's, shown by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
