/*
 * Binds category_l3category_item, whose root is a FrameLayout, to three required children: an
 * ImageView, a TextView and a RelativeLayout. inflate creates the tree and hands it to bind. bind
 * resolves the children in that order and stops with a NullPointerException naming the first
 * missing field. Otherwise it casts the root to FrameLayout and returns the holder.
 */
package com.mirero.jade.category.databinding;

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

import com.mirero.jade.category.R;

/**
 * getRoot is narrowed to FrameLayout here, so code that expects this binding's root to be a
 * ConstraintLayout will not compile against it.
 */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryL3categoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root type must stay a FrameLayout; bind casts to it, so changing the root
    // element in the XML breaks binding at runtime.
    View root = inflater.inflate(R.layout.category_l3category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryL3categoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.categoryL3CategoryItemSelected;
      missingId = "categoryL3CategoryItemSelected";
      ImageView categoryL3CategoryItemSelected = rootView.findViewById(id);
      if (categoryL3CategoryItemSelected == null) {
        break missingId;
      }

      id = R.id.categoryL3CategoryItemTitle;
      missingId = "categoryL3CategoryItemTitle";
      TextView categoryL3CategoryItemTitle = rootView.findViewById(id);
      if (categoryL3CategoryItemTitle == null) {
        break missingId;
      }

      id = R.id.categoryL3CategoryItemViewGroup;
      missingId = "categoryL3CategoryItemViewGroup";
      RelativeLayout categoryL3CategoryItemViewGroup = rootView.findViewById(id);
      if (categoryL3CategoryItemViewGroup == null) {
        break missingId;
      }

      // Example: a root that contains all three views but is a LinearLayout passes every lookup
      // and then fails here with ClassCastException, not with the NullPointerException below.
      return new CategoryL3categoryItemBinding((FrameLayout) rootView,
          categoryL3CategoryItemSelected, categoryL3CategoryItemTitle,
          categoryL3CategoryItemViewGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
