/*
 * Wraps the order-list cell layout in an object with one final field per child. Its LinearLayout
 * root holds the imgShopIcon and imgSku ImageViews and the tvShopname TextView. inflate builds the
 * tree and passes its root to bind, which finds the three children by id. bind then either
 * constructs the binding or throws an exception naming the first absent child.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class CellOrderlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShopIcon;

  @NonNull
  public final ImageView imgSku;

  @NonNull
  public final TextView tvShopname;

  private CellOrderlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShopIcon,
      @NonNull ImageView imgSku, @NonNull TextView tvShopname) {
    this.rootView = rootView;
    this.imgShopIcon = imgShopIcon;
    this.imgSku = imgSku;
    this.tvShopname = tvShopname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to the parent afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderlistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      // Each lookup searches the root and all of its descendants.
      id = R.id.img_shop_icon;
      ImageView imgShopIcon = rootView.findViewById(id);
      if (imgShopIcon == null) {
        missingId = "imgShopIcon";
        break missingId;
      }

      id = R.id.img_sku;
      ImageView imgSku = rootView.findViewById(id);
      if (imgSku == null) {
        missingId = "imgSku";
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = rootView.findViewById(id);
      if (tvShopname == null) {
        missingId = "tvShopname";
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CellOrderlistBinding((LinearLayout) rootView, imgShopIcon, imgSku, tvShopname);
    }
    // E.g. a root without img_sku throws "Missing required view with ID: imgSku", and tv_shopname
    // goes unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
