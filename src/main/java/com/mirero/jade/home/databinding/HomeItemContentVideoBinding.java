/*
 * Binds the home_item_content_video layout, which must hold a TextView and a HomeItemVideoPlayer
 * under a ConstraintLayout root. inflate produces the tree and bind looks up both children by id,
 * returning a binding only when both are found.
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
import com.mirero.jade.home.view.HomeItemVideoPlayer;

public final class HomeItemContentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final HomeItemVideoPlayer homeVideoView;

  private HomeItemContentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull HomeItemVideoPlayer homeVideoView) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.homeVideoView = homeVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attachment is deferred, so the layout root rather than
    // the parent is passed to bind.
    View root = inflater.inflate(R.layout.home_item_content_video, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemContentVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names contentText or homeVideoView, whichever failed first.
    int id;
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.homeVideoView;
      HomeItemVideoPlayer homeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (homeVideoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new HomeItemContentVideoBinding((ConstraintLayout) rootView, contentText,
          homeVideoView);
    }
    // If contentText is found but homeVideoView is not, the message ends in ":id/homeVideoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
