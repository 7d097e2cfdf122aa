/*
 * Binds the home_item_fresh_man layout, whose ConstraintLayout root must contain a LinearLayout
 * and an ImageView with the ids looked up below. inflate builds the tree and passes its root to
 * bind, which returns a fully set binding or throws, naming the first missing id.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemFreshManBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView freshManBgIv;

  private HomeItemFreshManBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView freshManBgIv) {
    this.rootView = rootView;
    this.container = container;
    this.freshManBgIv = freshManBgIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFreshManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFreshManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params and
    // keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.home_item_fresh_man, parent, false);
    // A null parent here causes NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFreshManBinding bind(@NonNull View rootView) {
    // Always names the last id checked, which after a break is the missing one.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.freshManBgIv;
      ImageView freshManBgIv = ViewBindings.findChildViewById(rootView, id);
      if (freshManBgIv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new HomeItemFreshManBinding((ConstraintLayout) rootView, container, freshManBgIv);
    }
    // If container is absent, id is still R.id.container, because the freshManBgIv lookup never
    // ran, and the message ends in ":id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
