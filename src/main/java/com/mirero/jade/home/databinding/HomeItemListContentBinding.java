/*
 * Exposes the views of the home_item_list_content row: description text, a ConstraintLayout Group,
 * the image, a shadow container, the type badge container and its text. Callers inflate it
 * standalone or under a parent, and both paths hand the new root to bind. bind resolves the six
 * children one by one and either builds the binding or throws naming the first absent id. getRoot
 * returns the same ConstraintLayout whose descendants the fields reference, so the fields stay
 * valid as long as that view tree is kept.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so changing it affects several children at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout shadowContainer;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final TextView typeText;

  private HomeItemListContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull Group group, @NonNull ImageView image, @NonNull FrameLayout shadowContainer,
      @NonNull FrameLayout typeContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.desc = desc;
    this.group = group;
    this.image = image;
    this.shadowContainer = shadowContainer;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand means the value passed to bind is always
    // the inflated root, never the parent.
    View root = inflater.inflate(R.layout.home_item_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemListContentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is looked up like any other child; a layout that drops it makes bind throw here
      // even if every visible view is present.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      FrameLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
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

      return new HomeItemListContentBinding((ConstraintLayout) rootView, desc, group, image,
          shadowContainer, typeContainer, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
