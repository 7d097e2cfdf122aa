/*
 * Holds typed references to the eighteen child views of the seller_fixed_product_item layout,
 * including a ConstraintLayout Group and a nested ConstraintLayout. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each ID in field order and throws
 * a NullPointerException naming the first one it cannot find. When all are present, bind casts the
 * root to ConstraintLayout and passes everything to the private constructor, so every public field
 * is set and non-null.
 */
package com.mirero.jade.seller.databinding;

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

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.widget.RoundImageView;

public final class SellerFixedProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnOffline;

  @NonNull
  public final TextView btnOnline;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to the views it references in the
   * layout; bind finds it by ID like any other child.
   */
  @NonNull
  public final Group groupView;

  /**
   * bind casts the found view to RoundImageView on assignment, so another class under
   * R.id.productCover fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView productCover;

  @NonNull
  public final View productLine;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final TextView productTagTv;

  /**
   * Plain View, so bind accepts any view class at R.id.specView.
   */
  @NonNull
  public final View specView;

  @NonNull
  public final TextView suggestPriceTv;

  @NonNull
  public final TextView supplyPriceTv;

  @NonNull
  public final TextView supplyTv;

  /**
   * Declared as TextView, so the view at R.id.supplyView must be a TextView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView supplyView;

  @NonNull
  public final TextView tvFixedLabel;

  @NonNull
  public final TextView tvFixedPrice;

  @NonNull
  public final LinearLayout vgButtons;

  /**
   * A nested ConstraintLayout found below the root by its own ID; it is a different object from
   * the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vgProduct;

  /**
   * Private, and reached only from bind once all eighteen lookups returned non-null. Most
   * parameters are TextViews, so the argument order in bind must match this list or views would be
   * stored in the wrong fields without a compile error.
   */
  private SellerFixedProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView btnOffline, @NonNull TextView btnOnline,
      @NonNull Group groupView, @NonNull RoundImageView productCover, @NonNull View productLine,
      @NonNull TextView productName, @NonNull TextView productStock, @NonNull TextView productTagTv,
      @NonNull View specView, @NonNull TextView suggestPriceTv, @NonNull TextView supplyPriceTv,
      @NonNull TextView supplyTv, @NonNull TextView supplyView, @NonNull TextView tvFixedLabel,
      @NonNull TextView tvFixedPrice, @NonNull LinearLayout vgButtons,
      @NonNull ConstraintLayout vgProduct) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnOffline = btnOffline;
    this.btnOnline = btnOnline;
    this.groupView = groupView;
    this.productCover = productCover;
    this.productLine = productLine;
    this.productName = productName;
    this.productStock = productStock;
    this.productTagTv = productTagTv;
    this.specView = specView;
    this.suggestPriceTv = suggestPriceTv;
    this.supplyPriceTv = supplyPriceTv;
    this.supplyTv = supplyTv;
    this.supplyView = supplyView;
    this.tvFixedLabel = tvFixedLabel;
    this.tvFixedPrice = tvFixedPrice;
    this.vgButtons = vgButtons;
    this.vgProduct = vgProduct;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout by this override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent.
   */
  @NonNull
  public static SellerFixedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFixedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent, which bind requires;
    // parent, if given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.seller_fixed_product_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFixedProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Example: if the first three buttons are found but R.id.groupView is absent, the break leaves
    // id at R.id.groupView and the thrown message names it. The remaining fourteen lookups are
    // skipped.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnOffline;
      TextView btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      TextView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.groupView;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.productCover;
      RoundImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.productLine;
      View productLine = ViewBindings.findChildViewById(rootView, id);
      if (productLine == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productStock;
      TextView productStock = ViewBindings.findChildViewById(rootView, id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.productTagTv;
      TextView productTagTv = ViewBindings.findChildViewById(rootView, id);
      if (productTagTv == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.suggestPriceTv;
      TextView suggestPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceTv == null) {
        break missingId;
      }

      id = R.id.supplyPriceTv;
      TextView supplyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyPriceTv == null) {
        break missingId;
      }

      id = R.id.supplyTv;
      TextView supplyTv = ViewBindings.findChildViewById(rootView, id);
      if (supplyTv == null) {
        break missingId;
      }

      id = R.id.supplyView;
      TextView supplyView = ViewBindings.findChildViewById(rootView, id);
      if (supplyView == null) {
        break missingId;
      }

      id = R.id.tvFixedLabel;
      TextView tvFixedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedLabel == null) {
        break missingId;
      }

      id = R.id.tvFixedPrice;
      TextView tvFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedPrice == null) {
        break missingId;
      }

      id = R.id.vgButtons;
      LinearLayout vgButtons = ViewBindings.findChildViewById(rootView, id);
      if (vgButtons == null) {
        break missingId;
      }

      id = R.id.vgProduct;
      ConstraintLayout vgProduct = ViewBindings.findChildViewById(rootView, id);
      if (vgProduct == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // even after all children were found.
      return new SellerFixedProductItemBinding((ConstraintLayout) rootView, btnDelete, btnOffline,
          btnOnline, groupView, productCover, productLine, productName, productStock, productTagTv,
          specView, suggestPriceTv, supplyPriceTv, supplyTv, supplyView, tvFixedLabel, tvFixedPrice,
          vgButtons, vgProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
