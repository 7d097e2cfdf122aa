/*
 * Binds the crow item layout, whose six required children include a ProgressBar and a nested
 * RecyclerView alongside text and image views. bind looks each one up by ID in turn and builds the
 * holder only when all are present. Otherwise it throws with the resource name of the first one
 * missing. Both inflate overloads route through bind.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class UiHomeItemCrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crowNum;

  @NonNull
  public final ProgressBar crowProgress;

  @NonNull
  public final TextView crowText;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView tagRecycler;

  private UiHomeItemCrowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView crowNum,
      @NonNull ProgressBar crowProgress, @NonNull TextView crowText, @NonNull ImageView goodImg,
      @NonNull TextView goodName, @NonNull RecyclerView tagRecycler) {
    this.rootView = rootView;
    this.crowNum = crowNum;
    this.crowProgress = crowProgress;
    this.crowText = crowText;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.tagRecycler = tagRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. Adding it to
    // parent is a separate, optional step.
    View root = inflater.inflate(R.layout.ui_home_item_crow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemCrowBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the child that was
    // null. For example, a layout lacking crowProgress fails with that name even if later children
    // exist, since later ones are never checked.
    missingId: {
      id = R.id.crowNum;
      TextView crowNum = ViewBindings.findChildViewById(rootView, id);
      if (crowNum == null) {
        break missingId;
      }

      id = R.id.crowProgress;
      ProgressBar crowProgress = ViewBindings.findChildViewById(rootView, id);
      if (crowProgress == null) {
        break missingId;
      }

      id = R.id.crowText;
      TextView crowText = ViewBindings.findChildViewById(rootView, id);
      if (crowText == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      // The root cast happens last here. A root that is not a ConstraintLayout throws
      // ClassCastException only after all six children were found.
      return new UiHomeItemCrowBinding((ConstraintLayout) rootView, crowNum, crowProgress, crowText,
          goodImg, goodName, tagRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
