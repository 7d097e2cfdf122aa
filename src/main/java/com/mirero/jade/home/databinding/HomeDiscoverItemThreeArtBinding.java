/*
 * Binds the three-art discover item layout. `inflate` builds the view tree from
 * `R.layout.home_discover_item_three_art` and passes its root to `bind`. `bind` then looks up the
 * title text, the `DiscoverHeadView` header and the image `LinearLayout`, and throws if any of
 * them is absent. The result holds the root `ConstraintLayout` and those three children in final
 * fields, so callers reach the views without repeating ID lookups.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.home.view.DiscoverHeadView;

public final class HomeDiscoverItemThreeArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverTitleTv;

  @NonNull
  public final DiscoverHeadView discoverTitleView;

  @NonNull
  public final LinearLayout imageViewLl;

  private HomeDiscoverItemThreeArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverTitleTv, @NonNull DiscoverHeadView discoverTitleView,
      @NonNull LinearLayout imageViewLl) {
    this.rootView = rootView;
    this.discoverTitleTv = discoverTitleTv;
    this.discoverTitleView = discoverTitleView;
    this.imageViewLl = imageViewLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverItemThreeArtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container `LayoutParams` and is not attached;
    // the caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverItemThreeArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build `LayoutParams` of the parent's type,
    // while attaching stays off here. A true `attachToParent` therefore needs a non-null parent,
    // since `addView` is called on it directly.
    View root = inflater.inflate(R.layout.home_discover_item_three_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverItemThreeArtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // `id` is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. The lookups run top to bottom, so when several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.discoverTitleTv;
      TextView discoverTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleTv == null) {
        break missingId;
      }

      id = R.id.discoverTitleView;
      DiscoverHeadView discoverTitleView = ViewBindings.findChildViewById(rootView, id);
      if (discoverTitleView == null) {
        break missingId;
      }

      id = R.id.imageViewLl;
      LinearLayout imageViewLl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLl == null) {
        break missingId;
      }

      // The root must itself be a `ConstraintLayout`; any other root type fails with
      // `ClassCastException` here, after all the children were found.
      return new HomeDiscoverItemThreeArtBinding((ConstraintLayout) rootView, discoverTitleTv,
          discoverTitleView, imageViewLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
