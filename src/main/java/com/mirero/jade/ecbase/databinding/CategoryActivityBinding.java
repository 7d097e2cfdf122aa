/*
 * Binds the category_activity layout, holding its ConstraintLayout root and a single FrameLayout
 * child with id category_fragment_include. inflate builds the layout and hands it to bind, which
 * fails with NullPointerException naming that id if the child is absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class CategoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout categoryFragmentInclude;

  /**
   * Only bind calls this, after confirming categoryFragmentInclude is non-null.
   */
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
    // Inflated detached. It is added to parent only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup goes by the underscore resource id, not by the camel-case field name, so only
      // the layout id has to match.
      id = R.id.category_fragment_include;
      // The found view must be a FrameLayout or subclass, or the assignment throws
      // ClassCastException.
      FrameLayout categoryFragmentInclude = ViewBindings.findChildViewById(rootView, id);
      if (categoryFragmentInclude == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new CategoryActivityBinding((ConstraintLayout) rootView, categoryFragmentInclude);
    }
    // getResourceName supplies the readable package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
