/*
 * Binds the four views of a SKU cell, an image and three text fields, under a ConstraintLayout
 * root to final fields. inflate loads the layout and passes its root to bind. bind checks each
 * child by id in order and either builds the binding or throws, naming the first missing one.
 * CellOrderConfirmBinding calls bind on the child it finds for its nested SKU cell.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;

public final class CellSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSku;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvSkuQuantity;

  private CellSkuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSku,
      @NonNull TextView tvSkuName, @NonNull TextView tvSkuPrice,
      @NonNull TextView tvSkuQuantity) {
    this.rootView = rootView;
    this.imgSku = imgSku;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuQuantity = tvSkuQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned even when a parent is given, because attach is false; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.cell_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSkuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.img_sku;
      // findChildViewById searches only below rootView, so a view with this id on the root itself
      // would not count.
      ImageView imgSku = ViewBindings.findChildViewById(rootView, id);
      if (imgSku == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_quantity;
      TextView tvSkuQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuQuantity == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, so bind must
      // be given the root of this layout.
      return new CellSkuBinding((ConstraintLayout) rootView, imgSku, tvSkuName, tvSkuPrice,
          tvSkuQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
