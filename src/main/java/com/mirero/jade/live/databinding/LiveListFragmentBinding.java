/*
 * Wraps the live_list_fragment layout. bind locates five required views under the ConstraintLayout
 * root (two ImageViews, a RelativeLayout, a YztRefreshLayout and a RecyclerView) and stores them
 * in final fields. Both inflate overloads end in bind, so a returned binding always holds every
 * view. A missing view produces a NullPointerException naming its resource ID.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class LiveListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveListAvatarIv;

  @NonNull
  public final RelativeLayout liveListHeader;

  @NonNull
  public final YztRefreshLayout liveListRefreshLayout;

  @NonNull
  public final RecyclerView liveListRv;

  @NonNull
  public final ImageView liveListTimeIv;

  private LiveListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveListAvatarIv, @NonNull RelativeLayout liveListHeader,
      @NonNull YztRefreshLayout liveListRefreshLayout, @NonNull RecyclerView liveListRv,
      @NonNull ImageView liveListTimeIv) {
    this.rootView = rootView;
    this.liveListAvatarIv = liveListAvatarIv;
    this.liveListHeader = liveListHeader;
    this.liveListRefreshLayout = liveListRefreshLayout;
    this.liveListRv = liveListRv;
    this.liveListTimeIv = liveListTimeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached. With no parent,
    // the inflater creates no layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens in one place below. This way the
    // view given to bind is the inflated root itself and not the parent, which the inflater would
    // return if it attached.
    View root = inflater.inflate(R.layout.live_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.liveListAvatarIv;
      ImageView liveListAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (liveListAvatarIv == null) {
        break missingId;
      }

      id = R.id.liveListHeader;
      RelativeLayout liveListHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveListHeader == null) {
        break missingId;
      }

      id = R.id.liveListRefreshLayout;
      // The lookup is typed by this assignment, so the view found under this ID must be a
      // YztRefreshLayout; otherwise a ClassCastException is thrown.
      YztRefreshLayout liveListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.liveListRv;
      RecyclerView liveListRv = ViewBindings.findChildViewById(rootView, id);
      if (liveListRv == null) {
        break missingId;
      }

      id = R.id.liveListTimeIv;
      ImageView liveListTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (liveListTimeIv == null) {
        break missingId;
      }

      return new LiveListFragmentBinding((ConstraintLayout) rootView, liveListAvatarIv,
          liveListHeader, liveListRefreshLayout, liveListRv, liveListTimeIv);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null. The first
    // of the five views, in field order, that is absent is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
