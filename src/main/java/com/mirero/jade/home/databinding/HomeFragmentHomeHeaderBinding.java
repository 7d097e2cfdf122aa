/*
 * Binds the home_fragment_home_header layout: a ConstraintLayout root holding an ImageView, a
 * TabLayout and a HomeViewPager. Both inflate overloads funnel into bind, which finds the three
 * views in order. It either returns a binding holding all of them or throws NullPointerException
 * naming the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.home.R;
import com.mirero.jade.home.view.HomeViewPager;

public final class HomeFragmentHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TabLayout tableLayout;

  /**
   * Typed as HomeViewPager, so a view of another class with this id in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final HomeViewPager viewPager;

  private HomeFragmentHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull TabLayout tableLayout, @NonNull HomeViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; adding happens below so the inflated root, not
    // the parent, is what bind receives.
    View root = inflater.inflate(R.layout.home_fragment_home_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error path report exactly which view was
      // absent.
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HomeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeFragmentHomeHeaderBinding((ConstraintLayout) rootView, banner, tableLayout,
          viewPager);
    }
    // If banner is missing, nothing else is searched and the message names id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
