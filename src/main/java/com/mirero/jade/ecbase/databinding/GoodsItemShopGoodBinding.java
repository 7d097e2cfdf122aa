/*
 * Binds the goods_item_shop_good layout: a LinearLayout root with one required ImageView. Both
 * inflate overloads end in bind, which looks up the image by ID and either returns the binding or
 * throws naming the missing ID.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsItemShopGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodImageView;

  private GoodsItemShopGoodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodImageView) {
    this.rootView = rootView;
    this.goodImageView = goodImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemShopGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemShopGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; with attachToParent true the root is then added to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.goods_item_shop_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemShopGoodBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // With a single lookup, goodImageView is the only ID this block can report. A root that is not
    // a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.goodImageView;
      ImageView goodImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodImageView == null) {
        break missingId;
      }

      return new GoodsItemShopGoodBinding((LinearLayout) rootView, goodImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
