/*
 * Binds the live_dialog_send_redpkg layout to nine typed children: two text inputs, a progress
 * bar, a time list, two inner containers, a close image and two text views. Both inflate overloads
 * build the tree and pass it to bind, which is also the entry point for a tree inflated elsewhere.
 * Bind resolves every child before constructing the object, and getRoot returns the root it was
 * given, held as a ConstraintLayout.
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

public final class LiveDialogSendRedpkgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout redNumContainer;

  /**
   * The binding only holds this input; it neither reads nor checks what is typed into it, and the
   * same goes for redpkgPrice.
   */
  @NonNull
  public final EditText redpkgNum;

  @NonNull
  public final EditText redpkgPrice;

  @NonNull
  public final TextView redpkgTips;

  @NonNull
  public final TextView sendRedpkg;

  @NonNull
  public final RecyclerView timeRecycler;

  private LiveDialogSendRedpkgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout infoContainer, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout redNumContainer, @NonNull EditText redpkgNum,
      @NonNull EditText redpkgPrice, @NonNull TextView redpkgTips, @NonNull TextView sendRedpkg,
      @NonNull RecyclerView timeRecycler) {
    this.rootView = rootView;
    this.close = close;
    this.infoContainer = infoContainer;
    this.progressBar = progressBar;
    this.redNumContainer = redNumContainer;
    this.redpkgNum = redpkgNum;
    this.redpkgPrice = redpkgPrice;
    this.redpkgTips = redpkgTips;
    this.sendRedpkg = sendRedpkg;
    this.timeRecycler = timeRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogSendRedpkgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container; use the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogSendRedpkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; when attachToParent is true
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_dialog_send_redpkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogSendRedpkgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup fails on
      // this first lookup and the message names the close ID.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.redNumContainer;
      ConstraintLayout redNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (redNumContainer == null) {
        break missingId;
      }

      id = R.id.redpkgNum;
      EditText redpkgNum = ViewBindings.findChildViewById(rootView, id);
      if (redpkgNum == null) {
        break missingId;
      }

      id = R.id.redpkgPrice;
      EditText redpkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (redpkgPrice == null) {
        break missingId;
      }

      id = R.id.redpkgTips;
      TextView redpkgTips = ViewBindings.findChildViewById(rootView, id);
      if (redpkgTips == null) {
        break missingId;
      }

      id = R.id.sendRedpkg;
      TextView sendRedpkg = ViewBindings.findChildViewById(rootView, id);
      if (sendRedpkg == null) {
        break missingId;
      }

      id = R.id.timeRecycler;
      RecyclerView timeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (timeRecycler == null) {
        break missingId;
      }

      return new LiveDialogSendRedpkgBinding((ConstraintLayout) rootView, close, infoContainer,
          progressBar, redNumContainer, redpkgNum, redpkgPrice, redpkgTips, sendRedpkg,
          timeRecycler);
    }
    // Here id holds the last ID assigned before the failed lookup; if every view through
    // sendRedpkg is found but timeRecycler is not, the message names timeRecycler. Lookups run in
    // this fixed order, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
