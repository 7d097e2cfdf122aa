/*
 * Wraps the views of the category_itemview_category_goods layout. inflate turns the layout into a
 * view tree, then bind looks up the RoundImageView and TextView children by ID and stores them
 * with the ConstraintLayout root in one object whose fields never change. Callers read the public
 * fields and getRoot instead of repeating findViewById calls.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class CategoryItemviewCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView categoryGoodsIv;

  @NonNull
  public final TextView categoryGoodsTv;

  private CategoryItemviewCategoryGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView categoryGoodsIv, @NonNull TextView categoryGoodsTv) {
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
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. The add happens below only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.category_itemview_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemviewCategoryGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view,
    // and the throw below names that one.
    missingId: {
      id = R.id.category_goods_iv;
      RoundImageView categoryGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryGoodsIv == null) {
        break missingId;
      }

      id = R.id.category_goods_tv;
      TextView categoryGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryGoodsTv == null) {
        break missingId;
      }

      return new CategoryItemviewCategoryGoodsBinding((ConstraintLayout) rootView, categoryGoodsIv,
          categoryGoodsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
