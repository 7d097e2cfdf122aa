/*
 * Gives typed access to the ui_refresh_loading_header layout, whose root is itself a
 * LottieAnimationView and which binds no child views. inflate builds that view and bind wraps it,
 * so getRoot returns the animation view with its own type.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mirero.jade.ui.R;

public final class UiRefreshLoadingHeaderBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private UiRefreshLoadingHeaderBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRefreshLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRefreshLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_refresh_loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRefreshLoadingHeaderBinding bind(@NonNull View rootView) {
    // There are no children to find, so the only check is for a null root. The cast below then
    // requires that root to be a LottieAnimationView or throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UiRefreshLoadingHeaderBinding((LottieAnimationView) rootView);
  }
}
