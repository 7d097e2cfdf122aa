/*
 * Binds the live_item_choose_goods_dialog row layout: a ConstraintLayout root with a LinearLayout
 * container, two ImageViews, a plain View named chooseGoodsLine and two TextViews. Callers get a
 * binding from inflate, which inflates the layout and calls bind, or by calling bind on a view
 * they already have. bind resolves the six children one after another and breaks out of the
 * labeled block at the first null, so only one lookup failure is reported. When all six are found,
 * it passes them to the private constructor.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemChooseGoodsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chooseGoodSelectContainer;

  @NonNull
  public final ImageView chooseGoodSelectIv;

  @NonNull
  public final ImageView chooseGoodsIv;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View chooseGoodsLine;

  @NonNull
  public final TextView chooseGoodsNameTv;

  @NonNull
  public final TextView chooseGoodsPriceTv;

  private LiveItemChooseGoodsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chooseGoodSelectContainer, @NonNull ImageView chooseGoodSelectIv,
      @NonNull ImageView chooseGoodsIv, @NonNull View chooseGoodsLine,
      @NonNull TextView chooseGoodsNameTv, @NonNull TextView chooseGoodsPriceTv) {
    this.rootView = rootView;
    this.chooseGoodSelectContainer = chooseGoodSelectContainer;
    this.chooseGoodSelectIv = chooseGoodSelectIv;
    this.chooseGoodsIv = chooseGoodsIv;
    this.chooseGoodsLine = chooseGoodsLine;
    this.chooseGoodsNameTv = chooseGoodsNameTv;
    this.chooseGoodsPriceTv = chooseGoodsPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemChooseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must add the root with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChooseGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps parent-based layout params, while the addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.live_item_choose_goods_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChooseGoodsDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chooseGoodSelectContainer;
      // A null result breaks to the throw below with id still set to this lookup's id.
      LinearLayout chooseGoodSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodSelectContainer == null) {
        break missingId;
      }

      id = R.id.chooseGoodSelectIv;
      ImageView chooseGoodSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodSelectIv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsIv;
      ImageView chooseGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsIv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsLine;
      View chooseGoodsLine = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsLine == null) {
        break missingId;
      }

      id = R.id.chooseGoodsNameTv;
      TextView chooseGoodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsNameTv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsPriceTv;
      TextView chooseGoodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsPriceTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new LiveItemChooseGoodsDialogBinding((ConstraintLayout) rootView,
          chooseGoodSelectContainer, chooseGoodSelectIv, chooseGoodsIv, chooseGoodsLine,
          chooseGoodsNameTv, chooseGoodsPriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
