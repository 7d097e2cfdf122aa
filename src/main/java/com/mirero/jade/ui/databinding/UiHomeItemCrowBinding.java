/*
 * Holds the nine views of the ui_home_item_crow layout, including a CrowProgress and a
 * RecyclerView, in typed final fields. The inflate overloads create the view tree and pass its
 * root to bind, which resolves each child by id in declaration order and constructs the binding
 * only once all nine are found. The first id that resolves to nothing is turned into its resource
 * name and thrown as a NullPointerException, so nothing is partly bound.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;
import com.mirero.jade.ui.widget.CrowProgress;

/**
 * getRoot returns the very view passed to bind, not a copy, so the binding and the inflated tree
 * share the same view objects.
 */
public final class UiHomeItemCrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView crowNum;

  /**
   * Typed as CrowProgress, so the view with this id in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CrowProgress crowProgress;

  @NonNull
  public final TextView crowText;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final Space spacer;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final TextView typeText;

  private UiHomeItemCrowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView crowNum,
      @NonNull CrowProgress crowProgress, @NonNull TextView crowText, @NonNull ImageView goodImg,
      @NonNull TextView goodName, @NonNull Space spacer, @NonNull RecyclerView tagRecycler,
      @NonNull FrameLayout typeContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.crowNum = crowNum;
    this.crowProgress = crowProgress;
    this.crowText = crowText;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.spacer = spacer;
    this.tagRecycler = tagRecycler;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiHomeItemCrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent only for layout params and attached separately below, so
    // root stays the layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.ui_home_item_crow, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiHomeItemCrowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; on the first null the block is left via break with id naming the
    // missing view.
    missingId: {
      id = R.id.crowNum;
      TextView crowNum = ViewBindings.findChildViewById(rootView, id);
      if (crowNum == null) {
        break missingId;
      }

      id = R.id.crowProgress;
      CrowProgress crowProgress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tagRecycler;
      RecyclerView tagRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      FrameLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field carry
      // NonNull.
      return new UiHomeItemCrowBinding((ConstraintLayout) rootView, crowNum, crowProgress, crowText,
          goodImg, goodName, spacer, tagRecycler, typeContainer, typeText);
    }
    // E.g. a layout lacking tagRecycler passes the first six lookups, sets id to R.id.tagRecycler,
    // breaks, and reports that id by its resource name; typeContainer and typeText are then never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
