/*
 * Binds a layout whose root ConstraintLayout has no bound children, so it only inflates the layout
 * and exposes that root through getRoot.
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

public final class HomeUiHomeItemCrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeUiHomeItemCrowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeUiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeUiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. The root is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.home_ui_home_item_crow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeUiHomeItemCrowBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported here by message. A
    // root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeUiHomeItemCrowBinding((ConstraintLayout) rootView);
  }
}
