/*
 * Wraps the app_item_video_tab layout, whose root is a FrameLayout, with final references to
 * twelve child views. Among them are a ShortVideoPlayerView and several LinearLayout containers
 * with their ImageView and TextView children. Inflation through either inflate overload ends in
 * bind, which callers may also invoke on a view tree they inflated themselves. bind finds each
 * child by resource id, one after another, and aborts with an exception naming the first id it
 * cannot find, so any instance returned has all twelve references set.
 */
package com.mirero.jade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.R;
import com.mirero.jade.ui.widget.video.ShortVideoPlayerView;

public final class AppItemVideoTabBinding implements ViewBinding {
  /**
   * Private root; callers attach or inspect the whole tree through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout videoTabActionGroup;

  @NonNull
  public final LinearLayout videoTabCollectContainer;

  @NonNull
  public final ImageView videoTabCollectIv;

  @NonNull
  public final TextView videoTabCollectTv;

  @NonNull
  public final LinearLayout videoTabCommentContainer;

  @NonNull
  public final TextView videoTabCommentTv;

  @NonNull
  public final LinearLayout videoTabLikeContainer;

  @NonNull
  public final ImageView videoTabLikeIv;

  @NonNull
  public final TextView videoTabLikeTv;

  @NonNull
  public final ShortVideoPlayerView videoTabPlayer;

  @NonNull
  public final LinearLayout videoTabShareContainer;

  @NonNull
  public final TextView videoTabShareTv;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private AppItemVideoTabBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout videoTabActionGroup, @NonNull LinearLayout videoTabCollectContainer,
      @NonNull ImageView videoTabCollectIv, @NonNull TextView videoTabCollectTv,
      @NonNull LinearLayout videoTabCommentContainer, @NonNull TextView videoTabCommentTv,
      @NonNull LinearLayout videoTabLikeContainer, @NonNull ImageView videoTabLikeIv,
      @NonNull TextView videoTabLikeTv, @NonNull ShortVideoPlayerView videoTabPlayer,
      @NonNull LinearLayout videoTabShareContainer, @NonNull TextView videoTabShareTv) {
    this.rootView = rootView;
    this.videoTabActionGroup = videoTabActionGroup;
    this.videoTabCollectContainer = videoTabCollectContainer;
    this.videoTabCollectIv = videoTabCollectIv;
    this.videoTabCollectTv = videoTabCollectTv;
    this.videoTabCommentContainer = videoTabCommentContainer;
    this.videoTabCommentTv = videoTabCommentTv;
    this.videoTabLikeContainer = videoTabLikeContainer;
    this.videoTabLikeIv = videoTabLikeIv;
    this.videoTabLikeTv = videoTabLikeTv;
    this.videoTabPlayer = videoTabPlayer;
    this.videoTabShareContainer = videoTabShareContainer;
    this.videoTabShareTv = videoTabShareTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemVideoTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root is standalone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemVideoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the new FrameLayout root, which bind and its
    // root cast require; the parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.app_item_video_tab, parent, false);
    if (attachToParent) {
      // Adds the root manually when asked; callers that pass true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemVideoTabBinding bind(@NonNull View rootView) {
    // Last id attempted; the failure path reads it after the labeled block.
    int id;
    // Lookups run in field order, and a break on any of them jumps to the throw, so with
    // videoTabLikeIv and videoTabShareTv both absent the message names videoTabLikeIv.
    missingId: {
      id = R.id.videoTabActionGroup;
      LinearLayout videoTabActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoTabActionGroup == null) {
        break missingId;
      }

      id = R.id.videoTabCollectContainer;
      LinearLayout videoTabCollectContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCollectContainer == null) {
        break missingId;
      }

      id = R.id.videoTabCollectIv;
      ImageView videoTabCollectIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCollectIv == null) {
        break missingId;
      }

      id = R.id.videoTabCollectTv;
      TextView videoTabCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCollectTv == null) {
        break missingId;
      }

      id = R.id.videoTabCommentContainer;
      LinearLayout videoTabCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCommentContainer == null) {
        break missingId;
      }

      id = R.id.videoTabCommentTv;
      TextView videoTabCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCommentTv == null) {
        break missingId;
      }

      id = R.id.videoTabLikeContainer;
      LinearLayout videoTabLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLikeContainer == null) {
        break missingId;
      }

      id = R.id.videoTabLikeIv;
      ImageView videoTabLikeIv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLikeIv == null) {
        break missingId;
      }

      id = R.id.videoTabLikeTv;
      TextView videoTabLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLikeTv == null) {
        break missingId;
      }

      id = R.id.videoTabPlayer;
      // The generic lookup result is cast to ShortVideoPlayerView on assignment, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      ShortVideoPlayerView videoTabPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoTabPlayer == null) {
        break missingId;
      }

      id = R.id.videoTabShareContainer;
      LinearLayout videoTabShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTabShareContainer == null) {
        break missingId;
      }

      id = R.id.videoTabShareTv;
      TextView videoTabShareTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTabShareTv == null) {
        break missingId;
      }

      // Reached only when all twelve views are found; the FrameLayout cast fails if the layout's
      // root is of another type.
      return new AppItemVideoTabBinding((FrameLayout) rootView, videoTabActionGroup,
          videoTabCollectContainer, videoTabCollectIv, videoTabCollectTv, videoTabCommentContainer,
          videoTabCommentTv, videoTabLikeContainer, videoTabLikeIv, videoTabLikeTv, videoTabPlayer,
          videoTabShareContainer, videoTabShareTv);
    }
    // Converts the failing int id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
