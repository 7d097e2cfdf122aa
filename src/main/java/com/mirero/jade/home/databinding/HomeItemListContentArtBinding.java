/*
 * Binds the art list item laid out in home_item_list_content_art, giving callers its description,
 * title, image, type badge container and badge text. Every construction path goes from inflate to
 * bind to the private constructor, so a returned binding always has all five views non-null. bind
 * checks children in a fixed order and turns the first failed lookup into a NullPointerException.
 * The message carries the full resource name in package:id/entry form, for example ending in
 * id/typeContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemListContentArtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView artDesc;

  @NonNull
  public final TextView artTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final TextView typeText;

  private HomeItemListContentArtBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView artDesc, @NonNull TextView artTitle, @NonNull ImageView image,
      @NonNull FrameLayout typeContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.artDesc = artDesc;
    this.artTitle = artTitle;
    this.image = image;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemListContentArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemListContentArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the check below; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_item_list_content_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemListContentArtBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.artDesc;
      TextView artDesc = ViewBindings.findChildViewById(rootView, id);
      if (artDesc == null) {
        break missingId;
      }

      id = R.id.artTitle;
      TextView artTitle = ViewBindings.findChildViewById(rootView, id);
      if (artTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // Fields are handed over in declaration order; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new HomeItemListContentArtBinding((ConstraintLayout) rootView, artDesc, artTitle, image,
          typeContainer, typeText);
    }
    // Only reachable by a break, so id holds the last value assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
