/*
 * Wraps the live_item_living layout, a ConstraintLayout with a liveCover image and two text views,
 * liveTitle and viewCount. Both inflate overloads funnel into bind, which also serves views
 * inflated by other code; bind resolves each child in declaration order and returns an instance
 * only if none is missing.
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

public final class LiveItemLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final TextView viewCount;

  private LiveItemLivingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liveCover,
      @NonNull TextView liveTitle, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.liveCover = liveCover;
    this.liveTitle = liveTitle;
    this.viewCount = viewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps only its own layout attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_living, parent, false);
    // Adding after inflating gives the same attached result as attachToRoot true, while keeping
    // the inflated root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLivingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of early returns: any null lookup jumps past the
    // constructor to the error path with id naming the missing child.
    missingId: {
      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new LiveItemLivingBinding((ConstraintLayout) rootView, liveCover, liveTitle,
          viewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, such as package:id/viewCount, when only viewCount
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
