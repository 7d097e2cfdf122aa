/*
 * Holds typed references to the views of the home_mine_fresh_man_goods layout: two text views,
 * afterTicketTv and descPriceTv, and an image view, freshManGoodsIv, under a ConstraintLayout
 * root. inflate builds the tree and bind resolves the three children by id, so a holder exists
 * only when all three were found. Otherwise bind throws with the missing id's resource name.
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

public final class HomeMineFreshManGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterTicketTv;

  @NonNull
  public final TextView descPriceTv;

  @NonNull
  public final ImageView freshManGoodsIv;

  private HomeMineFreshManGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterTicketTv, @NonNull TextView descPriceTv,
      @NonNull ImageView freshManGoodsIv) {
    this.rootView = rootView;
    this.afterTicketTv = afterTicketTv;
    this.descPriceTv = descPriceTv;
    this.freshManGoodsIv = freshManGoodsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMineFreshManGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMineFreshManGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it;
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.home_mine_fresh_man_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMineFreshManGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run afterTicketTv, descPriceTv, freshManGoodsIv. A null result breaks out with id
    // still set to the id just tried, for example R.id.descPriceTv if only that one is absent, and
    // the image lookup is skipped.
    missingId: {
      id = R.id.afterTicketTv;
      TextView afterTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (afterTicketTv == null) {
        break missingId;
      }

      id = R.id.descPriceTv;
      TextView descPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (descPriceTv == null) {
        break missingId;
      }

      id = R.id.freshManGoodsIv;
      ImageView freshManGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (freshManGoodsIv == null) {
        break missingId;
      }

      // Cast requires a ConstraintLayout root; another root class throws ClassCastException.
      return new HomeMineFreshManGoodsBinding((ConstraintLayout) rootView, afterTicketTv,
          descPriceTv, freshManGoodsIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
