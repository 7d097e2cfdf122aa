/*
 * Binds the seller_item_provider_sku layout, a ConstraintLayout root with fourteen required child
 * views. Among them are one EditText, several TextViews and four plain Views. inflate builds the
 * tree, may attach it to a parent, then calls bind. bind looks up the fourteen ids in a fixed
 * order and builds the holder only after all are found. The first id that does not resolve is
 * reported by a NullPointerException naming its resource, so a caller never gets a partially
 * filled instance.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemProviderSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomSpecView, centerSpecView, rightSpecView and specView are typed as plain View. Callers
   * get only generic View operations on them, and any view type in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final View centerSpecView;

  @NonNull
  public final View rightSpecView;

  /**
   * The one editable field in this binding. Every other text-bearing child is a TextView.
   */
  @NonNull
  public final EditText skuPriceEt;

  @NonNull
  public final TextView skuPriceView;

  @NonNull
  public final TextView skuTypeTv;

  @NonNull
  public final TextView specTypeView;

  @NonNull
  public final View specView;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView stockView;

  @NonNull
  public final TextView suggestPriceTv;

  @NonNull
  public final TextView suggestPriceView;

  @NonNull
  public final TextView supplyPriceTv;

  @NonNull
  public final TextView supplyPriceView;

  /**
   * Private, with arguments matching bind's lookup order. Adding a view means changing the field
   * list, this signature and the call in bind together.
   */
  private SellerItemProviderSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpecView, @NonNull View centerSpecView, @NonNull View rightSpecView,
      @NonNull EditText skuPriceEt, @NonNull TextView skuPriceView, @NonNull TextView skuTypeTv,
      @NonNull TextView specTypeView, @NonNull View specView, @NonNull TextView stockTv,
      @NonNull TextView stockView, @NonNull TextView suggestPriceTv,
      @NonNull TextView suggestPriceView, @NonNull TextView supplyPriceTv,
      @NonNull TextView supplyPriceView) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.centerSpecView = centerSpecView;
    this.rightSpecView = rightSpecView;
    this.skuPriceEt = skuPriceEt;
    this.skuPriceView = skuPriceView;
    this.skuTypeTv = skuTypeTv;
    this.specTypeView = specTypeView;
    this.specView = specView;
    this.stockTv = stockTv;
    this.stockView = stockView;
    this.suggestPriceTv = suggestPriceTv;
    this.suggestPriceView = suggestPriceView;
    this.supplyPriceTv = supplyPriceTv;
    this.supplyPriceView = supplyPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemProviderSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemProviderSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_item_provider_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemProviderSkuBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out with id still set to that view's id. For example, if
    // skuPriceEt is absent, the three spec views have already resolved, id equals R.id.skuPriceEt,
    // and the ten later lookups are skipped.
    missingId: {
      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.centerSpecView;
      View centerSpecView = ViewBindings.findChildViewById(rootView, id);
      if (centerSpecView == null) {
        break missingId;
      }

      id = R.id.rightSpecView;
      View rightSpecView = ViewBindings.findChildViewById(rootView, id);
      if (rightSpecView == null) {
        break missingId;
      }

      id = R.id.skuPriceEt;
      // If the view with this id is a TextView but not an EditText, the implicit cast throws
      // ClassCastException instead of reporting a missing view.
      EditText skuPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceEt == null) {
        break missingId;
      }

      id = R.id.skuPriceView;
      TextView skuPriceView = ViewBindings.findChildViewById(rootView, id);
      if (skuPriceView == null) {
        break missingId;
      }

      id = R.id.skuTypeTv;
      TextView skuTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTypeTv == null) {
        break missingId;
      }

      id = R.id.specTypeView;
      TextView specTypeView = ViewBindings.findChildViewById(rootView, id);
      if (specTypeView == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.stockTv;
      TextView stockTv = ViewBindings.findChildViewById(rootView, id);
      if (stockTv == null) {
        break missingId;
      }

      id = R.id.stockView;
      TextView stockView = ViewBindings.findChildViewById(rootView, id);
      if (stockView == null) {
        break missingId;
      }

      id = R.id.suggestPriceTv;
      TextView suggestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceTv == null) {
        break missingId;
      }

      id = R.id.suggestPriceView;
      TextView suggestPriceView = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceView == null) {
        break missingId;
      }

      id = R.id.supplyPriceTv;
      TextView supplyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyPriceTv == null) {
        break missingId;
      }

      id = R.id.supplyPriceView;
      TextView supplyPriceView = ViewBindings.findChildViewById(rootView, id);
      if (supplyPriceView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and is reached only after all fourteen lookups
      // succeed.
      return new SellerItemProviderSkuBinding((ConstraintLayout) rootView, bottomSpecView,
          centerSpecView, rightSpecView, skuPriceEt, skuPriceView, skuTypeTv, specTypeView, specView,
          stockTv, stockView, suggestPriceTv, suggestPriceView, supplyPriceTv, supplyPriceView);
    }
    // Turns the failing id into its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
