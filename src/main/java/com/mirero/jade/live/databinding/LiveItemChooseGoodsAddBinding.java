/*
 * Binds the add-goods item layout and exposes only its ConstraintLayout root, because no child is
 * bound by id. inflate inflates the layout and hands the result to bind, which checks for null and
 * wraps it.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.live.R;

public final class LiveItemChooseGoodsAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LiveItemChooseGoodsAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemChooseGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChooseGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only supplies layout params; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_item_choose_goods_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChooseGoodsAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new LiveItemChooseGoodsAddBinding((ConstraintLayout) rootView);
  }
}
