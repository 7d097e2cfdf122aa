/*
 * Holds only the root LinearLayout of the live_activity_my_liveroom_header layout; with no child
 * fields, bind just checks the root for null and casts it.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.live.R;

public final class LiveActivityMyLiveroomHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveActivityMyLiveroomHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityMyLiveroomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityMyLiveroomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params here, and the attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_activity_my_liveroom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityMyLiveroomHeaderBinding bind(@NonNull View rootView) {
    // A runtime guard, since @NonNull alone does not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LiveActivityMyLiveroomHeaderBinding((LinearLayout) rootView);
  }
}
