/*
 * Binds the category_fragment layout: a ConstraintLayout root holding a RoundImageView, a nested
 * ConstraintLayout, two RecyclerViews, a TextView and a LinearLayout. inflate builds the layout
 * and passes the root to bind. bind finds the six children in declaration order and returns a
 * binding, or throws NullPointerException naming the first missing id. Both RecyclerViews are
 * returned as found, with no adapter or layout manager set here.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundImageView is a project view type; the element with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RoundImageView categoryBannerIv;

  /**
   * A ConstraintLayout found below the root, distinct from the rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout categoryContentPanel;

  @NonNull
  public final RecyclerView categoryDetailsRv;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView categoryTotalCategoryRv;

  @NonNull
  public final LinearLayout searchLl;

  /**
   * Private; bind is the only caller and has already rejected every null view.
   */
  private CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView categoryBannerIv, @NonNull ConstraintLayout categoryContentPanel,
      @NonNull RecyclerView categoryDetailsRv, @NonNull TextView categoryTitle,
      @NonNull RecyclerView categoryTotalCategoryRv, @NonNull LinearLayout searchLl) {
    this.rootView = rootView;
    this.categoryBannerIv = categoryBannerIv;
    this.categoryContentPanel = categoryContentPanel;
    this.categoryDetailsRv = categoryDetailsRv;
    this.categoryTitle = categoryTitle;
    this.categoryTotalCategoryRv = categoryTotalCategoryRv;
    this.searchLl = searchLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView below attaches it only on request, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, so with category_banner_iv present and
      // category_content_panel absent the message names category_content_panel and the later four
      // ids are not searched.
      id = R.id.category_banner_iv;
      RoundImageView categoryBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (categoryBannerIv == null) {
        break missingId;
      }

      id = R.id.category_content_panel;
      ConstraintLayout categoryContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentPanel == null) {
        break missingId;
      }

      id = R.id.category_details_rv;
      RecyclerView categoryDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailsRv == null) {
        break missingId;
      }

      // Unlike the other five ids, this one is camel case; the lookup uses the id exactly as it
      // appears in the layout.
      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_total_category_rv;
      // The element must be an androidx RecyclerView or subclass, or the assignment throws
      // ClassCastException.
      RecyclerView categoryTotalCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotalCategoryRv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // Reached only after all six children are found; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new CategoryFragmentBinding((ConstraintLayout) rootView, categoryBannerIv,
          categoryContentPanel, categoryDetailsRv, categoryTitle, categoryTotalCategoryRv, searchLl);
    }
    // getResourceName supplies the readable package:type/entry form of the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
