/*
 * Binds the home_discover_item_one_art layout to an image, a text view and a DiscoverHeadView
 * inside a ConstraintLayout root. inflate builds the tree, and bind looks up the three children in
 * order. Only a complete set reaches the private constructor. The first missing child ends binding
 * with a NullPointerException carrying its resource name.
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
import com.mirero.jade.home.view.DiscoverHeadView;

public final class HomeDiscoverItemOneArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discoverIv;

  @NonNull
  public final TextView discoverTitleTv;

  /**
   * Typed with the module's own view class from the view package, so callers use its methods
   * directly without a cast.
   */
  @NonNull
  public final DiscoverHeadView discoverTitleView;

  private HomeDiscoverItemOneArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView discoverIv, @NonNull TextView discoverTitleTv,
      @NonNull DiscoverHeadView discoverTitleView) {
    this.rootView = rootView;
    this.discoverIv = discoverIv;
    this.discoverTitleTv = discoverTitleTv;
    this.discoverTitleView = discoverTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItemOneArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemOneArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; with attachToParent true, the addView below attaches the root
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_discover_item_one_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemOneArtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups go image, title text, then head view; the first that returns null decides which ID
    // is reported.
    missingId: {
      id = R.id.discoverIv;
      ImageView discoverIv = ViewBindings.findChildViewById(rootView, id);
      if (discoverIv == null) {
        break missingId;
      }

      id = R.id.discoverTitleTv;
      TextView discoverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleTv == null) {
        break missingId;
      }

      id = R.id.discoverTitleView;
      // A view with this ID that is not a DiscoverHeadView fails with ClassCastException at this
      // assignment instead of the missing-ID error.
      DiscoverHeadView discoverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a ConstraintLayout for
      // the cast.
      return new HomeDiscoverItemOneArtBinding((ConstraintLayout) rootView, discoverIv,
          discoverTitleTv, discoverTitleView);
    }
    // For example, with discoverIv present and discoverTitleTv missing, id is R.id.discoverTitleTv
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
