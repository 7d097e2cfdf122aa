/*
 * Wraps the live_seckill_goods_view layout, whose root is a SwipeLayout. bind finds eight required
 * children (seven TextViews and one ImageView) and also exposes the root a second time as the
 * swipeLayout field. Both inflate overloads end in bind, so a returned binding has every field
 * set; otherwise bind throws NullPointerException naming the first child it could not find. The
 * fields are final and set once in the private constructor.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.mirero.jade.live.R;

public final class LiveSeckillGoodsViewBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView goodsBuyTv;

  @NonNull
  public final ImageView goodsSeckillIv;

  @NonNull
  public final TextView goodsSeckillNumberTv;

  @NonNull
  public final TextView goodsSeckillPriceTv;

  @NonNull
  public final TextView goodsSeckillRemoveTv;

  @NonNull
  public final TextView goodsSeckillTitleTv;

  @NonNull
  public final TextView secKillIcon;

  /**
   * The same object as rootView, with the same type. It is set from the root, not found by a
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView transformSecKill;

  private LiveSeckillGoodsViewBinding(@NonNull SwipeLayout rootView, @NonNull TextView goodsBuyTv,
      @NonNull ImageView goodsSeckillIv, @NonNull TextView goodsSeckillNumberTv,
      @NonNull TextView goodsSeckillPriceTv, @NonNull TextView goodsSeckillRemoveTv,
      @NonNull TextView goodsSeckillTitleTv, @NonNull TextView secKillIcon,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView transformSecKill) {
    this.rootView = rootView;
    this.goodsBuyTv = goodsBuyTv;
    this.goodsSeckillIv = goodsSeckillIv;
    this.goodsSeckillNumberTv = goodsSeckillNumberTv;
    this.goodsSeckillPriceTv = goodsSeckillPriceTv;
    this.goodsSeckillRemoveTv = goodsSeckillRemoveTv;
    this.goodsSeckillTitleTv = goodsSeckillTitleTv;
    this.secKillIcon = secKillIcon;
    this.swipeLayout = swipeLayout;
    this.transformSecKill = transformSecKill;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveSeckillGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSeckillGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the SwipeLayout root that bind expects. addView
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_seckill_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSeckillGoodsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups follow field order. If goodsSeckillPriceTv and transformSecKill are both absent, the
    // first three lookups succeed, id is left at goodsSeckillPriceTv's ID, and that name is
    // reported.
    missingId: {
      id = R.id.goodsBuyTv;
      TextView goodsBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBuyTv == null) {
        break missingId;
      }

      id = R.id.goodsSeckillIv;
      ImageView goodsSeckillIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSeckillIv == null) {
        break missingId;
      }

      id = R.id.goodsSeckillNumberTv;
      TextView goodsSeckillNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSeckillNumberTv == null) {
        break missingId;
      }

      id = R.id.goodsSeckillPriceTv;
      TextView goodsSeckillPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSeckillPriceTv == null) {
        break missingId;
      }

      id = R.id.goodsSeckillRemoveTv;
      TextView goodsSeckillRemoveTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSeckillRemoveTv == null) {
        break missingId;
      }

      id = R.id.goodsSeckillTitleTv;
      TextView goodsSeckillTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsSeckillTitleTv == null) {
        break missingId;
      }

      id = R.id.secKillIcon;
      TextView secKillIcon = ViewBindings.findChildViewById(rootView, id);
      if (secKillIcon == null) {
        break missingId;
      }

      // The swipeLayout entry is the root itself, so it is cast rather than searched for:
      // findChildViewById searches only the root's descendants and skips the root. The cast throws
      // ClassCastException if the root is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // The swipeLayout step above leaves id unchanged, so it must be set again here. This way a
      // failure below reports transformSecKill and not secKillIcon.
      id = R.id.transformSecKill;
      TextView transformSecKill = ViewBindings.findChildViewById(rootView, id);
      if (transformSecKill == null) {
        break missingId;
      }

      return new LiveSeckillGoodsViewBinding((SwipeLayout) rootView, goodsBuyTv, goodsSeckillIv,
          goodsSeckillNumberTv, goodsSeckillPriceTv, goodsSeckillRemoveTv, goodsSeckillTitleTv,
          secKillIcon, swipeLayout, transformSecKill);
    }
    // getResourceName expands the failing ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
