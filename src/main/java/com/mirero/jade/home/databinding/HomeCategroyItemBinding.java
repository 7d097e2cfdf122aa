/*
 * Binds the home_categroy_item layout: a ConstraintLayout root with an ImageView and a TextView,
 * both required. inflate produces the tree, and bind looks both views up by id, returning a
 * binding or throwing with the missing view's resource name.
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

public final class HomeCategroyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryItemIv;

  @NonNull
  public final TextView categoryItemTv;

  private HomeCategroyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryItemIv, @NonNull TextView categoryItemTv) {
    this.rootView = rootView;
    this.categoryItemIv = categoryItemIv;
    this.categoryItemTv = categoryItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategroyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategroyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets the parent supply layout parameters without adding the root. addView
    // attaches it only when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.home_categroy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategroyItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // categoryItemIv is checked before categoryItemTv; if the ImageView is missing, the TextView
    // is never looked up.
    missingId: {
      id = R.id.categoryItemIv;
      ImageView categoryItemIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemIv == null) {
        break missingId;
      }

      id = R.id.categoryItemTv;
      TextView categoryItemTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTv == null) {
        break missingId;
      }

      // Both views were found non-null, but the cast still requires the root itself to be a
      // ConstraintLayout.
      return new HomeCategroyItemBinding((ConstraintLayout) rootView, categoryItemIv, categoryItemTv
          );
    }
    // id holds the failed lookup's id here, for example R.id.categoryItemTv when only the TextView
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
