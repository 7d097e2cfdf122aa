/*
 * Binds category_l3category_menu, a LinearLayout root holding one required LinearLayout child
 * found by id. inflate builds the tree and calls bind. bind throws a NullPointerException naming
 * categoryL3CategoryViewGroup if that child is absent, and otherwise returns the holder.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

public final class CategoryL3categoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and the root are LinearLayouts. They are distinct views unless the id sits on
   * the root itself, since findViewById also matches the view it is called on.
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
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.categoryL3CategoryViewGroup;
      missingId = "categoryL3CategoryViewGroup";
      LinearLayout categoryL3CategoryViewGroup = rootView.findViewById(id);
      if (categoryL3CategoryViewGroup == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new CategoryL3categoryMenuBinding((LinearLayout) rootView,
          categoryL3CategoryViewGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
