/*
 * Binds the empty auction-user item layout, which has no child views bound by id, so the binding
 * only exposes its FrameLayout root. inflate delegates to bind, which checks for null and then
 * casts.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.live.R;

public final class LiveItemAuctionUserEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LiveItemAuctionUserEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAuctionUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemAuctionUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_item_auction_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAuctionUserEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and it throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new LiveItemAuctionUserEmptyBinding((FrameLayout) rootView);
  }
}
