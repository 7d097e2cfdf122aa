/*
 * Binds category_search_activity to six required views under a ConstraintLayout root: a plain
 * View, a TabLayout, an ImageView, an EditText, a LinearLayout and a ViewPager. Both inflate
 * overloads funnel into bind, which looks each one up by id in declaration order. It either
 * returns a holder with all six non-null or throws a NullPointerException naming the first absent
 * field. The binding only holds references; linking the TabLayout to the ViewPager and attaching
 * any listeners is left to its callers.
 */
package com.mirero.jade.category.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.category.R;

public final class CategorySearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryFilterLine;

  /**
   * The declared type is TabLayout, and the type, not the field name, decides what the lookup in
   * bind must find at this id.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.categoryFilterLine;
      missingId = "categoryFilterLine";
      View categoryFilterLine = rootView.findViewById(id);
      if (categoryFilterLine == null) {
        break missingId;
      }

      // The resource id is category_filter_tableLayout while the exception text uses the field
      // name categoryFilterTableLayout, so search the layout XML by the id rather than by the
      // message.
      id = R.id.category_filter_tableLayout;
      missingId = "categoryFilterTableLayout";
      // findViewById is generic, so if the view at this id is some other class, this assignment
      // throws ClassCastException instead of yielding null.
      TabLayout categoryFilterTableLayout = rootView.findViewById(id);
      if (categoryFilterTableLayout == null) {
        break missingId;
      }

      id = R.id.categorySearchBack;
      missingId = "categorySearchBack";
      ImageView categorySearchBack = rootView.findViewById(id);
      if (categorySearchBack == null) {
        break missingId;
      }

      id = R.id.categorySearchEditText;
      missingId = "categorySearchEditText";
      EditText categorySearchEditText = rootView.findViewById(id);
      if (categorySearchEditText == null) {
        break missingId;
      }

      id = R.id.categorySearchTitleBar;
      missingId = "categorySearchTitleBar";
      LinearLayout categorySearchTitleBar = rootView.findViewById(id);
      if (categorySearchTitleBar == null) {
        break missingId;
      }

      id = R.id.categorySearchViewPager;
      missingId = "categorySearchViewPager";
      ViewPager categorySearchViewPager = rootView.findViewById(id);
      if (categorySearchViewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; e.g. a layout missing only
      // categorySearchViewPager passes five checks and then throws with that name.
      return new CategorySearchActivityBinding((ConstraintLayout) rootView, categoryFilterLine,
          categoryFilterTableLayout, categorySearchBack, categorySearchEditText,
          categorySearchTitleBar, categorySearchViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
