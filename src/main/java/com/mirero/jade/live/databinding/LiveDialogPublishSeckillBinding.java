/*
 * Binds the seckill publish dialog layout to nine typed fields: close and cover images, three
 * EditText inputs (goodNum, goodOriginalPrice, secKillPrice), an info container, a progress bar, a
 * publish text view and a RecyclerView. inflate builds the tree from
 * R.layout.live_dialog_publish_seckill and delegates to bind. bind walks the children in field
 * order, stops at the first one that is absent, and reports it by resource name in a
 * NullPointerException. Several ids are shared with the auction dialog, yet each binding searches
 * only within its own root.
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

public final class LiveDialogPublishSeckillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  /**
   * goodNum, goodOriginalPrice and secKillPrice are plain EditText references; this class sets no
   * input type or limits on them.
   */
  @NonNull
  public final EditText goodNum;

  @NonNull
  public final EditText goodOriginalPrice;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView publishAuction;

  @NonNull
  public final EditText secKillPrice;

  /**
   * The auction binding also uses R.id.timeRecycler, so that id must exist in both layouts for
   * both binds to succeed.
   */
  @NonNull
  public final RecyclerView timeRecycler;

  private LiveDialogPublishSeckillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView cover, @NonNull EditText goodNum,
      @NonNull EditText goodOriginalPrice, @NonNull ConstraintLayout infoContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView publishAuction,
      @NonNull EditText secKillPrice, @NonNull RecyclerView timeRecycler) {
    this.rootView = rootView;
    this.close = close;
    this.cover = cover;
    this.goodNum = goodNum;
    this.goodOriginalPrice = goodOriginalPrice;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.publishAuction = publishAuction;
    this.secKillPrice = secKillPrice;
    this.timeRecycler = timeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPublishSeckillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPublishSeckillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which leaves attaching to the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_publish_seckill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPublishSeckillBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Nine lookups run in field order. Because id is overwritten before each one, the reported id
    // is always the earliest absent one.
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

      id = R.id.goodNum;
      EditText goodNum = ViewBindings.findChildViewById(rootView, id);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.goodOriginalPrice;
      EditText goodOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodOriginalPrice == null) {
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

      id = R.id.secKillPrice;
      EditText secKillPrice = ViewBindings.findChildViewById(rootView, id);
      if (secKillPrice == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      // All nine references are non-null by this point, matching the @NonNull fields.
      return new LiveDialogPublishSeckillBinding((ConstraintLayout) rootView, close, cover,
          goodNum, goodOriginalPrice, infoContainer, progressBar, publishAuction, secKillPrice,
          timeRecycler);
    }
    // The message joins the fixed prefix with the id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
