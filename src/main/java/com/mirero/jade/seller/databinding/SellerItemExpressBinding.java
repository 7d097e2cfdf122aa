/*
 * Binds the seller_item_express layout: a ConstraintLayout root with a check image, a
 * RoundImageView icon, a name text view and a plain spec view. inflate builds the tree and hands
 * its root to bind. bind looks up the four ids in order and throws with the resource name of the
 * first one missing. The private constructor is reached only once all four are found, so no public
 * field is ever null.
 */
package com.mirero.jade.seller.databinding;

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

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerItemExpressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expressCheckIv;

  /**
   * Declared as RoundImageView, so the layout must use that class or a subclass for this id, or
   * bind fails when it assigns the view.
   */
  @NonNull
  public final RoundImageView expressIconIv;

  @NonNull
  public final TextView expressNameTv;

  @NonNull
  public final View expressSpecView;

  private SellerItemExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expressCheckIv, @NonNull RoundImageView expressIconIv,
      @NonNull TextView expressNameTv, @NonNull View expressSpecView) {
    this.rootView = rootView;
    this.expressCheckIv = expressCheckIv;
    this.expressIconIv = expressIconIv;
    this.expressNameTv = expressNameTv;
    this.expressSpecView = expressSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, the inflater returns this layout's root, which is what bind must
    // receive; parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.seller_item_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the lookup that failed;
    // for example, a missing expressNameTv stops the search before expressSpecView is tried.
    missingId: {
      id = R.id.expressCheckIv;
      ImageView expressCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (expressCheckIv == null) {
        break missingId;
      }

      id = R.id.expressIconIv;
      RoundImageView expressIconIv = ViewBindings.findChildViewById(rootView, id);
      if (expressIconIv == null) {
        break missingId;
      }

      id = R.id.expressNameTv;
      TextView expressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (expressNameTv == null) {
        break missingId;
      }

      id = R.id.expressSpecView;
      View expressSpecView = ViewBindings.findChildViewById(rootView, id);
      if (expressSpecView == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SellerItemExpressBinding((ConstraintLayout) rootView, expressCheckIv,
          expressIconIv, expressNameTv, expressSpecView);
    }
    // Reports the missing view by its resource name rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
