/*
 * Gives typed access to the four required children of the seller_item_shop_product layout: an
 * ImageView, two TextViews and a plain View under a ConstraintLayout root. inflate builds the tree
 * and hands the root to bind. bind looks up each child by id in declaration order and throws a
 * NullPointerException naming the first one not found, so every field of a built instance is
 * non-null.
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

public final class SellerItemShopProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView shopProductIv;

  @NonNull
  public final TextView shopProductNameTv;

  @NonNull
  public final TextView shopProductPriceTv;

  @NonNull
  public final View specView;

  /**
   * Private, so bind is the only path in, and it has checked all four views first.
   */
  private SellerItemShopProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView shopProductIv, @NonNull TextView shopProductNameTv,
      @NonNull TextView shopProductPriceTv, @NonNull View specView) {
    this.rootView = rootView;
    this.shopProductIv = shopProductIv;
    this.shopProductNameTv = shopProductNameTv;
    this.shopProductPriceTv = shopProductPriceTv;
    this.specView = specView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes are not applied against any container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the add is done below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seller_item_shop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemShopProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the step being tried, so a break leaves it naming the missing
    // view. Example: without shopProductPriceTv, the first two lookups pass and the message names
    // shopProductPriceTv.
    missingId: {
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

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SellerItemShopProductBinding((ConstraintLayout) rootView, shopProductIv,
          shopProductNameTv, shopProductPriceTv, specView);
    }
    // Reached only through a break. The id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
