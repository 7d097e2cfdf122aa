/*
 * Binds the home_discover_item_right_art layout to an image, a text view and a DiscoverHeadView
 * under a ConstraintLayout root. It uses the same three field names and types as the one-art item
 * binding, but reads a different layout. inflate builds the tree and calls bind, which resolves
 * the children in order. Binding completes only when all three are found.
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

public final class HomeDiscoverItemRightArtBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView discoverIv;

  @NonNull
  public final TextView discoverTitleTv;

  @NonNull
  public final DiscoverHeadView discoverTitleView;

  private HomeDiscoverItemRightArtBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeDiscoverItemRightArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemRightArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from the one-art binding's inflate;
    // attachToRoot stays false so bind gets this layout's root.
    View root = inflater.inflate(R.layout.home_discover_item_right_art, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent or this call
      // throws before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemRightArtBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup guards the single return below. The IDs shared with the one-art layout resolve
    // within this tree alone, because the search starts at this root.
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
      // An ID match that is not a DiscoverHeadView fails here with ClassCastException rather than
      // being treated as missing.
      DiscoverHeadView discoverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleView == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded, so the @NonNull fields hold real views.
      return new HomeDiscoverItemRightArtBinding((ConstraintLayout) rootView, discoverIv,
          discoverTitleTv, discoverTitleView);
    }
    // id names the first child not found; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
