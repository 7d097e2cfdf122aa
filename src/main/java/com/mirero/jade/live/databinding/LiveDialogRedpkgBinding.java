/*
 * Wraps the redpkg dialog layout, exposing a close image, two FrameLayout containers, an amount
 * text view and a receive view typed only as View. inflate creates the tree from
 * R.layout.live_dialog_redpkg and hands it to bind. bind checks the five children in field order
 * and builds the binding only if all are present; otherwise it throws, naming the first absent
 * one.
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

public final class LiveDialogRedpkgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout detailContainer;

  /**
   * Declared as View, so callers can attach listeners or toggle visibility but need a cast for
   * anything type-specific.
   */
  @NonNull
  public final View receiveRedpkg;

  @NonNull
  public final TextView redpkgAmount;

  @NonNull
  public final FrameLayout redpkgContainer;

  private LiveDialogRedpkgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout detailContainer, @NonNull View receiveRedpkg,
      @NonNull TextView redpkgAmount, @NonNull FrameLayout redpkgContainer) {
    this.rootView = rootView;
    this.close = close;
    this.detailContainer = detailContainer;
    this.receiveRedpkg = receiveRedpkg;
    this.redpkgAmount = redpkgAmount;
    this.redpkgContainer = redpkgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogRedpkgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogRedpkgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_redpkg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogRedpkgBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: if detailContainer is absent, close is found and id becomes R.id.detailContainer.
    // The break then skips the remaining three lookups, and the throw names detailContainer.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detailContainer;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.receiveRedpkg;
      View receiveRedpkg = ViewBindings.findChildViewById(rootView, id);
      if (receiveRedpkg == null) {
        break missingId;
      }

      id = R.id.redpkgAmount;
      TextView redpkgAmount = ViewBindings.findChildViewById(rootView, id);
      if (redpkgAmount == null) {
        break missingId;
      }

      id = R.id.redpkgContainer;
      FrameLayout redpkgContainer = ViewBindings.findChildViewById(rootView, id);
      if (redpkgContainer == null) {
        break missingId;
      }

      // Reached only when all five children were found and the root is a ConstraintLayout.
      return new LiveDialogRedpkgBinding((ConstraintLayout) rootView, close, detailContainer,
          receiveRedpkg, redpkgAmount, redpkgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
