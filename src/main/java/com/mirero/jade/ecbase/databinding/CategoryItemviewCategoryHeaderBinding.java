/*
 * Inflates the category_itemview_category_header layout and binds its single TextView, keeping it
 * with the LinearLayout root so the header text can be set without a lookup on each use.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CategoryItemviewCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryHeaderTv;

  private CategoryItemviewCategoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryHeaderTv) {
    this.rootView = rootView;
    this.categoryHeaderTv = categoryHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params match it. The root joins parent only through
    // the explicit addView, so the returned root is detached when attachToParent is false.
    View root = inflater.inflate(R.layout.category_itemview_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemviewCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_header_tv;
      TextView categoryHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeaderTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than the NullPointerException below.
      return new CategoryItemviewCategoryHeaderBinding((LinearLayout) rootView, categoryHeaderTv);
    }
    // getResourceName turns the failing numeric ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
