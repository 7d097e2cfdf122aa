/*
 * Wraps the common_ui_goods_itemview layout, exposing only its ConstraintLayout root; inflate
 * builds the view and bind wraps it without looking up any children.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ui.R;

/**
 * Binds the common_ui_goods_itemview layout, whose root has no bound children.
 */
public final class CommonUiGoodsItemviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonUiGoodsItemviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUiGoodsItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUiGoodsItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_ui_goods_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUiGoodsItemviewBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that rejects a null view before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
    return new CommonUiGoodsItemviewBinding((ConstraintLayout) rootView);
  }
}
