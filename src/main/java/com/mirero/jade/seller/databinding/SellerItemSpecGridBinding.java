/*
 * Gives typed access to the seller_item_spec_grid layout: a LinearLayout root with two required
 * TextViews. inflate builds the tree and passes it to bind. bind looks up both TextViews by id and
 * throws a NullPointerException naming the first absent one, so both fields are always non-null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemSpecGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameStockTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Private, so construction goes through bind and its null checks.
   */
  private SellerItemSpecGridBinding(@NonNull LinearLayout rootView, @NonNull TextView nameStockTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.nameStockTv = nameStockTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemSpecGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout attributes are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemSpecGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds below when attachToParent is true. In that case parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seller_item_spec_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemSpecGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order sets which id is reported: if both views are absent, the message names
    // nameStockTv, because the break happens at the first null.
    missingId: {
      id = R.id.nameStockTv;
      TextView nameStockTv = ViewBindings.findChildViewById(rootView, id);
      if (nameStockTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SellerItemSpecGridBinding((LinearLayout) rootView, nameStockTv, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
