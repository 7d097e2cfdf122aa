/*
 * Binds the home_discover_item_tag layout to one ImageView inside a ConstraintLayout root. inflate
 * creates the view tree and calls bind, which checks the single child and builds the binding
 * through the private constructor. A layout without that child cannot be bound and throws naming
 * its ID.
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

public final class HomeDiscoverItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound; callers set the tag image on it.
   */
  @NonNull
  public final ImageView tagIv;

  private HomeDiscoverItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tagIv) {
    this.rootView = rootView;
    this.tagIv = tagIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.home_discover_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With one lookup, a null tagIv leaves id equal to R.id.tagIv and breaks to the throw.
    missingId: {
      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, or ClassCastException is thrown even
      // though tagIv was found.
      return new HomeDiscoverItemTagBinding((ConstraintLayout) rootView, tagIv);
    }
    // tagIv's ID is the only one that can reach here, reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
