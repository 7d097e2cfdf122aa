/*
 * Wraps the product_detail_header layout in an object whose fields point at its child views, one
 * of them being a nested binding. The inflate overloads inflate the layout, attach it to a parent
 * only when asked, and then delegate to bind. bind checks the required children in a fixed order
 * and builds the object only if all are present. On the first absent child, it throws a
 * NullPointerException carrying that child's resource name.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.FolderTextView;

public final class ProductDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPriceTv;

  @NonNull
  public final TextView basePriceTv;

  @NonNull
  public final RecyclerView bidRecyclerView;

  @NonNull
  public final TextView bidRefreshTv;

  @NonNull
  public final TextView fundPriceTv;

  @NonNull
  public final TextView goodRecommendTv;

  /**
   * Holds a binding rather than a view, so the children of that included block are reached through
   * this binding's own fields.
   */
  @NonNull
  public final GoodShopViewBinding goodShopView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final TextView moreInstructionsTv;

  @NonNull
  public final FolderTextView productDescTv;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView recordMoreTv;

  @NonNull
  public final TextView recordNumTv;

  /**
   * Receives views that bind has already found, and performs no checks of its own.
   */
  private ProductDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPriceTv, @NonNull TextView basePriceTv,
      @NonNull RecyclerView bidRecyclerView, @NonNull TextView bidRefreshTv,
      @NonNull TextView fundPriceTv, @NonNull TextView goodRecommendTv,
      @NonNull GoodShopViewBinding goodShopView, @NonNull RecyclerView mediaRecyclerView,
      @NonNull TextView moreInstructionsTv, @NonNull FolderTextView productDescTv,
      @NonNull TextView productNameTv, @NonNull TextView recordMoreTv, @NonNull TextView recordNumTv) {
    this.rootView = rootView;
    this.addPriceTv = addPriceTv;
    this.basePriceTv = basePriceTv;
    this.bidRecyclerView = bidRecyclerView;
    this.bidRefreshTv = bidRefreshTv;
    this.fundPriceTv = fundPriceTv;
    this.goodRecommendTv = goodRecommendTv;
    this.goodShopView = goodShopView;
    this.mediaRecyclerView = mediaRecyclerView;
    this.moreInstructionsTv = moreInstructionsTv;
    this.productDescTv = productDescTv;
    this.productNameTv = productNameTv;
    this.recordMoreTv = recordMoreTv;
    this.recordNumTv = recordNumTv;
  }

  /**
   * Returns the LinearLayout that was cast in bind, meaning the whole header layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent. The manual addView afterwards needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static ProductDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure exit; id records the ID being
    // resolved when the jump happens.
    missingId: {
      id = R.id.addPriceTv;
      TextView addPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (addPriceTv == null) {
        break missingId;
      }

      id = R.id.basePriceTv;
      TextView basePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTv == null) {
        break missingId;
      }

      id = R.id.bidRecyclerView;
      RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidRecyclerView == null) {
        break missingId;
      }

      id = R.id.bidRefreshTv;
      TextView bidRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshTv == null) {
        break missingId;
      }

      id = R.id.fundPriceTv;
      TextView fundPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (fundPriceTv == null) {
        break missingId;
      }

      id = R.id.goodRecommendTv;
      TextView goodRecommendTv = ViewBindings.findChildViewById(rootView, id);
      if (goodRecommendTv == null) {
        break missingId;
      }

      id = R.id.goodShopView;
      // Fetched as a plain View because its children are resolved by GoodShopViewBinding, not by
      // this method.
      View goodShopView = ViewBindings.findChildViewById(rootView, id);
      if (goodShopView == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent goodShopView is reported under its own ID.
      // Exceptions thrown inside this nested bind are not caught here and propagate to the caller.
      GoodShopViewBinding binding_goodShopView = GoodShopViewBinding.bind(goodShopView);

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreInstructionsTv;
      TextView moreInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreInstructionsTv == null) {
        break missingId;
      }

      id = R.id.productDescTv;
      FolderTextView productDescTv = ViewBindings.findChildViewById(rootView, id);
      if (productDescTv == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.recordMoreTv;
      TextView recordMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recordMoreTv == null) {
        break missingId;
      }

      id = R.id.recordNumTv;
      TextView recordNumTv = ViewBindings.findChildViewById(rootView, id);
      if (recordNumTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type fails here with a ClassCastException
      // after all lookups succeeded.
      return new ProductDetailHeaderBinding((LinearLayout) rootView, addPriceTv, basePriceTv,
          bidRecyclerView, bidRefreshTv, fundPriceTv, goodRecommendTv, binding_goodShopView,
          mediaRecyclerView, moreInstructionsTv, productDescTv, productNameTv, recordMoreTv,
          recordNumTv);
    }
    // Reached only by a break, so id names exactly the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
