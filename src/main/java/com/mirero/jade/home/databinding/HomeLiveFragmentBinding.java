/*
 * Wraps the home_live_fragment layout, whose ConstraintLayout root is the only view bound, so bind
 * needs no child lookups.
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

public final class HomeLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeLiveFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveFragmentBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java. Without it a holder with
    // a null root could be returned, since no lookup here touches rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a ConstraintLayout; another class throws ClassCastException.
    return new HomeLiveFragmentBinding((ConstraintLayout) rootView);
  }
}
