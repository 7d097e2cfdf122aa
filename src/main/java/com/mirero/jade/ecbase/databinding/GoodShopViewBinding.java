/*
 * Binds a shop card with a name, an icon, a follow text, a live indicator with a wave view, a
 * goods row and three embedded product items. The three items come from included layouts and are
 * exposed as nested UiSearchItemShopGoodBinding objects rather than plain views. Both inflate
 * overloads end in bind, which resolves the ten children in declaration order. bind exits at the
 * first absent one and throws naming it. The private constructor runs only after every lookup and
 * nested bind succeeded, so the fields of a returned binding are never null.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.databinding.UiSearchItemShopGoodBinding;
import com.mirero.jade.ui.widget.waveview.WaveView;

/**
 * this class was generated for R.layout.good_shop_view.<br/>
 * includes:<br/>
 * <ul>
 *     <li>followShopTv : android.widget.TextView</li>
 *     <li>item1 : com.mirero.jade.ui.databinding.UiSearchItemShopGoodBinding</li>
 *     <li>item2 : com.mirero.jade.ui.databinding.UiSearchItemShopGoodBinding</li>
 *     <li>item3 : com.mirero.jade.ui.databinding.UiSearchItemShopGoodBinding</li>
 *     <li>liveIngView : android.widget.LinearLayout</li>
 *     <li>liveWaveView : com.mirero.jade.ui.widget.waveview.WaveView</li>
 *     <li>shopGoodView : android.widget.LinearLayout</li>
 *     <li>shopIconIv : android.widget.ImageView</li>
 *     <li>shopNameTv : android.widget.TextView</li>
 *     <li>watchShopView : androidx.constraintlayout.widget.ConstraintLayout</li>
 * </ul>
 * rootView : androidx.constraintlayout.widget.ConstraintLayout<br/>
 * it can access the views with the following way:<br/>
 * <ul>
 *     <li><b>get</b>your_binding.followShopTv</li>
 *     <li><b>get</b>your_binding.item1</li>
 *     <li><b>get</b>your_binding.item2</li>
 *     <li><b>get</b>your_binding.item3</li>
 *     <li><b>get</b>your_binding.liveIngView</li>
 *     <li><b>get</b>your_binding.liveWaveView</li>
 *     <li><b>get</b>your_binding.shopGoodView</li>
 *     <li><b>get</b>your_binding.shopIconIv</li>
 *     <li><b>get</b>your_binding.shopNameTv</li>
 *     <li><b>get</b>your_binding.watchShopView</li>
 *
 *     <li><b>get</b>your_binding.getRoot()</li>
 * </ul>
 */
public final class GoodShopViewBinding implements ViewBinding {

  /**
   * Root returned by getRoot; bind casts the supplied view to ConstraintLayout to fill it.
   */
  private final ConstraintLayout rootView;

  public final TextView followShopTv;

  /**
   * item1 through item3 hold nested bindings, so an item's own views are reached through them, as
   * in item1.getRoot() for the item's root.
   */
  public final UiSearchItemShopGoodBinding item1;

  public final UiSearchItemShopGoodBinding item2;

  public final UiSearchItemShopGoodBinding item3;

  public final LinearLayout liveIngView;

  /**
   * Custom wave widget for the live indicator; bind only finds it and does not configure it.
   */
  public final WaveView liveWaveView;

  public final LinearLayout shopGoodView;

  public final ImageView shopIconIv;

  public final TextView shopNameTv;

  public final ConstraintLayout watchShopView;

  private GoodShopViewBinding(ConstraintLayout rootView, TextView followShopTv,
      UiSearchItemShopGoodBinding item1, UiSearchItemShopGoodBinding item2,
      UiSearchItemShopGoodBinding item3, LinearLayout liveIngView, WaveView liveWaveView,
      LinearLayout shopGoodView, ImageView shopIconIv, TextView shopNameTv,
      ConstraintLayout watchShopView) {
    this.rootView = rootView;
    this.followShopTv = followShopTv;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.liveIngView = liveIngView;
    this.liveWaveView = liveWaveView;
    this.shopGoodView = shopGoodView;
    this.shopIconIv = shopIconIv;
    this.shopNameTv = shopNameTv;
    this.watchShopView = watchShopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodShopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodShopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind gets the card's root and not the parent. A
    // given parent only influences the root's layout params.
    View root = inflater.inflate(R.layout.good_shop_view, parent, false);
    if (attachToParent) {
      // Manual attach; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodShopViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so a card missing both shopIconIv and watchShopView reports
      // shopIconIv, which is checked earlier.
      id = R.id.followShopTv;
      TextView followShopTv = ViewBindings.findChildViewById(rootView, id);
      if (followShopTv == null) {
        break missingId;
      }

      id = R.id.item1;
      // The included item is looked up as a plain View because it is handed to a nested binding
      // rather than stored directly.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The found view is bound by UiSearchItemShopGoodBinding.bind. Nothing here catches an
      // exception from that call, so one would leave this method without the missingId message.
      UiSearchItemShopGoodBinding binditem1 = UiSearchItemShopGoodBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      UiSearchItemShopGoodBinding binditem2 = UiSearchItemShopGoodBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      UiSearchItemShopGoodBinding binditem3 = UiSearchItemShopGoodBinding.bind(item3);

      id = R.id.liveIngView;
      LinearLayout liveIngView = ViewBindings.findChildViewById(rootView, id);
      if (liveIngView == null) {
        break missingId;
      }

      id = R.id.liveWaveView;
      WaveView liveWaveView = ViewBindings.findChildViewById(rootView, id);
      if (liveWaveView == null) {
        break missingId;
      }

      id = R.id.shopGoodView;
      LinearLayout shopGoodView = ViewBindings.findChildViewById(rootView, id);
      if (shopGoodView == null) {
        break missingId;
      }

      id = R.id.shopIconIv;
      ImageView shopIconIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIconIv == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.watchShopView;
      ConstraintLayout watchShopView = ViewBindings.findChildViewById(rootView, id);
      if (watchShopView == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the three nested binds succeeded; the root must be
      // a ConstraintLayout or the cast throws ClassCastException.
      return new GoodShopViewBinding((ConstraintLayout) rootView, followShopTv, binditem1, binditem2,
          binditem3, liveIngView, liveWaveView, shopGoodView, shopIconIv, shopNameTv,
          watchShopView);
    }
    // The id kept by the last assignment before the exit is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
