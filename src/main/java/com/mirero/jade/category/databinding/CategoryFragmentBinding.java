/*
 * Binds category_fragment to typed references to its five required children: an ImageView, two
 * RecyclerViews, a TextView and a LinearLayout. inflate builds the tree and delegates to bind.
 * bind finds each child by id and aborts at the first missing one with a NullPointerException
 * naming its field. Otherwise it casts the root to ConstraintLayout and returns the holder.
 */
package com.mirero.jade.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.category.R;

/**
 * Holds references only and sets no adapters, text or listeners, so callers must configure both
 * RecyclerViews and the other views after binding.
 */
public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryBannerIv;

  @NonNull
  public final RecyclerView categoryDetailsRv;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RecyclerView categoryTotalCategoryRv;

  @NonNull
  public final LinearLayout searchLl;

  private CategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryBannerIv, @NonNull RecyclerView categoryDetailsRv,
      @NonNull TextView categoryTitle, @NonNull RecyclerView categoryTotalCategoryRv,
      @NonNull LinearLayout searchLl) {
    this.rootView = rootView;
    this.categoryBannerIv = categoryBannerIv;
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
    // With a null parent, the root's layout attributes from the XML get no LayoutParams until the
    // root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; missingId then names its field.
    int id;
    String missingId;
    missingId: {
      id = R.id.category_banner_iv;
      missingId = "categoryBannerIv";
      ImageView categoryBannerIv = rootView.findViewById(id);
      if (categoryBannerIv == null) {
        break missingId;
      }

      // Ids mix naming styles, snake_case here and camelCase for categoryTitle, but missingId
      // always uses the camelCase field name, e.g. "categoryDetailsRv" for
      // R.id.category_details_rv.
      id = R.id.category_details_rv;
      missingId = "categoryDetailsRv";
      RecyclerView categoryDetailsRv = rootView.findViewById(id);
      if (categoryDetailsRv == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      missingId = "categoryTitle";
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.category_total_category_rv;
      missingId = "categoryTotalCategoryRv";
      RecyclerView categoryTotalCategoryRv = rootView.findViewById(id);
      if (categoryTotalCategoryRv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      missingId = "searchLl";
      LinearLayout searchLl = rootView.findViewById(id);
      if (searchLl == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new CategoryFragmentBinding((ConstraintLayout) rootView, categoryBannerIv,
          categoryDetailsRv, categoryTitle, categoryTotalCategoryRv, searchLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
