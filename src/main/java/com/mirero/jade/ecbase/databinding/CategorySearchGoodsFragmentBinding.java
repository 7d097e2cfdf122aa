/*
 * Binds the category_search_goods_fragment layout under a LinearLayout root. Its views are a
 * filter container LinearLayout, a FrameLayout, a RecyclerView and a YztRefreshLayout, plus two
 * sets of RelativeLayout, ImageView and TextView named for L3 category and search sort. bind
 * resolves the ten child views in a fixed order and builds the binding only when all of them
 * exist. inflate is a thin front end that inflates the layout and passes its root to bind.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class CategorySearchGoodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryFilterContainer;

  @NonNull
  public final FrameLayout categoryFilterGoodsLayout;

  /**
   * Only found by ID. No adapter or layout manager is set here, and a RecyclerView without a
   * layout manager shows no items.
   */
  @NonNull
  public final RecyclerView categoryFilterGoodsRv;

  @NonNull
  public final YztRefreshLayout categoryRefreshLayout;

  @NonNull
  public final ImageView imgL3Category;

  @NonNull
  public final ImageView imgSearchSort;

  @NonNull
  public final TextView tvL3CategoryTitle;

  @NonNull
  public final TextView tvSearchSort;

  @NonNull
  public final RelativeLayout viewL3Category;

  @NonNull
  public final RelativeLayout viewSearchSort;

  private CategorySearchGoodsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryFilterContainer,
      @NonNull FrameLayout categoryFilterGoodsLayout, @NonNull RecyclerView categoryFilterGoodsRv,
      @NonNull YztRefreshLayout categoryRefreshLayout, @NonNull ImageView imgL3Category,
      @NonNull ImageView imgSearchSort, @NonNull TextView tvL3CategoryTitle,
      @NonNull TextView tvSearchSort, @NonNull RelativeLayout viewL3Category,
      @NonNull RelativeLayout viewSearchSort) {
    this.rootView = rootView;
    this.categoryFilterContainer = categoryFilterContainer;
    this.categoryFilterGoodsLayout = categoryFilterGoodsLayout;
    this.categoryFilterGoodsRv = categoryFilterGoodsRv;
    this.categoryRefreshLayout = categoryRefreshLayout;
    this.imgL3Category = imgL3Category;
    this.imgSearchSort = imgSearchSort;
    this.tvL3CategoryTitle = tvL3CategoryTitle;
    this.tvSearchSort = tvSearchSort;
    this.viewL3Category = viewL3Category;
    this.viewSearchSort = viewSearchSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySearchGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySearchGoodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater give the root parent-derived layout params when the
    // caller adds it later. attachToParent true adds it at once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.category_search_goods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchGoodsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the ten lookups. The labeled block turns any null into a
    // jump past the constructor call, so a binding with a null field is never built.
    missingId: {
      // The IDs mix snake_case and camelCase, but each field name is camelCase; for example,
      // category_filter_goods_rv becomes categoryFilterGoodsRv. Search the layout by the ID shown,
      // not by the field name.
      id = R.id.category_filter_container;
      LinearLayout categoryFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.categoryFilterGoodsLayout;
      FrameLayout categoryFilterGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterGoodsLayout == null) {
        break missingId;
      }

      id = R.id.category_filter_goods_rv;
      RecyclerView categoryFilterGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterGoodsRv == null) {
        break missingId;
      }

      id = R.id.categoryRefreshLayout;
      YztRefreshLayout categoryRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.imgL3Category;
      ImageView imgL3Category = ViewBindings.findChildViewById(rootView, id);
      if (imgL3Category == null) {
        break missingId;
      }

      id = R.id.imgSearchSort;
      ImageView imgSearchSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchSort == null) {
        break missingId;
      }

      id = R.id.tvL3CategoryTitle;
      TextView tvL3CategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvL3CategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchSort;
      TextView tvSearchSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSort == null) {
        break missingId;
      }

      id = R.id.viewL3Category;
      RelativeLayout viewL3Category = ViewBindings.findChildViewById(rootView, id);
      if (viewL3Category == null) {
        break missingId;
      }

      id = R.id.viewSearchSort;
      RelativeLayout viewSearchSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchSort == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new CategorySearchGoodsFragmentBinding((LinearLayout) rootView,
          categoryFilterContainer, categoryFilterGoodsLayout, categoryFilterGoodsRv,
          categoryRefreshLayout, imgL3Category, imgSearchSort, tvL3CategoryTitle, tvSearchSort,
          viewL3Category, viewSearchSort);
    }
    // For example, if viewL3Category is missing, the first eight lookups pass and id holds
    // R.id.viewL3Category, so the message ends with that resource's name. viewSearchSort is not
    // checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
