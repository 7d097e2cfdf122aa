/*
 * Gives typed access to the seller_activity_storewx layout, holding its root ConstraintLayout and
 * seven children: a LinearLayout, five TextViews and a TitleBar. inflate always builds the view
 * unattached and then calls bind. bind resolves the seven ids in field order and builds the
 * instance only if all are present; otherwise it throws a NullPointerException naming the first
 * missing one.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityStorewxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shareItemView;

  @NonNull
  public final TextView shareMoreTv;

  @NonNull
  public final TextView shareSaveTv;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TextView shareWxFriendTv;

  @NonNull
  public final TextView shareWxTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and unchecked, because bind has already null-checked every argument.
   */
  private SellerActivityStorewxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shareItemView, @NonNull TextView shareMoreTv,
      @NonNull TextView shareSaveTv, @NonNull TextView shareView, @NonNull TextView shareWxFriendTv,
      @NonNull TextView shareWxTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.shareItemView = shareItemView;
    this.shareMoreTv = shareMoreTv;
    this.shareSaveTv = shareSaveTv;
    this.shareView = shareView;
    this.shareWxFriendTv = shareWxFriendTv;
    this.shareWxTv = shareWxTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityStorewxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityStorewxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when parent is given; the
    // addView below attaches it only on request and would fail on a null parent.
    View root = inflater.inflate(R.layout.seller_activity_storewx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityStorewxBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // with id still set to the failed lookup, for example R.id.shareView if that is the first view
    // not found below the root.
    missingId: {
      id = R.id.shareItemView;
      LinearLayout shareItemView = ViewBindings.findChildViewById(rootView, id);
      if (shareItemView == null) {
        break missingId;
      }

      id = R.id.shareMoreTv;
      TextView shareMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (shareMoreTv == null) {
        break missingId;
      }

      id = R.id.shareSaveTv;
      TextView shareSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (shareSaveTv == null) {
        break missingId;
      }

      id = R.id.shareView;
      TextView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.shareWxFriendTv;
      TextView shareWxFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxFriendTv == null) {
        break missingId;
      }

      id = R.id.shareWxTv;
      TextView shareWxTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWxTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Only reached once all seven lookups have returned views; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new SellerActivityStorewxBinding((ConstraintLayout) rootView, shareItemView,
          shareMoreTv, shareSaveTv, shareView, shareWxFriendTv, shareWxTv, titleBar);
    }
    // The message carries the resource name rather than the bare integer, so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
