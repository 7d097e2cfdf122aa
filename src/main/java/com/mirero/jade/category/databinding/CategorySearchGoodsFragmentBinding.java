/*
 * Binds category_search_goods_fragment, a LinearLayout root with ten required descendants:
 * layouts, a RecyclerView, a YztRefreshLayout, ImageViews, TextViews and two RelativeLayouts.
 * inflate creates the tree and calls bind. bind resolves the ten ids in the order of the
 * constructor's parameters and aborts with a NullPointerException naming the first field not
 * found. Only when all ten resolve does it cast the root and build the holder. Fields are final
 * and public, so callers read the views directly but cannot reassign them.
 */
package com.mirero.jade.category.databinding;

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

import com.mirero.jade.category.R;
import com.mirero.jade.ui.widget.YztRefreshLayout;

public final class CategorySearchGoodsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryFilterContainer;

  @NonNull
  public final FrameLayout categoryFilterGoodsLayout;

  @NonNull
  public final RecyclerView categoryFilterGoodsRv;

  /**
   * The view at R.id.categoryRefreshLayout must be an instance of this class from
   * com.mirero.jade.ui.widget; any other type fails the assignment in bind with
   * ClassCastException.
   */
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

  /**
   * Parameter order here must match the argument order in bind. Several neighbours share a type
   * (two ImageViews, two TextViews, two RelativeLayouts), so a swap would compile and silently
   * bind the wrong view.
   */
  private CategorySearchGoodsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryFilterContainer, @NonNull FrameLayout categoryFilterGoodsLayout,
      @NonNull RecyclerView categoryFilterGoodsRv, @NonNull YztRefreshLayout categoryRefreshLayout,
      @NonNull ImageView imgL3Category, @NonNull ImageView imgSearchSort,
      @NonNull TextView tvL3CategoryTitle, @NonNull TextView tvSearchSort,
      @NonNull RelativeLayout viewL3Category, @NonNull RelativeLayout viewSearchSort) {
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
    // The parent is used only to derive layout params here; the root is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.category_search_goods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySearchGoodsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      // Ids mix snake_case and camelCase (category_filter_container vs categoryFilterGoodsLayout),
      // but missingId always uses the camelCase field name.
      id = R.id.category_filter_container;
      missingId = "categoryFilterContainer";
      LinearLayout categoryFilterContainer = rootView.findViewById(id);
      if (categoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.categoryFilterGoodsLayout;
      missingId = "categoryFilterGoodsLayout";
      FrameLayout categoryFilterGoodsLayout = rootView.findViewById(id);
      if (categoryFilterGoodsLayout == null) {
        break missingId;
      }

      id = R.id.category_filter_goods_rv;
      missingId = "categoryFilterGoodsRv";
      RecyclerView categoryFilterGoodsRv = rootView.findViewById(id);
      if (categoryFilterGoodsRv == null) {
        break missingId;
      }

      id = R.id.categoryRefreshLayout;
      missingId = "categoryRefreshLayout";
      YztRefreshLayout categoryRefreshLayout = rootView.findViewById(id);
      if (categoryRefreshLayout == null) {
        break missingId;
      }

      // The remaining lookups come in same-typed pairs, such as imgL3Category and imgSearchSort;
      // each is checked separately, so the message tells them apart.
      id = R.id.imgL3Category;
      missingId = "imgL3Category";
      ImageView imgL3Category = rootView.findViewById(id);
      if (imgL3Category == null) {
        break missingId;
      }

      id = R.id.imgSearchSort;
      missingId = "imgSearchSort";
      ImageView imgSearchSort = rootView.findViewById(id);
      if (imgSearchSort == null) {
        break missingId;
      }

      id = R.id.tvL3CategoryTitle;
      missingId = "tvL3CategoryTitle";
      TextView tvL3CategoryTitle = rootView.findViewById(id);
      if (tvL3CategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchSort;
      missingId = "tvSearchSort";
      TextView tvSearchSort = rootView.findViewById(id);
      if (tvSearchSort == null) {
        break missingId;
      }

      id = R.id.viewL3Category;
      missingId = "viewL3Category";
      RelativeLayout viewL3Category = rootView.findViewById(id);
      if (viewL3Category == null) {
        break missingId;
      }

      id = R.id.viewSearchSort;
      missingId = "viewSearchSort";
      RelativeLayout viewSearchSort = rootView.findViewById(id);
      if (viewSearchSort == null) {
        break missingId;
      }

      // Example: if only viewSearchSort is absent, nine lookups succeed, the tenth breaks out, and
      // the message ends with "viewSearchSort". This return runs only with all ten found, and
      // fails with ClassCastException if the root is not a LinearLayout.
      return new CategorySearchGoodsFragmentBinding((LinearLayout) rootView,
          categoryFilterContainer, categoryFilterGoodsLayout, categoryFilterGoodsRv,
          categoryRefreshLayout, imgL3Category, imgSearchSort, tvL3CategoryTitle, tvSearchSort,
          viewL3Category, viewSearchSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
