/*
 * Binds the category_l3category_menu layout, whose root LinearLayout is itself the only bound
 * view. bind does no child lookup and stores the same object as both the root and
 * categoryL3CategoryViewGroup.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class CategoryL3categoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so adding children to it changes the view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout categoryL3CategoryViewGroup;

  private CategoryL3categoryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryL3CategoryViewGroup) {
    this.rootView = rootView;
    this.categoryL3CategoryViewGroup = categoryL3CategoryViewGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryL3categoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryL3categoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_l3category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryL3categoryMenuBinding bind(@NonNull View rootView) {
    // There is no ID to report here, so a null root is rejected with a plain NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout categoryL3CategoryViewGroup = (LinearLayout) rootView;
    return new CategoryL3categoryMenuBinding((LinearLayout) rootView, categoryL3CategoryViewGroup);
  }
}
