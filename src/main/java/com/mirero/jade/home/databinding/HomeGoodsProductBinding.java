/*
 * Wraps the home_goods_product layout, exposing only its ConstraintLayout root. inflate builds the
 * tree, and bind just checks and casts that root without looking up any children.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.home.R;

public final class HomeGoodsProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeGoodsProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGoodsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGoodsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_goods_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGoodsProductBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are required, so the only failure left is a root that is not a
    // ConstraintLayout, which throws ClassCastException.
    return new HomeGoodsProductBinding((ConstraintLayout) rootView);
  }
}
