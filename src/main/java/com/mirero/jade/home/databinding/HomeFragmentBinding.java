/*
 * Binds `R.layout.home_fragment`, a `ConstraintLayout` holding a `TabLayout`, a `ViewPager` and a
 * `FrameLayout`. `inflate` creates the tree and always ends in `bind`, which looks up the three
 * children in order and throws a `NullPointerException` naming the first missing ID. On success
 * the children are exposed as final fields alongside the root returned by `getRoot`.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.home.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout homeTb;

  @NonNull
  public final ViewPager homeVp;

  @NonNull
  public final FrameLayout imgCategory;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout homeTb,
      @NonNull ViewPager homeVp, @NonNull FrameLayout imgCategory) {
    this.rootView = rootView;
    this.homeTb = homeTb;
    this.homeVp = homeVp;
    this.imgCategory = imgCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line, so a true `attachToParent` needs a non-null
    // `parent`.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.homeTb;
      TabLayout homeTb = ViewBindings.findChildViewById(rootView, id);
      if (homeTb == null) {
        break missingId;
      }

      // The layout IDs mix styles: `homeTb` is camel case, while `home_vp` and `img_category` are
      // snake case mapped to the camel-case fields. Renaming an ID in the layout changes which
      // `R.id` constant this lookup needs.
      id = R.id.home_vp;
      ViewPager homeVp = ViewBindings.findChildViewById(rootView, id);
      if (homeVp == null) {
        break missingId;
      }

      id = R.id.img_category;
      FrameLayout imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a `ConstraintLayout`
      // throws `ClassCastException`.
      return new HomeFragmentBinding((ConstraintLayout) rootView, homeTb, homeVp, imgCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
