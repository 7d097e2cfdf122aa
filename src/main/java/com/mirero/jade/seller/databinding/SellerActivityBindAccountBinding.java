/*
 * View binding for seller_activity_bind_account that exposes the root ConstraintLayout and
 * fourteen required child views. These are three EditText and TextView pairs, two LinearLayouts,
 * two plain View references, a checkbox, two more TextViews and the title bar. inflate creates the
 * layout and delegates to bind. bind resolves every child by id and refuses to build the object if
 * one is missing, so callers never see a null field.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Instances come only from bind through the private constructor; every field is final and set
 * once.
 */
public final class SellerActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountCardEt;

  @NonNull
  public final TextView accountCardTv;

  @NonNull
  public final EditText accountNameEt;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final EditText accountNoEt;

  @NonNull
  public final TextView accountNoTv;

  @NonNull
  public final LinearLayout accountTypeView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Declared as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View cardSpecView;

  /**
   * Typed as AppCompatCheckBox, the widget class the layout declares for this id.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView jumpTv;

  /**
   * Like cardSpecView, held as a plain View with no widget-specific API.
   */
  @NonNull
  public final View nameSpecView;

  @NonNull
  public final TextView saveAccountTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the views in alphabetical order of their ids, the same order in which bind looks them
   * up.
   */
  private SellerActivityBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountCardEt, @NonNull TextView accountCardTv,
      @NonNull EditText accountNameEt, @NonNull TextView accountNameTv,
      @NonNull EditText accountNoEt, @NonNull TextView accountNoTv,
      @NonNull LinearLayout accountTypeView, @NonNull LinearLayout bottomView,
      @NonNull View cardSpecView, @NonNull AppCompatCheckBox checkBox, @NonNull TextView jumpTv,
      @NonNull View nameSpecView, @NonNull TextView saveAccountTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.accountCardEt = accountCardEt;
    this.accountCardTv = accountCardTv;
    this.accountNameEt = accountNameEt;
    this.accountNameTv = accountNameTv;
    this.accountNoEt = accountNoEt;
    this.accountNoTv = accountNoTv;
    this.accountTypeView = accountTypeView;
    this.bottomView = bottomView;
    this.cardSpecView = cardSpecView;
    this.checkBox = checkBox;
    this.jumpTv = jumpTv;
    this.nameSpecView = nameSpecView;
    this.saveAccountTv = saveAccountTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static SellerActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by hand afterwards so the result stays
    // the layout root; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.seller_activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the fourteen required ids in constructor-parameter order; the first missing one is
   * reported, and later ids are never looked up.
   */
  @NonNull
  public static SellerActivityBindAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any null check leaves this block and falls through to the throw, with id set to
    // the id just searched.
    missingId: {
      // id is assigned before each lookup so that, on failure, the throw can name exactly which
      // view was missing.
      id = R.id.accountCardEt;
      EditText accountCardEt = ViewBindings.findChildViewById(rootView, id);
      if (accountCardEt == null) {
        break missingId;
      }

      id = R.id.accountCardTv;
      TextView accountCardTv = ViewBindings.findChildViewById(rootView, id);
      if (accountCardTv == null) {
        break missingId;
      }

      id = R.id.accountNameEt;
      EditText accountNameEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEt == null) {
        break missingId;
      }

      id = R.id.accountNameTv;
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.accountNoEt;
      EditText accountNoEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNoEt == null) {
        break missingId;
      }

      id = R.id.accountNoTv;
      TextView accountNoTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNoTv == null) {
        break missingId;
      }

      id = R.id.accountTypeView;
      LinearLayout accountTypeView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cardSpecView;
      // Looked up as a plain View, so any widget class placed in the layout under this id passes
      // this check.
      View cardSpecView = ViewBindings.findChildViewById(rootView, id);
      if (cardSpecView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.nameSpecView;
      View nameSpecView = ViewBindings.findChildViewById(rootView, id);
      if (nameSpecView == null) {
        break missingId;
      }

      id = R.id.saveAccountTv;
      TextView saveAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (saveAccountTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast to ConstraintLayout,
      // which raises ClassCastException if the layout root has another type.
      return new SellerActivityBindAccountBinding((ConstraintLayout) rootView, accountCardEt,
          accountCardTv, accountNameEt, accountNameTv, accountNoEt, accountNoTv, accountTypeView,
          bottomView, cardSpecView, checkBox, jumpTv, nameSpecView, saveAccountTv, titleBar);
    }
    // Converts the failing id to its full resource name for the message, for example one ending in
    // saveAccountTv if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
