/*
 * Binds the product card layout with a ConstraintLayout root holding a bottom container, two
 * FrameLayouts for like and unlike, a plain divider view, two images and two text views. inflate
 * creates the tree and passes it to bind. bind finds the eight children in a fixed order and keeps
 * them in final fields for direct access. If any child is missing, construction stops and the
 * exception names the first id that was not found.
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

public final class HomeItemStrollProdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * like and unlike share the FrameLayout type, so only their ids keep them apart in bind.
   */
  @NonNull
  public final FrameLayout like;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id and never
   * fails on type, only on absence.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView prodBg;

  @NonNull
  public final ImageView prodImage;

  @NonNull
  public final TextView prodPrice;

  @NonNull
  public final TextView prodTitle;

  @NonNull
  public final FrameLayout unlike;

  private HomeItemStrollProdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull FrameLayout like, @NonNull View line,
      @NonNull ImageView prodBg, @NonNull ImageView prodImage, @NonNull TextView prodPrice,
      @NonNull TextView prodTitle, @NonNull FrameLayout unlike) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.like = like;
    this.line = line;
    this.prodBg = prodBg;
    this.prodImage = prodImage;
    this.prodPrice = prodPrice;
    this.prodTitle = prodTitle;
    this.unlike = unlike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStrollProdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes do not become layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStrollProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attachToRoot is false. A true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.home_item_stroll_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStrollProdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // The order of lookups decides which id is reported. For example, a layout missing both
    // prodPrice and unlike fails on prodPrice, and unlike is never searched.
    missingId: {
      id = R.id.bottomContainer;
      // Each lookup searches only the root's descendants and casts to the declared type, so a view
      // with this id of another class throws ClassCastException instead of breaking out.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.like;
      FrameLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.prodBg;
      ImageView prodBg = ViewBindings.findChildViewById(rootView, id);
      if (prodBg == null) {
        break missingId;
      }

      id = R.id.prodImage;
      ImageView prodImage = ViewBindings.findChildViewById(rootView, id);
      if (prodImage == null) {
        break missingId;
      }

      id = R.id.prodPrice;
      TextView prodPrice = ViewBindings.findChildViewById(rootView, id);
      if (prodPrice == null) {
        break missingId;
      }

      id = R.id.prodTitle;
      TextView prodTitle = ViewBindings.findChildViewById(rootView, id);
      if (prodTitle == null) {
        break missingId;
      }

      id = R.id.unlike;
      FrameLayout unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast to ConstraintLayout is the sole
      // check on the root's own class.
      return new HomeItemStrollProdBinding((ConstraintLayout) rootView, bottomContainer, like, line,
          prodBg, prodImage, prodPrice, prodTitle, unlike);
    }
    // id names the lookup that broke out, for instance R.id.like, and is expanded to its
    // package:id/like resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
