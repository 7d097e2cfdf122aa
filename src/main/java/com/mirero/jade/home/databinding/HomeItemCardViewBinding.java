/*
 * Binds the home_item_card_view layout. inflate creates the tree and passes its root to bind,
 * which resolves one ImageView and two TextViews by id under that root. The result has every field
 * non-null; otherwise bind throws, naming the first id it could not find.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView specialCardDescIv;

  @NonNull
  public final TextView specialCardDescTv;

  @NonNull
  public final TextView specialCardTitletv;

  private HomeItemCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView specialCardDescIv, @NonNull TextView specialCardDescTv,
      @NonNull TextView specialCardTitletv) {
    this.rootView = rootView;
    this.specialCardDescIv = specialCardDescIv;
    this.specialCardDescTv = specialCardDescTv;
    this.specialCardTitletv = specialCardTitletv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the step below, so the layout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.home_item_card_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCardViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose check last ran.
    int id;
    missingId: {
      id = R.id.specialCardDescIv;
      ImageView specialCardDescIv = ViewBindings.findChildViewById(rootView, id);
      if (specialCardDescIv == null) {
        break missingId;
      }

      id = R.id.specialCardDescTv;
      TextView specialCardDescTv = ViewBindings.findChildViewById(rootView, id);
      if (specialCardDescTv == null) {
        break missingId;
      }

      id = R.id.specialCardTitletv;
      TextView specialCardTitletv = ViewBindings.findChildViewById(rootView, id);
      if (specialCardTitletv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new HomeItemCardViewBinding((ConstraintLayout) rootView, specialCardDescIv,
          specialCardDescTv, specialCardTitletv);
    }
    // If specialCardDescIv is found but specialCardDescTv is not, id still holds
    // R.id.specialCardDescTv, and the message ends in ":id/specialCardDescTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
