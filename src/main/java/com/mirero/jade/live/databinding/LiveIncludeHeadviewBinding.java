/*
 * Holds typed references to the views of the live_include_headview layout: a ConstraintLayout root
 * with a barrier, an image view and five text views. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing root to bind. Both paths end in bind, which
 * looks up every child by ID and builds the instance only when all seven are found. The fields are
 * final and set once in the private constructor, so a binding keeps the views that were present
 * when bind ran.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveIncludeHeadviewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, but it is still required, so
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView beautyIcon;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView viewCount;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LiveIncludeHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView beautyIcon, @NonNull TextView fansCount,
      @NonNull TextView followTv, @NonNull ImageView headView, @NonNull TextView nickName,
      @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.beautyIcon = beautyIcon;
    this.fansCount = fansCount;
    this.followTv = followTv;
    this.headView = headView;
    this.nickName = nickName;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveIncludeHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes get no parent
    // to build layout params from, and the caller must add the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveIncludeHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.live_include_headview, parent, false);
    if (attachToParent) {
      // The view is added here, after inflating, so it is attached at most once; parent has to be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveIncludeHeadviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // Lookups run in a fixed order and leave the block at the first null. For example, if headView
    // is missing, id holds R.id.headView when the block exits, and the nickName and viewCount
    // lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.beautyIcon;
      TextView beautyIcon = ViewBindings.findChildViewById(rootView, id);
      if (beautyIcon == null) {
        break missingId;
      }

      id = R.id.fansCount;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.headView;
      ImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here, after every lookup has succeeded.
      return new LiveIncludeHeadviewBinding((ConstraintLayout) rootView, barrier, beautyIcon,
          fansCount, followTv, headView, nickName, viewCount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
