/*
 * Holds the six views of the ui_live_item_view layout, two ImageViews and four TextViews, in typed
 * final fields. Both inflate overloads funnel into bind, which resolves the children by id in a
 * fixed order and constructs the binding only when all six exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.mirero.jade.ui.databinding;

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

import com.mirero.jade.ui.R;

public final class UiLiveItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveItemCoverIv;

  /**
   * Typed as TextView, so the layout element with this id must be a TextView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView liveItemLocationIv;

  @NonNull
  public final ImageView liveItemProfileIv;

  @NonNull
  public final TextView liveItemShopName;

  @NonNull
  public final TextView liveItemTitleTv;

  @NonNull
  public final TextView liveItemWatchTv;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private UiLiveItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveItemCoverIv, @NonNull TextView liveItemLocationIv,
      @NonNull ImageView liveItemProfileIv, @NonNull TextView liveItemShopName,
      @NonNull TextView liveItemTitleTv, @NonNull TextView liveItemWatchTv) {
    this.rootView = rootView;
    this.liveItemCoverIv = liveItemCoverIv;
    this.liveItemLocationIv = liveItemLocationIv;
    this.liveItemProfileIv = liveItemProfileIv;
    this.liveItemShopName = liveItemShopName;
    this.liveItemTitleTv = liveItemTitleTv;
    this.liveItemWatchTv = liveItemWatchTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without being returned, so root is always this
    // layout's root.
    View root = inflater.inflate(R.layout.ui_live_item_view, parent, false);
    if (attachToParent) {
      // Needs parent non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLiveItemViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // A null from any lookup leaves the block early, skipping later lookups and the constructor.
    missingId: {
      id = R.id.liveItemCoverIv;
      ImageView liveItemCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemCoverIv == null) {
        break missingId;
      }

      id = R.id.liveItemLocationIv;
      TextView liveItemLocationIv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemLocationIv == null) {
        break missingId;
      }

      id = R.id.liveItemProfileIv;
      ImageView liveItemProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemProfileIv == null) {
        break missingId;
      }

      id = R.id.liveItemShopName;
      TextView liveItemShopName = ViewBindings.findChildViewById(rootView, id);
      if (liveItemShopName == null) {
        break missingId;
      }

      id = R.id.liveItemTitleTv;
      TextView liveItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemTitleTv == null) {
        break missingId;
      }

      id = R.id.liveItemWatchTv;
      TextView liveItemWatchTv = ViewBindings.findChildViewById(rootView, id);
      if (liveItemWatchTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root element is not a ConstraintLayout.
      return new UiLiveItemViewBinding((ConstraintLayout) rootView, liveItemCoverIv,
          liveItemLocationIv, liveItemProfileIv, liveItemShopName, liveItemTitleTv, liveItemWatchTv);
    }
    // E.g. with liveItemWatchTv absent, the first five lookups succeed, id ends as
    // R.id.liveItemWatchTv, and the message names it as package:id/liveItemWatchTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
