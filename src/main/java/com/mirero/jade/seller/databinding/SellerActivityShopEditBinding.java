/*
 * Turns the seller_activity_shop_edit layout into an object whose fields hold its root
 * ConstraintLayout and thirty child views, each typed to match the layout. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already-inflated view straight to bind. bind looks up the children one id at a time and builds
 * an instance only when every lookup succeeds, so all fields are set once and are never null
 * afterwards. If any id is absent, construction stops at the first missing one and bind throws a
 * NullPointerException naming that id.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.RoundImageView;

/**
 * Instances are immutable: every field is final and is assigned once by the private constructor,
 * which only bind calls.
 */
public final class SellerActivityShopEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind obtains it by casting the view it was
   * given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is found by its own id under the root, and bind has already
   * rejected any layout where one is missing, so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView addressIconView;

  @NonNull
  public final View addressSpecView;

  @NonNull
  public final ConstraintLayout bindAccountView;

  @NonNull
  public final View categorySpecView;

  @NonNull
  public final TextView editBgTv;

  @NonNull
  public final ConstraintLayout editLogoView;

  @NonNull
  public final ConstraintLayout editSaleAddressView;

  @NonNull
  public final View iconSpecView;

  @NonNull
  public final TextView saleAddressTv;

  @NonNull
  public final TextView saleAddressView;

  @NonNull
  public final TextView saleBankTv;

  @NonNull
  public final TextView saleBankView;

  @NonNull
  public final TextView shopAddressTv;

  @NonNull
  public final TextView shopAddressView;

  @NonNull
  public final ImageView shopBgIv;

  @NonNull
  public final TextView shopBgTv;

  @NonNull
  public final TextView shopCategoryTv;

  @NonNull
  public final TextView shopCategoryView;

  @NonNull
  public final RoundImageView shopIconPv;

  @NonNull
  public final TextView shopIconView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView shopPhoneTv;

  @NonNull
  public final TextView shopPhoneView;

  @NonNull
  public final TextView shopTypeTv;

  @NonNull
  public final TextView shopTypeView;

  @NonNull
  public final TextView shopWxTv;

  @NonNull
  public final TextView shopWxView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View typeSpecView;

  @NonNull
  public final View wxSpecView;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate; it just
   * stores the references and does no checking of its own.
   */
  private SellerActivityShopEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressIconView, @NonNull View addressSpecView,
      @NonNull ConstraintLayout bindAccountView, @NonNull View categorySpecView,
      @NonNull TextView editBgTv, @NonNull ConstraintLayout editLogoView,
      @NonNull ConstraintLayout editSaleAddressView, @NonNull View iconSpecView,
      @NonNull TextView saleAddressTv, @NonNull TextView saleAddressView,
      @NonNull TextView saleBankTv, @NonNull TextView saleBankView, @NonNull TextView shopAddressTv,
      @NonNull TextView shopAddressView, @NonNull ImageView shopBgIv, @NonNull TextView shopBgTv,
      @NonNull TextView shopCategoryTv, @NonNull TextView shopCategoryView,
      @NonNull RoundImageView shopIconPv, @NonNull TextView shopIconView,
      @NonNull TextView shopNameTv, @NonNull TextView shopPhoneTv, @NonNull TextView shopPhoneView,
      @NonNull TextView shopTypeTv, @NonNull TextView shopTypeView, @NonNull TextView shopWxTv,
      @NonNull TextView shopWxView, @NonNull TitleBar titleBar, @NonNull View typeSpecView,
      @NonNull View wxSpecView) {
    this.rootView = rootView;
    this.addressIconView = addressIconView;
    this.addressSpecView = addressSpecView;
    this.bindAccountView = bindAccountView;
    this.categorySpecView = categorySpecView;
    this.editBgTv = editBgTv;
    this.editLogoView = editLogoView;
    this.editSaleAddressView = editSaleAddressView;
    this.iconSpecView = iconSpecView;
    this.saleAddressTv = saleAddressTv;
    this.saleAddressView = saleAddressView;
    this.saleBankTv = saleBankTv;
    this.saleBankView = saleBankView;
    this.shopAddressTv = shopAddressTv;
    this.shopAddressView = shopAddressView;
    this.shopBgIv = shopBgIv;
    this.shopBgTv = shopBgTv;
    this.shopCategoryTv = shopCategoryTv;
    this.shopCategoryView = shopCategoryView;
    this.shopIconPv = shopIconPv;
    this.shopIconView = shopIconView;
    this.shopNameTv = shopNameTv;
    this.shopPhoneTv = shopPhoneTv;
    this.shopPhoneView = shopPhoneView;
    this.shopTypeTv = shopTypeTv;
    this.shopTypeView = shopTypeView;
    this.shopWxTv = shopWxTv;
    this.shopWxView = shopWxView;
    this.titleBar = titleBar;
    this.typeSpecView = typeSpecView;
    this.wxSpecView = wxSpecView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the exact
   * view bind was handed, already typed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static SellerActivityShopEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static SellerActivityShopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the attach step to the explicit addView below, so the view handed to bind is
    // always the layout's own root and never parent.
    View root = inflater.inflate(R.layout.seller_activity_shop_edit, parent, false);
    // Attaching happens before bind runs, so if bind then throws, the view has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityShopEditBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it names the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // block's return means all thirty views were found.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches or rootView is not a ViewGroup; lookups run
      // in a fixed order and stop at the first miss, so only one missing id is reported even if
      // several are absent.
      id = R.id.addressIconView;
      ImageView addressIconView = ViewBindings.findChildViewById(rootView, id);
      if (addressIconView == null) {
        break missingId;
      }

      id = R.id.addressSpecView;
      View addressSpecView = ViewBindings.findChildViewById(rootView, id);
      if (addressSpecView == null) {
        break missingId;
      }

      id = R.id.bindAccountView;
      ConstraintLayout bindAccountView = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountView == null) {
        break missingId;
      }

      id = R.id.categorySpecView;
      View categorySpecView = ViewBindings.findChildViewById(rootView, id);
      if (categorySpecView == null) {
        break missingId;
      }

      id = R.id.editBgTv;
      TextView editBgTv = ViewBindings.findChildViewById(rootView, id);
      if (editBgTv == null) {
        break missingId;
      }

      id = R.id.editLogoView;
      ConstraintLayout editLogoView = ViewBindings.findChildViewById(rootView, id);
      if (editLogoView == null) {
        break missingId;
      }

      id = R.id.editSaleAddressView;
      ConstraintLayout editSaleAddressView = ViewBindings.findChildViewById(rootView, id);
      if (editSaleAddressView == null) {
        break missingId;
      }

      id = R.id.iconSpecView;
      View iconSpecView = ViewBindings.findChildViewById(rootView, id);
      if (iconSpecView == null) {
        break missingId;
      }

      id = R.id.saleAddressTv;
      TextView saleAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (saleAddressTv == null) {
        break missingId;
      }

      id = R.id.saleAddressView;
      TextView saleAddressView = ViewBindings.findChildViewById(rootView, id);
      if (saleAddressView == null) {
        break missingId;
      }

      id = R.id.saleBankTv;
      TextView saleBankTv = ViewBindings.findChildViewById(rootView, id);
      if (saleBankTv == null) {
        break missingId;
      }

      id = R.id.saleBankView;
      TextView saleBankView = ViewBindings.findChildViewById(rootView, id);
      if (saleBankView == null) {
        break missingId;
      }

      id = R.id.shopAddressTv;
      TextView shopAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressTv == null) {
        break missingId;
      }

      id = R.id.shopAddressView;
      TextView shopAddressView = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressView == null) {
        break missingId;
      }

      // Example: if the layout has no shopBgIv, the first fourteen lookups succeed, id is set to
      // R.id.shopBgIv here, the check below breaks out, and the exception names shopBgIv.
      id = R.id.shopBgIv;
      ImageView shopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (shopBgIv == null) {
        break missingId;
      }

      id = R.id.shopBgTv;
      TextView shopBgTv = ViewBindings.findChildViewById(rootView, id);
      if (shopBgTv == null) {
        break missingId;
      }

      id = R.id.shopCategoryTv;
      TextView shopCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryTv == null) {
        break missingId;
      }

      id = R.id.shopCategoryView;
      TextView shopCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryView == null) {
        break missingId;
      }

      id = R.id.shopIconPv;
      RoundImageView shopIconPv = ViewBindings.findChildViewById(rootView, id);
      if (shopIconPv == null) {
        break missingId;
      }

      id = R.id.shopIconView;
      TextView shopIconView = ViewBindings.findChildViewById(rootView, id);
      if (shopIconView == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneTv;
      TextView shopPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneTv == null) {
        break missingId;
      }

      id = R.id.shopPhoneView;
      TextView shopPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneView == null) {
        break missingId;
      }

      id = R.id.shopTypeTv;
      TextView shopTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeTv == null) {
        break missingId;
      }

      id = R.id.shopTypeView;
      TextView shopTypeView = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeView == null) {
        break missingId;
      }

      id = R.id.shopWxTv;
      TextView shopWxTv = ViewBindings.findChildViewById(rootView, id);
      if (shopWxTv == null) {
        break missingId;
      }

      id = R.id.shopWxView;
      TextView shopWxView = ViewBindings.findChildViewById(rootView, id);
      if (shopWxView == null) {
        break missingId;
      }

      // The declared type is TitleBar from com.mirero.jade.ui, so a view with this id but of an
      // unrelated class fails with a ClassCastException at this assignment instead of being
      // stored.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeSpecView;
      View typeSpecView = ViewBindings.findChildViewById(rootView, id);
      if (typeSpecView == null) {
        break missingId;
      }

      id = R.id.wxSpecView;
      View wxSpecView = ViewBindings.findChildViewById(rootView, id);
      if (wxSpecView == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root of another type surfaces here
      // as a ClassCastException, not as the missing-view error.
      return new SellerActivityShopEditBinding((ConstraintLayout) rootView, addressIconView,
          addressSpecView, bindAccountView, categorySpecView, editBgTv, editLogoView,
          editSaleAddressView, iconSpecView, saleAddressTv, saleAddressView, saleBankTv,
          saleBankView, shopAddressTv, shopAddressView, shopBgIv, shopBgTv, shopCategoryTv,
          shopCategoryView, shopIconPv, shopIconView, shopNameTv, shopPhoneTv, shopPhoneView,
          shopTypeTv, shopTypeView, shopWxTv, shopWxView, titleBar, typeSpecView, wxSpecView);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by that
    // resource name, for example one ending in id/shopBgIv when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
