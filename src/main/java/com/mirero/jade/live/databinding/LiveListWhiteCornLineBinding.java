/*
 * Wraps the live_list_white_corn_line layout, which has no child views to look up, so the binding
 * holds only its LinearLayout root.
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

public final class LiveListWhiteCornLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LiveListWhiteCornLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListWhiteCornLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListWhiteCornLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater returns the layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.live_list_white_corn_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListWhiteCornLineBinding bind(@NonNull View rootView) {
    // With no children to check, bind fails only on a null view, or at the cast when the root is
    // not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveListWhiteCornLineBinding((LinearLayout) rootView);
  }
}
