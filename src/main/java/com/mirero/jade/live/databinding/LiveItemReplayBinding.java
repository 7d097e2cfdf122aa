/*
 * Wraps the live_item_replay layout. The inflate overloads create the view tree, then bind finds
 * eight required child views under the ConstraintLayout root, and the private constructor stores
 * them as final public fields. Both inflate overloads end in bind, so every instance has passed
 * the same presence checks. If a child is absent, bind throws NullPointerException naming the
 * first one it could not find, rather than returning a partial binding.
 */
package com.mirero.jade.live.databinding;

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

import com.mirero.jade.live.R;

public final class LiveItemReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodCount;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView orderCount;

  @NonNull
  public final TextView pusherPhoneNum;

  @NonNull
  public final TextView sceneId;

  @NonNull
  public final TextView viewCount;

  private LiveItemReplayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goodCount,
      @NonNull ImageView liveCover, @NonNull TextView liveTime, @NonNull TextView liveTitle,
      @NonNull TextView orderCount, @NonNull TextView pusherPhoneNum,
      @NonNull TextView sceneId, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.goodCount = goodCount;
    this.liveCover = liveCover;
    this.liveTime = liveTime;
    this.liveTitle = liveTitle;
    this.orderCount = orderCount;
    this.pusherPhoneNum = pusherPhoneNum;
    this.sceneId = sceneId;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through the addView below, so bind receives the layout's own root whether or
    // not it is attached.
    View root = inflater.inflate(R.layout.live_item_replay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemReplayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when one returns null and break leaves the block,
    // id holds exactly that view's ID. Lookups run in field order: if both liveCover and viewCount
    // are absent, the error names liveCover.
    missingId: {
      id = R.id.goodCount;
      TextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveTime;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.pusherPhoneNum;
      TextView pusherPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (pusherPhoneNum == null) {
        break missingId;
      }

      id = R.id.sceneId;
      TextView sceneId = ViewBindings.findChildViewById(rootView, id);
      if (sceneId == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even though every child was found.
      return new LiveItemReplayBinding((ConstraintLayout) rootView, goodCount, liveCover, liveTime,
          liveTitle, orderCount, pusherPhoneNum, sceneId, viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
