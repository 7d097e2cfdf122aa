/*
 * Binds the app_video_player layout, rooted in a RelativeLayout, to final fields for a seek bar,
 * two TextViews, two ImageViews, a plain View and a TXCloudVideoView. inflate loads the layout and
 * hands it to bind, which looks up seven children by id and throws an exception naming the first
 * missing one. The public rootView field is not filled by a child lookup; it receives the root
 * itself, so rootView and getRoot() return the same RelativeLayout.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.jade.R;

public final class AppVideoPlayerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final ImageView playVideoIv;

  /**
   * Not a separate child: bind fills it with the root view, so it equals rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView videoDurationTv;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final TXCloudVideoView videoView;

  private AppVideoPlayerBinding(@NonNull RelativeLayout rootLayout, @NonNull View bottomSpecView,
      @NonNull TextView currentTimeTv, @NonNull ImageView playVideoIv,
      @NonNull RelativeLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView videoDurationTv, @NonNull ImageView videoImageView,
      @NonNull TXCloudVideoView videoView) {
    this.rootLayout = rootLayout;
    this.bottomSpecView = bottomSpecView;
    this.currentTimeTv = currentTimeTv;
    this.playVideoIv = playVideoIv;
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.videoDurationTv = videoDurationTv;
    this.videoImageView = videoImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the RelativeLayout root that bind
    // expects; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.currentTimeTv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.playVideoIv;
      ImageView playVideoIv = ViewBindings.findChildViewById(rootView, id);
      if (playVideoIv == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast and reused for the rootView field, so no null
      // check is needed. A root that is not a RelativeLayout throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.videoDurationTv;
      TextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast a second time for rootLayout, so both arguments are the same object.
      return new AppVideoPlayerBinding((RelativeLayout) rootView, bottomSpecView, currentTimeTv,
          playVideoIv, rootView_, seekBar, videoDurationTv, videoImageView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
