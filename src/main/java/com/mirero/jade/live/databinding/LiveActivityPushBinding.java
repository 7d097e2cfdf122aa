/*
 * Binds live_activity_push, whose only exposed view is the root FrameLayout itself, reachable
 * through both getRoot and the container field.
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

public final class LiveActivityPushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind sets both from the one root view.
   */
  @NonNull
  public final FrameLayout container;

  private LiveActivityPushBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params; attaching below requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.live_activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPushBinding bind(@NonNull View rootView) {
    // A runtime guard, since @NonNull does not stop a null from reaching here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the root itself is the container, so both constructor arguments are
    // the same view, and a non-FrameLayout root throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;
    return new LiveActivityPushBinding((FrameLayout) rootView, container);
  }
}
