/*
 * Wraps the live_activity_manager layout so callers reach its root LinearLayout and its
 * RecyclerView through typed fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and route it through bind. bind looks up the one required child and constructs the
 * holder, and it can also be called directly on a tree inflated elsewhere.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveActivityManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRecycler;

  private LiveActivityManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRecycler) {
    this.rootView = rootView;
    this.infoRecycler = infoRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater size the root with the
    // parent's layout params and leaves attaching to the next step. When attachToParent is true,
    // parent must be non-null or addView fails on null.
    View root = inflater.inflate(R.layout.live_activity_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityManagerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return, so control reaches the code below only
    // when a lookup failed, with id still holding the failing view's id.
    missingId: {
      id = R.id.infoRecycler;
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiveActivityManagerBinding((LinearLayout) rootView, infoRecycler);
    }
    // getResourceName yields a name of the form "package:id/infoRecycler", which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
