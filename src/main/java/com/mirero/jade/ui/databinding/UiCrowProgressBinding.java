/*
 * Typed holder for the ui_crow_progress layout: a ConstraintLayout root with a ProgressBar and a
 * TextView, reached through progressBar and progressTv. inflate creates the views and hands them
 * to bind. bind can also be called on a root inflated by other means.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

/**
 * Binds the ui_crow_progress layout: a progress bar with its percentage text, laid out in a ConstraintLayout.
 */
public final class UiCrowProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  private UiCrowProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCrowProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCrowProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate arrives here with a null parent and no attaching, which leaves
    // placing the root to the caller.
    View root = inflater.inflate(R.layout.ui_crow_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCrowProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first. If progressBar is missing, the block is left with its id;
    // otherwise a missing progressTv is reported instead.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      return new UiCrowProgressBinding((ConstraintLayout) rootView, progressBar, progressTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // NullPointerException carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
