/*
 * Wraps the live_item_live_list layout, a ConstraintLayout holding two text views and two image
 * views for a list row. Callers get an instance through inflate or bind; both reach bind, which
 * checks all four children before constructing, so every public field is non-null on any returned
 * instance. The fields are final and keep the references found at bind time.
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

public final class LiveItemLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveAuthorName;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final ImageView liveProfile;

  @NonNull
  public final TextView liveTitle;

  private LiveItemLiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveAuthorName, @NonNull ImageView liveCover,
      @NonNull ImageView liveProfile, @NonNull TextView liveTitle) {
    this.rootView = rootView;
    this.liveAuthorName = liveAuthorName;
    this.liveCover = liveCover;
    this.liveProfile = liveProfile;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_live_list, parent, false);
    // attachToParent true with a null parent fails here, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemLiveListBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order liveAuthorName, liveCover, liveProfile, liveTitle; for
    // example, if liveProfile and liveTitle are both absent, id is R.id.liveProfile when the block
    // breaks, and that is the name reported.
    missingId: {
      id = R.id.liveAuthorName;
      TextView liveAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (liveAuthorName == null) {
        break missingId;
      }

      id = R.id.liveCover;
      ImageView liveCover = ViewBindings.findChildViewById(rootView, id);
      if (liveCover == null) {
        break missingId;
      }

      id = R.id.liveProfile;
      ImageView liveProfile = ViewBindings.findChildViewById(rootView, id);
      if (liveProfile == null) {
        break missingId;
      }

      id = R.id.liveTitle;
      TextView liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires a ConstraintLayout.
      return new LiveItemLiveListBinding((ConstraintLayout) rootView, liveAuthorName, liveCover,
          liveProfile, liveTitle);
    }
    // getResourceName can itself throw if id is not a known resource, replacing the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
