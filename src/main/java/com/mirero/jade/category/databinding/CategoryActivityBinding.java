/*
 * Binds the category_activity layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up the one required child, a FrameLayout, and wraps it with
 * the root in an immutable holder. A missing child makes bind throw a NullPointerException naming
 * the field, and a root that is not a ConstraintLayout fails the cast.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

public final class CategoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoryFragmentInclude;

  private CategoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout categoryFragmentInclude) {
    this.rootView = rootView;
    this.categoryFragmentInclude = categoryFragmentInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can derive layout params from
    // it without adding the view. The explicit addView below attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.category_fragment_include;
      missingId = "categoryFragmentInclude";
      FrameLayout categoryFragmentInclude = rootView.findViewById(id);
      if (categoryFragmentInclude == null) {
        break missingId;
      }

      return new CategoryActivityBinding((ConstraintLayout) rootView, categoryFragmentInclude);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
