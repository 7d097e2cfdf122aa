/*
 * Binds `R.layout.home_fragment_fixed_header`, whose only bound view is its root
 * `ConstraintLayout`. Because there are no child fields, `bind` performs no lookups and just
 * checks for null and casts.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.home.R;

public final class HomeFragmentFixedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeFragmentFixedHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentFixedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters; the caller adds the header where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentFixedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it
    // directly.
    View root = inflater.inflate(R.layout.home_fragment_fixed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentFixedHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and it reports the
    // parameter name `rootView`.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a `ConstraintLayout`; any other view type throws `ClassCastException`.
    return new HomeFragmentFixedHeaderBinding((ConstraintLayout) rootView);
  }
}
