/*
 * Holds typed references into the publish-auction dialog layout: a close and a cover image, a
 * nested info ConstraintLayout, a progress bar, a publish text view, two price inputs and a
 * RecyclerView. A caller gets an instance through inflate, which builds the tree from
 * R.layout.live_dialog_publish_auction and then calls bind, or calls bind directly on a tree it
 * already has. bind looks up the eight children in field order and throws on the first one it
 * cannot find, so a binding never holds an absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveDialogPublishAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  /**
   * A nested ConstraintLayout, distinct from the root returned by getRoot even though both have
   * the same static type.
   */
  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishAuction;

  @NonNull
  public final EditText startPrice;

  @NonNull
  public final EditText stepPrice;

  @NonNull
  public final RecyclerView timeRecycler;

  private LiveDialogPublishAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull ConstraintLayout infoContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView publishAuction, @NonNull EditText startPrice, @NonNull EditText stepPrice,
      @NonNull RecyclerView timeRecycler) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.publishAuction = publishAuction;
    this.startPrice = startPrice;
    this.stepPrice = stepPrice;
    this.timeRecycler = timeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPublishAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root is created without parent-derived layout params and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPublishAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding root. The explicit addView below does it
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_publish_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPublishAuctionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order and each one sets id first. With both startPrice and stepPrice
    // absent, the message names startPrice only.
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

      id = R.id.startPrice;
      EditText startPrice = ViewBindings.findChildViewById(rootView, id);
      if (startPrice == null) {
        break missingId;
      }

      id = R.id.stepPrice;
      EditText stepPrice = ViewBindings.findChildViewById(rootView, id);
      if (stepPrice == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      // Both price fields are EditText views; this class does no parsing or checking of their
      // contents.
      return new LiveDialogPublishAuctionBinding((ConstraintLayout) rootView, close, cover,
          infoContainer, progressBar, publishAuction, startPrice, stepPrice, timeRecycler);
    }
    // Reached only through a break, with id naming the child that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
