/*
 * Binds the category_itemview_category_goods layout, an ImageView and a TextView under a
 * ConstraintLayout root, into a holder whose fields are set once in the private constructor.
 * inflate produces the tree and defers to bind. bind verifies both children exist before
 * constructing, so a returned instance never has a null field.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

public final class CategoryItemviewCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryGoodsIv;

  @NonNull
  public final TextView categoryGoodsTv;

  private CategoryItemviewCategoryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryGoodsIv, @NonNull TextView categoryGoodsTv) {
    this.rootView = rootView;
    this.categoryGoodsIv = categoryGoodsIv;
    this.categoryGoodsTv = categoryGoodsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemviewCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemviewCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the caller is left to
    // add the root. With true, the root is added at once, which fails on a null parent.
    View root = inflater.inflate(R.layout.category_itemview_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemviewCategoryGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.category_goods_iv;
      missingId = "categoryGoodsIv";
      ImageView categoryGoodsIv = rootView.findViewById(id);
      if (categoryGoodsIv == null) {
        break missingId;
      }

      // Reached only when categoryGoodsIv was found; if this second lookup fails, the message
      // names categoryGoodsTv.
      id = R.id.category_goods_tv;
      missingId = "categoryGoodsTv";
      TextView categoryGoodsTv = rootView.findViewById(id);
      if (categoryGoodsTv == null) {
        break missingId;
      }

      return new CategoryItemviewCategoryGoodsBinding((ConstraintLayout) rootView, categoryGoodsIv,
          categoryGoodsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
