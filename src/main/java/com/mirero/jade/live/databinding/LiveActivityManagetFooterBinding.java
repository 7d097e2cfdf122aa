/*
 * Holds the root FrameLayout of the live_activity_managet_footer layout with no child fields, so
 * bind performs no id lookups and only checks and casts the root.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.live.R;

public final class LiveActivityManagetFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LiveActivityManagetFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityManagetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityManagetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.live_activity_managet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityManagetFooterBinding bind(@NonNull View rootView) {
    // An explicit check is needed despite @NonNull, since that annotation does not stop a null at
    // runtime; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a FrameLayout, otherwise ClassCastException.
    return new LiveActivityManagetFooterBinding((FrameLayout) rootView);
  }
}
