/*
 * Binds the chosen-goods item layout: a ConstraintLayout root with two ImageViews, name and price
 * TextViews, and a FrameLayout named deleteChooseGoods. inflate turns the layout into views and
 * passes the root to bind. bind looks up the five children in a fixed order and builds the binding
 * only if every one is found. A missing child produces a NullPointerException whose message
 * carries the resource name of that id, so the layout and this binding must keep the same ids and
 * view types.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;

public final class LiveItemChooseGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseGoodsIv;

  @NonNull
  public final TextView chooseGoodsName;

  @NonNull
  public final TextView chooseGoodsPrice;

  /**
   * Typed as FrameLayout; a view of an unrelated type with this id fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final FrameLayout deleteChooseGoods;

  @NonNull
  public final ImageView dragBgChangeIv;

  private LiveItemChooseGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseGoodsIv, @NonNull TextView chooseGoodsName,
      @NonNull TextView chooseGoodsPrice, @NonNull FrameLayout deleteChooseGoods,
      @NonNull ImageView dragBgChangeIv) {
    this.rootView = rootView;
    this.chooseGoodsIv = chooseGoodsIv;
    this.chooseGoodsName = chooseGoodsName;
    this.chooseGoodsPrice = chooseGoodsPrice;
    this.deleteChooseGoods = deleteChooseGoods;
    this.dragBgChangeIv = dragBgChangeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemChooseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent size the root's layout params. The addView below
    // then attaches it, and throws if parent is null.
    View root = inflater.inflate(R.layout.live_item_choose_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemChooseGoodsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if only dragBgChangeIv is missing, the first four lookups pass, id ends as
      // R.id.dragBgChangeIv, and the thrown message names that resource.
      id = R.id.chooseGoodsIv;
      ImageView chooseGoodsIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsIv == null) {
        break missingId;
      }

      id = R.id.chooseGoodsName;
      TextView chooseGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsName == null) {
        break missingId;
      }

      id = R.id.chooseGoodsPrice;
      TextView chooseGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsPrice == null) {
        break missingId;
      }

      id = R.id.deleteChooseGoods;
      FrameLayout deleteChooseGoods = ViewBindings.findChildViewById(rootView, id);
      if (deleteChooseGoods == null) {
        break missingId;
      }

      id = R.id.dragBgChangeIv;
      ImageView dragBgChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (dragBgChangeIv == null) {
        break missingId;
      }

      return new LiveItemChooseGoodsBinding((ConstraintLayout) rootView, chooseGoodsIv,
          chooseGoodsName, chooseGoodsPrice, deleteChooseGoods, dragBgChangeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
