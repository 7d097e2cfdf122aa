/*
 * Binds a product tile from home_item_live_shop_good, holding the product image and price text
 * under a RelativeLayout root. bind looks up productIv and then productPriceTv. It builds the
 * binding only when both exist and otherwise throws a NullPointerException that names the missing
 * id.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemLiveShopGoodBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout, so getRoot returns a RelativeLayout and the cast in bind
   * requires one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productPriceTv;

  private HomeItemLiveShopGoodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView productIv, @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.productIv = productIv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveShopGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveShopGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_live_shop_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveShopGoodBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.productIv;
      ImageView productIv = ViewBindings.findChildViewById(rootView, id);
      if (productIv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      return new HomeItemLiveShopGoodBinding((RelativeLayout) rootView, productIv, productPriceTv);
    }
    // id is productIv or productPriceTv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
