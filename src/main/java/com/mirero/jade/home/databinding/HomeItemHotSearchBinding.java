/*
 * Wraps the hot-search list row from home_item_hot_search, exposing its image, number text and a
 * plain text view as final fields. Creation always ends in bind, which resolves the three children
 * in the order image, number, text. It stops at the first missing one and reports its resource
 * name in a NullPointerException. The one-argument inflate builds a detached row with no parent.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotNumberIv;

  @NonNull
  public final TextView hotNumberTv;

  @NonNull
  public final TextView textView;

  private HomeItemHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hotNumberIv, @NonNull TextView hotNumberTv, @NonNull TextView textView) {
    this.rootView = rootView;
    this.hotNumberIv = hotNumberIv;
    this.hotNumberTv = hotNumberTv;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    // If both hotNumberIv and textView were absent, only hotNumberIv is named, because the checks
    // run top down.
    missingId: {
      id = R.id.hotNumberIv;
      ImageView hotNumberIv = ViewBindings.findChildViewById(rootView, id);
      if (hotNumberIv == null) {
        break missingId;
      }

      id = R.id.hotNumberTv;
      TextView hotNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (hotNumberTv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new HomeItemHotSearchBinding((ConstraintLayout) rootView, hotNumberIv, hotNumberTv,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
