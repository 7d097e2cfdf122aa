/*
 * Holds direct references to the header row's title text and right-hand text, built from the
 * home_item_header layout. Both inflate overloads end in bind, which looks up each required child
 * by id. It either returns a binding or throws naming the first id it could not find. getRoot
 * hands back the ConstraintLayout that callers add to the screen.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView rightTitleTv;

  private HomeItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerTv,
      @NonNull TextView rightTitleTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
    this.rightTitleTv = rightTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the view is added by hand below only when requested.
    View root = inflater.inflate(R.layout.home_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.headerTv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.rightTitleTv;
      TextView rightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleTv == null) {
        break missingId;
      }

      // The root is cast, so bind requires the layout's top element to be a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new HomeItemHeaderBinding((ConstraintLayout) rootView, headerTv, rightTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
