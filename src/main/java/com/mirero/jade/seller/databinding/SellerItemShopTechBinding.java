/*
 * Gives typed access to the seller_item_shop_tech layout: a LinearLayout root holding a required
 * ImageView and TextView. inflate builds the tree and hands it to bind. bind finds both children
 * by id and throws a NullPointerException naming whichever is missing first.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemShopTechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView techIconIv;

  @NonNull
  public final TextView techNameTv;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private SellerItemShopTechBinding(@NonNull LinearLayout rootView, @NonNull ImageView techIconIv,
      @NonNull TextView techNameTv) {
    this.rootView = rootView;
    this.techIconIv = techIconIv;
    this.techNameTv = techNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemShopTechBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes are not applied against a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemShopTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds below when asked. attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seller_item_shop_tech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemShopTechBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A null lookup breaks out with id still set to that view. For example, if techIconIv is
    // missing, techNameTv is never searched for and the message names techIconIv.
    missingId: {
      id = R.id.techIconIv;
      ImageView techIconIv = ViewBindings.findChildViewById(rootView, id);
      if (techIconIv == null) {
        break missingId;
      }

      id = R.id.techNameTv;
      TextView techNameTv = ViewBindings.findChildViewById(rootView, id);
      if (techNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SellerItemShopTechBinding((LinearLayout) rootView, techIconIv, techNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
