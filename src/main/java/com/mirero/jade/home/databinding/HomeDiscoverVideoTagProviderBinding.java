/*
 * Binds the video tag provider layout `R.layout.home_discover_video_tag_provider`. `inflate`
 * creates the tree and always finishes in `bind`, which requires three children under a
 * `ConstraintLayout` root: a description `TextView`, a `HomeItemVideoPlayer` and a
 * `UserAdmireView`. If any one is absent, binding fails with a `NullPointerException` that names
 * its ID. Otherwise the views are stored in final fields for direct access.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;
import com.mirero.jade.home.view.HomeItemVideoPlayer;
import com.mirero.jade.home.view.UserAdmireView;

public final class HomeDiscoverVideoTagProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverVideoDescTv;

  @NonNull
  public final HomeItemVideoPlayer discoverVideoTag;

  @NonNull
  public final UserAdmireView discoverVideoUAView;

  private HomeDiscoverVideoTagProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverVideoDescTv, @NonNull HomeItemVideoPlayer discoverVideoTag,
      @NonNull UserAdmireView discoverVideoUAView) {
    this.rootView = rootView;
    this.discoverVideoDescTv = discoverVideoDescTv;
    this.discoverVideoTag = discoverVideoTag;
    this.discoverVideoUAView = discoverVideoUAView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDiscoverVideoTagProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries default layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDiscoverVideoTagProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching `LayoutParams`. Attaching
    // happens manually below, which requires a non-null parent whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.home_discover_video_tag_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDiscoverVideoTagProviderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    // `id` is overwritten before every lookup. For example, if the player is missing, `id` equals
    // `R.id.discoverVideoTag` at the break, and the `UserAdmireView` lookup is never attempted.
    missingId: {
      id = R.id.discoverVideoDescTv;
      TextView discoverVideoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverVideoDescTv == null) {
        break missingId;
      }

      id = R.id.discoverVideoTag;
      HomeItemVideoPlayer discoverVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (discoverVideoTag == null) {
        break missingId;
      }

      id = R.id.discoverVideoUAView;
      UserAdmireView discoverVideoUAView = ViewBindings.findChildViewById(rootView, id);
      if (discoverVideoUAView == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded. The root must be a `ConstraintLayout`, or the
      // cast throws `ClassCastException`.
      return new HomeDiscoverVideoTagProviderBinding((ConstraintLayout) rootView,
          discoverVideoDescTv, discoverVideoTag, discoverVideoUAView);
    }
    // The numeric ID is converted to its full resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
