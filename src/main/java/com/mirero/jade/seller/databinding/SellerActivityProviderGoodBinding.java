/*
 * Binds the seller_activity_provider_good layout to typed, final fields for its ConstraintLayout
 * root and fifteen child views. Those views include two radio buttons, their radio group and a
 * list. The inflate overloads load the layout and delegate to bind. bind resolves every id in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Because every
 * field is final, a returned instance always refers to the same views.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Instances exist only through bind, which checks each view before calling the private
 * constructor.
 */
public final class SellerActivityProviderGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmPubTv;

  @NonNull
  public final EditText goodExpressEt;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final ImageView goodPicIv;

  @NonNull
  public final TextView goodStockTv;

  /**
   * rackingRb, soldOutRb and radioGroup are looked up independently by id; the binding records no
   * link between the buttons and the group.
   */
  @NonNull
  public final RadioButton rackingRb;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Returned without an adapter or layout manager; this class configures none of its views, so
   * callers must set them up before use.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText singlePriceEt;

  @NonNull
  public final LinearLayout singlePriceView;

  @NonNull
  public final RadioButton soldOutRb;

  @NonNull
  public final TextView suggestPriceTv;

  @NonNull
  public final TextView supplyPriceTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments arrive positionally from the single call in bind. Adding or removing a view means
   * changing the field, this list and that call together.
   */
  private SellerActivityProviderGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView confirmPubTv,
      @NonNull EditText goodExpressEt, @NonNull TextView goodNameTv, @NonNull ImageView goodPicIv,
      @NonNull TextView goodStockTv, @NonNull RadioButton rackingRb, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull EditText singlePriceEt,
      @NonNull LinearLayout singlePriceView, @NonNull RadioButton soldOutRb,
      @NonNull TextView suggestPriceTv, @NonNull TextView supplyPriceTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.confirmPubTv = confirmPubTv;
    this.goodExpressEt = goodExpressEt;
    this.goodNameTv = goodNameTv;
    this.goodPicIv = goodPicIv;
    this.goodStockTv = goodStockTv;
    this.rackingRb = rackingRb;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.singlePriceEt = singlePriceEt;
    this.singlePriceView = singlePriceView;
    this.soldOutRb = soldOutRb;
    this.suggestPriceTv = suggestPriceTv;
    this.supplyPriceTv = supplyPriceTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: there is no parent and nothing is attached.
   */
  @NonNull
  public static SellerActivityProviderGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityProviderGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent;
    // bind needs that root to find the children.
    View root = inflater.inflate(R.layout.seller_activity_provider_good, parent, false);
    // A null parent with attachToParent true fails at addView, so callers pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so any binding it returns has every field filled.
   */
  @NonNull
  public static SellerActivityProviderGoodBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    // Breaking out of this labelled block carries the last id assigned to the error code below;
    // reaching the end returns normally.
    missingId: {
      // Order follows the field names alphabetically, and only the first missing id is reported.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmPubTv;
      TextView confirmPubTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPubTv == null) {
        break missingId;
      }

      id = R.id.goodExpressEt;
      EditText goodExpressEt = ViewBindings.findChildViewById(rootView, id);
      if (goodExpressEt == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPicIv;
      ImageView goodPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodPicIv == null) {
        break missingId;
      }

      id = R.id.goodStockTv;
      TextView goodStockTv = ViewBindings.findChildViewById(rootView, id);
      if (goodStockTv == null) {
        break missingId;
      }

      id = R.id.rackingRb;
      RadioButton rackingRb = ViewBindings.findChildViewById(rootView, id);
      if (rackingRb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.singlePriceEt;
      EditText singlePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceEt == null) {
        break missingId;
      }

      id = R.id.singlePriceView;
      LinearLayout singlePriceView = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceView == null) {
        break missingId;
      }

      id = R.id.soldOutRb;
      RadioButton soldOutRb = ViewBindings.findChildViewById(rootView, id);
      if (soldOutRb == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException follows after all lookups have succeeded.
      return new SellerActivityProviderGoodBinding((ConstraintLayout) rootView, bottomView,
          confirmPubTv, goodExpressEt, goodNameTv, goodPicIv, goodStockTv, rackingRb, radioGroup,
          recyclerView, singlePriceEt, singlePriceView, soldOutRb, suggestPriceTv, supplyPriceTv,
          titleBar);
    }
    // For example, a layout lacking goodStockTv stops with id equal to R.id.goodStockTv, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
