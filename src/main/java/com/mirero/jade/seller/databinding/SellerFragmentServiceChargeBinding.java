/*
 * Gives typed access to the seller_fragment_service_charge layout: a linear layout, two image
 * views, three text views and a spacer view under a ConstraintLayout root. inflate builds the tree
 * from the layout resource and passes it to bind. bind finds all seven children by id in
 * declaration order. It either returns a binding over them or throws, naming the first one it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerFragmentServiceChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set once in the constructor and is non-null, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final LinearLayout imageLinearLayout;

  @NonNull
  public final TextView productDescTv;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final ImageView shopProductIv;

  @NonNull
  public final TextView shopProductNameTv;

  @NonNull
  public final TextView shopProductPriceTv;

  @NonNull
  public final View viewSpace;

  private SellerFragmentServiceChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageLinearLayout, @NonNull TextView productDescTv,
      @NonNull ImageView pvClose, @NonNull ImageView shopProductIv,
      @NonNull TextView shopProductNameTv, @NonNull TextView shopProductPriceTv,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.imageLinearLayout = imageLinearLayout;
    this.productDescTv = productDescTv;
    this.pvClose = pvClose;
    this.shopProductIv = shopProductIv;
    this.shopProductNameTv = shopProductNameTv;
    this.shopProductPriceTv = shopProductPriceTv;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attachToParent is handled by hand below; a non-null
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.seller_fragment_service_charge, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentServiceChargeBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageLinearLayout;
      LinearLayout imageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLinearLayout == null) {
        break missingId;
      }

      id = R.id.productDescTv;
      TextView productDescTv = ViewBindings.findChildViewById(rootView, id);
      if (productDescTv == null) {
        break missingId;
      }

      // Example: if imageLinearLayout and productDescTv are found but this lookup returns null, id
      // is R.id.pv_close when the block is left, and that name goes into the message.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.shopProductIv;
      ImageView shopProductIv = ViewBindings.findChildViewById(rootView, id);
      if (shopProductIv == null) {
        break missingId;
      }

      id = R.id.shopProductNameTv;
      TextView shopProductNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopProductNameTv == null) {
        break missingId;
      }

      id = R.id.shopProductPriceTv;
      TextView shopProductPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (shopProductPriceTv == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a ConstraintLayout, so bind
      // must be given this layout's root rather than one of its children.
      return new SellerFragmentServiceChargeBinding((ConstraintLayout) rootView, imageLinearLayout,
          productDescTv, pvClose, shopProductIv, shopProductNameTv, shopProductPriceTv, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
