/*
 * Binds the personal-order dialog layout to typed fields: close and cover images, an info
 * container, an order price input, a progress bar, a publish text view, a HeadView and a user name
 * text view. Instances come only from bind, either directly or through inflate, which inflates
 * R.layout.live_dialog_publish_personal_order and passes the root on. bind resolves each required
 * child in field order, and an absent child aborts with a NullPointerException naming it.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.HeadView;

public final class LiveDialogPublishPersonalOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final EditText orderPrice;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same R.id.publishAuction used by the other publish dialogs. Lookups are scoped to
   * this binding's root, so views in other dialogs do not interfere.
   */
  @NonNull
  public final TextView publishAuction;

  /**
   * The binding only stores this HeadView reference and calls nothing on it.
   */
  @NonNull
  public final HeadView userHead;

  @NonNull
  public final TextView userName;

  private LiveDialogPublishPersonalOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull ConstraintLayout infoContainer, @NonNull EditText orderPrice,
      @NonNull ProgressBar progressBar, @NonNull TextView publishAuction,
      @NonNull HeadView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.infoContainer = infoContainer;
    this.orderPrice = orderPrice;
    this.progressBar = progressBar;
    this.publishAuction = publishAuction;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPublishPersonalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPublishPersonalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_publish_personal_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPublishPersonalOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: a layout lacking only userName passes the first seven lookups, leaves id at
    // R.id.userName, and breaks to the throw below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      EditText orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publishAuction;
      TextView publishAuction = ViewBindings.findChildViewById(rootView, id);
      if (publishAuction == null) {
        break missingId;
      }

      id = R.id.userHead;
      HeadView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout.
      return new LiveDialogPublishPersonalOrderBinding((ConstraintLayout) rootView, close, cover,
          infoContainer, orderPrice, progressBar, publishAuction, userHead, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
