/*
 * Binds the category_search_activity layout: a ConstraintLayout root holding an ImageView, an
 * EditText, a LinearLayout title bar, a TabLayout, a plain View and a ViewPager. inflate creates
 * the tree, and bind finds all six children in order. It returns them as public final fields, or
 * throws naming the first ID not found. The TabLayout and ViewPager are only stored here; this
 * class does not connect them to each other.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ecbase.R;

public final class CategorySearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View categoryFilterLine;

  @NonNull
  public final TabLayout categoryFilterTableLayout;

  @NonNull
  public final ImageView categorySearchBack;

  @NonNull
  public final EditText categorySearchEditText;

  @NonNull
  public final LinearLayout categorySearchTitleBar;

  @NonNull
  public final ViewPager categorySearchViewPager;

  private CategorySearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryFilterLine, @NonNull TabLayout categoryFilterTableLayout,
      @NonNull ImageView categorySearchBack, @NonNull EditText categorySearchEditText,
      @NonNull LinearLayout categorySearchTitleBar, @NonNull ViewPager categorySearchViewPager) {
    this.rootView = rootView;
    this.categoryFilterLine = categoryFilterLine;
    this.categoryFilterTableLayout = categoryFilterTableLayout;
    this.categorySearchBack = categorySearchBack;
    this.categorySearchEditText = categorySearchEditText;
    this.categorySearchTitleBar = categorySearchTitleBar;
    this.categorySearchViewPager = categorySearchViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When the inflater attaches, it returns
    // parent instead of the new layout root, so attaching by addView afterwards keeps root
    // pointing at the inflated layout for bind.
    View root = inflater.inflate(R.layout.category_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, and each assigns id first. A break exits with id naming the missing
    // view. For example, if only categorySearchEditText is absent, the first three lookups succeed
    // and the exception names that resource.
    missingId: {
      id = R.id.categoryFilterLine;
      View categoryFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterLine == null) {
        break missingId;
      }

      id = R.id.category_filter_tableLayout;
      TabLayout categoryFilterTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterTableLayout == null) {
        break missingId;
      }

      id = R.id.categorySearchBack;
      ImageView categorySearchBack = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchBack == null) {
        break missingId;
      }

      id = R.id.categorySearchEditText;
      EditText categorySearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchEditText == null) {
        break missingId;
      }

      id = R.id.categorySearchTitleBar;
      LinearLayout categorySearchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchTitleBar == null) {
        break missingId;
      }

      id = R.id.categorySearchViewPager;
      ViewPager categorySearchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (categorySearchViewPager == null) {
        break missingId;
      }

      return new CategorySearchActivityBinding((ConstraintLayout) rootView, categoryFilterLine,
          categoryFilterTableLayout, categorySearchBack, categorySearchEditText,
          categorySearchTitleBar, categorySearchViewPager);
    }
    // Converting id to its resource name makes the message show a readable entry name rather than
    // the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
