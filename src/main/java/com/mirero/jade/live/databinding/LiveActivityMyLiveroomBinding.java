/*
 * Binds live_activity_my_liveroom, giving typed access to the liveManager, releaseNotice and
 * startLive text views and the liveRecycler list under a LinearLayout root. Both inflate overloads
 * share one path into bind. bind resolves all four children in field order and builds the holder
 * only when every one is found.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveActivityMyLiveroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveManager;

  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final TextView releaseNotice;

  @NonNull
  public final TextView startLive;

  private LiveActivityMyLiveroomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveManager, @NonNull RecyclerView liveRecycler,
      @NonNull TextView releaseNotice, @NonNull TextView startLive) {
    this.rootView = rootView;
    this.liveManager = liveManager;
    this.liveRecycler = liveRecycler;
    this.releaseNotice = releaseNotice;
    this.startLive = startLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityMyLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityMyLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attaching waits until after inflation.
    View root = inflater.inflate(R.layout.live_activity_my_liveroom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityMyLiveroomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, after any break, it still identifies the child
    // that was missing.
    missingId: {
      id = R.id.liveManager;
      TextView liveManager = ViewBindings.findChildViewById(rootView, id);
      if (liveManager == null) {
        break missingId;
      }

      id = R.id.liveRecycler;
      // A view found under this id must be a RecyclerView; otherwise the assignment throws
      // ClassCastException rather than taking the missing-view path.
      RecyclerView liveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycler == null) {
        break missingId;
      }

      id = R.id.releaseNotice;
      TextView releaseNotice = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotice == null) {
        break missingId;
      }

      id = R.id.startLive;
      TextView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for the cast.
      return new LiveActivityMyLiveroomBinding((LinearLayout) rootView, liveManager, liveRecycler,
          releaseNotice, startLive);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
