/*
 * Holds typed references to the views of the home_item_viewpager layout: a banner image, a
 * background view and a CycleViewPager under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind finds each child by id and either builds the holder or throws naming the first
 * view it could not find, so callers read fields instead of searching the hierarchy again.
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
import com.mirero.jade.ui.banner.cycle.CycleViewPager;

public final class HomeItemViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View bgView;

  @NonNull
  public final CycleViewPager cycleViewPager;

  private HomeItemViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull View bgView,
      @NonNull CycleViewPager cycleViewPager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bgView = bgView;
    this.cycleViewPager = cycleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, which the caller controls through attachToParent.
    View root = inflater.inflate(R.layout.home_item_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If bannerImage is found but bgView is
    // not, the break leaves id set to R.id.bgView and the cycleViewPager lookup never runs.
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cycleViewPager;
      CycleViewPager cycleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cycleViewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new HomeItemViewpagerBinding((ConstraintLayout) rootView, bannerImage, bgView,
          cycleViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
