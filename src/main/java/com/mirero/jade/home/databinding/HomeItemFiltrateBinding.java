/*
 * Binds the home_item_filtrate layout: an ImageView, a TextView and a CheckBox under a
 * ConstraintLayout root. inflate produces the tree and bind finds the three children by id,
 * returning a binding only when all three are present.
 */
package com.mirero.jade.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.home.R;

public final class HomeItemFiltrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.category_goods_iv; the snake-case id appears as camel case in the field
   * name.
   */
  @NonNull
  public final ImageView categoryGoodsIv;

  @NonNull
  public final TextView categoryGoodsTv;

  @NonNull
  public final CheckBox checked;

  private HomeItemFiltrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryGoodsIv, @NonNull TextView categoryGoodsTv,
      @NonNull CheckBox checked) {
    this.rootView = rootView;
    this.categoryGoodsIv = categoryGoodsIv;
    this.categoryGoodsTv = categoryGoodsTv;
    this.checked = checked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the layout root, not the parent, is passed on to
    // bind.
    View root = inflater.inflate(R.layout.home_item_filtrate, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFiltrateBinding bind(@NonNull View rootView) {
    // Records each id before its lookup so the failure message can name it.
    int id;
    missingId: {
      id = R.id.category_goods_iv;
      ImageView categoryGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryGoodsIv == null) {
        break missingId;
      }

      id = R.id.category_goods_tv;
      TextView categoryGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryGoodsTv == null) {
        break missingId;
      }

      id = R.id.checked;
      CheckBox checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HomeItemFiltrateBinding((ConstraintLayout) rootView, categoryGoodsIv,
          categoryGoodsTv, checked);
    }
    // The message uses the resource name, not the field name, so a missing categoryGoodsTv is
    // reported as ending in ":id/category_goods_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
