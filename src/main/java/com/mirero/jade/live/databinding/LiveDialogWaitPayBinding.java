/*
 * Binds the live_dialog_wait_pay layout, whose top view is a FrameLayout, to eight typed children:
 * an info container, three auction text views, close and cover images, an inner ConstraintLayout
 * and a title. Instances come only from inflate or bind, and bind finds every child before the
 * constructor runs. The top view is kept in rootView_, while the public rootView field is a
 * separate child looked up by R.id.rootView.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveDialogWaitPayBinding implements ViewBinding {
  /**
   * The FrameLayout that getRoot returns; the trailing underscore keeps it apart from the public
   * rootView field, which names an inner child.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout auctionInfoContainer;

  @NonNull
  public final TextView auctionPay;

  @NonNull
  public final TextView auctionPrice;

  @NonNull
  public final TextView auctionTime;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  /**
   * A ConstraintLayout found below the root by R.id.rootView; it is not the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private LiveDialogWaitPayBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout auctionInfoContainer, @NonNull TextView auctionPay,
      @NonNull TextView auctionPrice, @NonNull TextView auctionTime, @NonNull ImageView close,
      @NonNull ImageView cover, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.auctionInfoContainer = auctionInfoContainer;
    this.auctionPay = auctionPay;
    this.auctionPrice = auctionPrice;
    this.auctionTime = auctionTime;
    this.close = close;
    this.cover = cover;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LiveDialogWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's FrameLayout itself, which bind needs for its cast;
    // attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.live_dialog_wait_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogWaitPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.auctionInfoContainer;
      ConstraintLayout auctionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoContainer == null) {
        break missingId;
      }

      id = R.id.auctionPay;
      TextView auctionPay = ViewBindings.findChildViewById(rootView, id);
      if (auctionPay == null) {
        break missingId;
      }

      id = R.id.auctionPrice;
      TextView auctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionPrice == null) {
        break missingId;
      }

      id = R.id.auctionTime;
      TextView auctionTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionTime == null) {
        break missingId;
      }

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

      // The parameter already uses the name rootView, so the child found by R.id.rootView is held
      // in rootView1 and passed as the constructor's rootView argument.
      id = R.id.rootView;
      ConstraintLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the outer view to be a FrameLayout; a ConstraintLayout root would throw
      // ClassCastException here, after every lookup has passed.
      return new LiveDialogWaitPayBinding((FrameLayout) rootView, auctionInfoContainer, auctionPay,
          auctionPrice, auctionTime, close, cover, rootView1, title);
    }
    // For example, if the first six views are found but the R.id.rootView child is missing, id
    // still holds R.id.rootView and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
