/*
 * Holds a typed reference to the mainContainer FrameLayout inside the home_stroll_activity layout,
 * whose root is a ConstraintLayout; bind fails with the id's resource name if that container is
 * absent.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeStrollActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private HomeStrollActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeStrollActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeStrollActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; addView below attaches when asked.
    View root = inflater.inflate(R.layout.home_stroll_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeStrollActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path after it can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.mainContainer;
      // The search covers the root's descendants, so mainContainer must be a child view distinct
      // from the root.
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another class throws ClassCastException.
      return new HomeStrollActivityBinding((ConstraintLayout) rootView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
