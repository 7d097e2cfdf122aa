/*
 * Holds typed references to the views of the home_tab_home layout: a plain View named line and two
 * text views, tabDesc and tabTitle, under a FrameLayout root. inflate builds the tree and bind
 * resolves the three children by id, returning a holder only when every one was found.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeTabHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this id binds without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tabDesc;

  @NonNull
  public final TextView tabTitle;

  private HomeTabHomeBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull TextView tabDesc, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tabDesc = tabDesc;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is line, tabDesc, tabTitle. If tabDesc is missing, the break leaves id as R.id.tabDesc
    // and tabTitle is not searched.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabDesc;
      TextView tabDesc = ViewBindings.findChildViewById(rootView, id);
      if (tabDesc == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root class throws ClassCastException.
      return new HomeTabHomeBinding((FrameLayout) rootView, line, tabDesc, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
