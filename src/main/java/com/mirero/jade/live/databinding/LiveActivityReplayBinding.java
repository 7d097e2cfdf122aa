/*
 * Ties the replay screen's layout to typed references. Either inflate method builds the layout and
 * hands its root to bind, or a caller passes an existing root to bind directly. bind looks up the
 * close image and the short-video player by id and stores them, with the root, in final fields. A
 * layout missing either view makes bind throw, so a binding is never returned partly filled.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView;

public final class LiveActivityReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveReplayCloseIv;

  @NonNull
  public final ShortVideoPlayerView liveReplayVideoPlayer;

  private LiveActivityReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveReplayCloseIv, @NonNull ShortVideoPlayerView liveReplayVideoPlayer) {
    this.rootView = rootView;
    this.liveReplayCloseIv = liveReplayCloseIv;
    this.liveReplayVideoPlayer = liveReplayVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.live_activity_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityReplayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.liveReplayCloseIv;
      ImageView liveReplayCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (liveReplayCloseIv == null) {
        break missingId;
      }

      id = R.id.liveReplayVideoPlayer;
      ShortVideoPlayerView liveReplayVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (liveReplayVideoPlayer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LiveActivityReplayBinding((ConstraintLayout) rootView, liveReplayCloseIv,
          liveReplayVideoPlayer);
    }
    // Views are checked in field order, so if both are missing, only the close image's id is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
