/*
 * Maps the goods-list dialog layout onto nine typed fields, including a TabLayout, a
 * NoScrollViewPager, a ConstraintLayout Group and two children typed only as View. inflate builds
 * the tree and hands it to bind. bind resolves the children one at a time in the order they are
 * written, and the first absent one stops the search and is reported in the thrown
 * NullPointerException. Every field is final, so a built binding keeps the same view references
 * for its lifetime.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.NoScrollViewPager;

public final class LiveDialogGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseGoodsTv;

  @NonNull
  public final LinearLayout goodsListCloseContainer;

  /**
   * Typed as plain View, so only base View methods such as visibility and layout are available
   * without a cast.
   */
  @NonNull
  public final View goodsListLine;

  @NonNull
  public final TabLayout goodsListTb;

  @NonNull
  public final TextView goodsListTitleTv;

  @NonNull
  public final NoScrollViewPager goodsListVp;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group goodsManagerGp;

  @NonNull
  public final View managerLine;

  @NonNull
  public final LinearLayout managerShopContainer;

  private LiveDialogGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseGoodsTv, @NonNull LinearLayout goodsListCloseContainer,
      @NonNull View goodsListLine, @NonNull TabLayout goodsListTb,
      @NonNull TextView goodsListTitleTv, @NonNull NoScrollViewPager goodsListVp,
      @NonNull Group goodsManagerGp, @NonNull View managerLine,
      @NonNull LinearLayout managerShopContainer) {
    this.rootView = rootView;
    this.chooseGoodsTv = chooseGoodsTv;
    this.goodsListCloseContainer = goodsListCloseContainer;
    this.goodsListLine = goodsListLine;
    this.goodsListTb = goodsListTb;
    this.goodsListTitleTv = goodsListTitleTv;
    this.goodsListVp = goodsListVp;
    this.goodsManagerGp = goodsManagerGp;
    this.managerLine = managerLine;
    this.managerShopContainer = managerShopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, and addView runs only when attaching is requested.
    // Layout params come from parent either way, and a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.live_dialog_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogGoodsListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Example: if goodsListTb is absent, the checks for chooseGoodsTv, goodsListCloseContainer and
    // goodsListLine pass and id is left at R.id.goodsListTb. The break skips the constructor, and
    // the message ends with that entry's resource name, such as package:id/goodsListTb.
    missingId: {
      id = R.id.chooseGoodsTv;
      TextView chooseGoodsTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGoodsTv == null) {
        break missingId;
      }

      id = R.id.goodsListCloseContainer;
      LinearLayout goodsListCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsListCloseContainer == null) {
        break missingId;
      }

      id = R.id.goodsListLine;
      View goodsListLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsListLine == null) {
        break missingId;
      }

      id = R.id.goodsListTb;
      TabLayout goodsListTb = ViewBindings.findChildViewById(rootView, id);
      if (goodsListTb == null) {
        break missingId;
      }

      id = R.id.goodsListTitleTv;
      TextView goodsListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListTitleTv == null) {
        break missingId;
      }

      id = R.id.goodsListVp;
      NoScrollViewPager goodsListVp = ViewBindings.findChildViewById(rootView, id);
      if (goodsListVp == null) {
        break missingId;
      }

      id = R.id.goodsManagerGp;
      Group goodsManagerGp = ViewBindings.findChildViewById(rootView, id);
      if (goodsManagerGp == null) {
        break missingId;
      }

      id = R.id.managerLine;
      View managerLine = ViewBindings.findChildViewById(rootView, id);
      if (managerLine == null) {
        break missingId;
      }

      id = R.id.managerShopContainer;
      LinearLayout managerShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerShopContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new LiveDialogGoodsListBinding((ConstraintLayout) rootView, chooseGoodsTv,
          goodsListCloseContainer, goodsListLine, goodsListTb, goodsListTitleTv, goodsListVp,
          goodsManagerGp, managerLine, managerShopContainer);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
