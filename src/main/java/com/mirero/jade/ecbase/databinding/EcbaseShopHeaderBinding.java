/*
 * Wraps the shop header layout in an object with one final field per child. Its ConstraintLayout
 * root holds two TextViews, an ImageView, a nested shopDetail ConstraintLayout, a Space, a
 * tabContainer FrameLayout, a TabLayout and a ShopViewPager. Both inflate overloads create the
 * tree and call bind, which finds all eight children by id in declaration order. The binding is
 * built only when every lookup succeeds; the first absent view ends the search with an exception
 * naming its field.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.shop.ShopViewPager;

public final class EcbaseShopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followShop;

  @NonNull
  public final ImageView shopAvatar;

  @NonNull
  public final ConstraintLayout shopDetail;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Space space;

  @NonNull
  public final FrameLayout tabContainer;

  /**
   * The field is named tableLayout but holds a TabLayout; bind looks it up by R.id.tableLayout.
   */
  @NonNull
  public final TabLayout tableLayout;

  /**
   * Typed as ShopViewPager, so the view under R.id.viewPager must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ShopViewPager viewPager;

  private EcbaseShopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followShop, @NonNull ImageView shopAvatar,
      @NonNull ConstraintLayout shopDetail, @NonNull TextView shopName, @NonNull Space space,
      @NonNull FrameLayout tabContainer, @NonNull TabLayout tableLayout,
      @NonNull ShopViewPager viewPager) {
    this.rootView = rootView;
    this.followShop = followShop;
    this.shopAvatar = shopAvatar;
    this.shopDetail = shopDetail;
    this.shopName = shopName;
    this.space = space;
    this.tabContainer = tabContainer;
    this.tableLayout = tableLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseShopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout params.
    // Attaching is done separately below and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.ecbase_shop_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseShopHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.followShop;
      TextView followShop = rootView.findViewById(id);
      if (followShop == null) {
        missingId = "followShop";
        break missingId;
      }

      id = R.id.shopAvatar;
      ImageView shopAvatar = rootView.findViewById(id);
      if (shopAvatar == null) {
        missingId = "shopAvatar";
        break missingId;
      }

      id = R.id.shopDetail;
      ConstraintLayout shopDetail = rootView.findViewById(id);
      if (shopDetail == null) {
        missingId = "shopDetail";
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        missingId = "shopName";
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        missingId = "space";
        break missingId;
      }

      id = R.id.tabContainer;
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        missingId = "tabContainer";
        break missingId;
      }

      id = R.id.tableLayout;
      TabLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        missingId = "tableLayout";
        break missingId;
      }

      id = R.id.viewPager;
      ShopViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new EcbaseShopHeaderBinding((ConstraintLayout) rootView, followShop, shopAvatar,
          shopDetail, shopName, space, tabContainer, tableLayout, viewPager);
    }
    // E.g. a root that has every view except tabContainer and tableLayout throws "Missing required
    // view with ID: tabContainer"; only the first gap is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
