/*
 * Holds the views of one entry in the category_l3category_item layout: a selection ImageView, a
 * title TextView and a RelativeLayout, under a FrameLayout root. inflate builds the tree and hands
 * it to bind. bind looks up all three children and either returns a complete binding or throws
 * naming the absent ID.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CategoryL3categoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryL3CategoryItemSelected;

  @NonNull
  public final TextView categoryL3CategoryItemTitle;

  @NonNull
  public final RelativeLayout categoryL3CategoryItemViewGroup;

  private CategoryL3categoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryL3CategoryItemSelected,
      @NonNull TextView categoryL3CategoryItemTitle,
      @NonNull RelativeLayout categoryL3CategoryItemViewGroup) {
    this.rootView = rootView;
    this.categoryL3CategoryItemSelected = categoryL3CategoryItemSelected;
    this.categoryL3CategoryItemTitle = categoryL3CategoryItemTitle;
    this.categoryL3CategoryItemViewGroup = categoryL3CategoryItemViewGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryL3categoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and the root's XML layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryL3categoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_l3category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryL3categoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: selected image, title, then view group. If several are
    // missing, only the first in this order is reported, because id is overwritten just before
    // each search.
    missingId: {
      id = R.id.categoryL3CategoryItemSelected;
      ImageView categoryL3CategoryItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (categoryL3CategoryItemSelected == null) {
        break missingId;
      }

      id = R.id.categoryL3CategoryItemTitle;
      TextView categoryL3CategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryL3CategoryItemTitle == null) {
        break missingId;
      }

      id = R.id.categoryL3CategoryItemViewGroup;
      RelativeLayout categoryL3CategoryItemViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryL3CategoryItemViewGroup == null) {
        break missingId;
      }

      // All three fields are non-null once this line is reached. The FrameLayout cast fails with
      // ClassCastException if the layout root is of another type.
      return new CategoryL3categoryItemBinding((FrameLayout) rootView,
          categoryL3CategoryItemSelected, categoryL3CategoryItemTitle,
          categoryL3CategoryItemViewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
