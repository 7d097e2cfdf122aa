/*
 * Binds category_itemview_category_header, pairing a LinearLayout and a TextView with the
 * ConstraintLayout root. bind checks the LinearLayout first and then the TextView, throwing a
 * NullPointerException for the first absent one, and only then builds the holder. Both inflate
 * overloads end in bind.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

public final class CategoryItemviewCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout categoryHeaderContent;

  @NonNull
  public final TextView categoryHeaderTv;

  private CategoryItemviewCategoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoryHeaderContent, @NonNull TextView categoryHeaderTv) {
    this.rootView = rootView;
    this.categoryHeaderContent = categoryHeaderContent;
    this.categoryHeaderTv = categoryHeaderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout, so callers get that type without casting even though
    // the ViewBinding interface only promises a View.
    return rootView;
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout attributes get no LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_itemview_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.category_header_content;
      missingId = "categoryHeaderContent";
      LinearLayout categoryHeaderContent = rootView.findViewById(id);
      if (categoryHeaderContent == null) {
        break missingId;
      }

      id = R.id.category_header_tv;
      missingId = "categoryHeaderTv";
      TextView categoryHeaderTv = rootView.findViewById(id);
      if (categoryHeaderTv == null) {
        break missingId;
      }

      // If both views are missing, only categoryHeaderContent is reported, because the block exits
      // at the first failure.
      return new CategoryItemviewCategoryHeaderBinding((ConstraintLayout) rootView,
          categoryHeaderContent, categoryHeaderTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
