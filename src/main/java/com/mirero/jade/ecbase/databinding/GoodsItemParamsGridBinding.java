/*
 * Binds the goods_item_params_grid layout, a ConstraintLayout root with two TextViews and three
 * plain View spacers, all required. Construction goes through bind, reached directly or from
 * inflate. bind resolves the five children by ID in a fixed order and throws on the first one
 * missing; the private constructor then stores them in final fields.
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

public final class GoodsItemParamsGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type under this ID is accepted without a cast failure; the
   * same holds for the other two spacers.
   */
  @NonNull
  public final View bottomViewSpace;

  @NonNull
  public final View leftViewSpace;

  @NonNull
  public final TextView paramsDescTv;

  @NonNull
  public final TextView paramsNameTv;

  @NonNull
  public final View rightViewSpace;

  private GoodsItemParamsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomViewSpace, @NonNull View leftViewSpace, @NonNull TextView paramsDescTv,
      @NonNull TextView paramsNameTv, @NonNull View rightViewSpace) {
    this.rootView = rootView;
    this.bottomViewSpace = bottomViewSpace;
    this.leftViewSpace = leftViewSpace;
    this.paramsDescTv = paramsDescTv;
    this.paramsNameTv = paramsNameTv;
    this.rightViewSpace = rightViewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemParamsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemParamsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so addView below is the single attaching
    // step; a null parent then throws there.
    View root = inflater.inflate(R.layout.goods_item_params_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemParamsGridBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // This order decides the error. With both paramsNameTv and rightViewSpace missing, the
    // exception names paramsNameTv, because the block is left at the first null.
    missingId: {
      id = R.id.bottomViewSpace;
      View bottomViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewSpace == null) {
        break missingId;
      }

      id = R.id.leftViewSpace;
      View leftViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftViewSpace == null) {
        break missingId;
      }

      id = R.id.paramsDescTv;
      TextView paramsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (paramsDescTv == null) {
        break missingId;
      }

      id = R.id.paramsNameTv;
      TextView paramsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (paramsNameTv == null) {
        break missingId;
      }

      id = R.id.rightViewSpace;
      View rightViewSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightViewSpace == null) {
        break missingId;
      }

      return new GoodsItemParamsGridBinding((ConstraintLayout) rootView, bottomViewSpace,
          leftViewSpace, paramsDescTv, paramsNameTv, rightViewSpace);
    }
    // A missing child yields a NullPointerException carrying its resource name, such as one ending
    // in id/leftViewSpace, so no binding is ever built with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
