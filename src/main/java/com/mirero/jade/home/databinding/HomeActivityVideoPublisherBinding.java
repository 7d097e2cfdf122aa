/*
 * Binds the home_activity_video_publisher layout: a FrameLayout root holding a second FrameLayout,
 * an ImageView, a TextView and a RecyclerView, all required. inflate builds the tree and defers to
 * bind. bind finds each view by id and either returns the binding or throws with the name of the
 * first missing view.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeActivityVideoPublisherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * backBtn is a FrameLayout separate from the root FrameLayout; getRoot returns only the root.
   */
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView worksRecyclerView;

  private HomeActivityVideoPublisherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backBtn, @NonNull ImageView backIv, @NonNull TextView emptyTv,
      @NonNull RecyclerView worksRecyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backIv = backIv;
    this.emptyTv = emptyTv;
    this.worksRecyclerView = worksRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityVideoPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityVideoPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout parameters. addView attaches
    // the root afterwards on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_video_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityVideoPublisherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order is backBtn, backIv, emptyTv, worksRecyclerView. The first null lookup breaks out
    // with id still holding that view's id.
    missingId: {
      id = R.id.backBtn;
      FrameLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.worksRecyclerView;
      RecyclerView worksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (worksRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a FrameLayout fails the
      // cast.
      return new HomeActivityVideoPublisherBinding((FrameLayout) rootView, backBtn, backIv, emptyTv,
          worksRecyclerView);
    }
    // For example, a missing emptyTv stops after two successful lookups and reports emptyTv's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
