/*
 * Binds the ui_fragment_address_select layout: a ConstraintLayout root holding nine views. These
 * include a RecyclerView, a LinearLayout field named tabLayout, a RelativeLayout lbsView, and
 * several text and image views. The inflate overloads build the layout and hand it to bind, which
 * finds each child by id in field order. The binding is constructed only when all nine exist;
 * otherwise the labelled block is left and a NullPointerException reports the resource name of the
 * first missing id.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiFragmentAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLbsTv;

  @NonNull
  public final ImageView lbsIv;

  @NonNull
  public final RelativeLayout lbsView;

  @NonNull
  public final TextView parametersTitle;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveLbsTv;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View viewSpace;

  private UiFragmentAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLbsTv, @NonNull ImageView lbsIv, @NonNull RelativeLayout lbsView,
      @NonNull TextView parametersTitle, @NonNull ImageView pvClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView saveLbsTv,
      @NonNull LinearLayout tabLayout, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.addressLbsTv = addressLbsTv;
    this.lbsIv = lbsIv;
    this.lbsView = lbsView;
    this.parametersTitle = parametersTitle;
    this.pvClose = pvClose;
    this.recyclerView = recyclerView;
    this.saveLbsTv = saveLbsTv;
    this.tabLayout = tabLayout;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiFragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiFragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only provides layout params, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_fragment_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiFragmentAddressSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns a generic type, so the cast happens
      // at this assignment. A view with the right id but a different class throws
      // ClassCastException here rather than the missing-view error.
      id = R.id.addressLbsTv;
      TextView addressLbsTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLbsTv == null) {
        break missingId;
      }

      id = R.id.lbsIv;
      ImageView lbsIv = ViewBindings.findChildViewById(rootView, id);
      if (lbsIv == null) {
        break missingId;
      }

      id = R.id.lbsView;
      RelativeLayout lbsView = ViewBindings.findChildViewById(rootView, id);
      if (lbsView == null) {
        break missingId;
      }

      id = R.id.parametersTitle;
      TextView parametersTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersTitle == null) {
        break missingId;
      }

      // The layout id is pv_close while the field is pvClose. Since the error message shows the
      // resource name, search the layout for pv_close when this lookup fails.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveLbsTv;
      TextView saveLbsTv = ViewBindings.findChildViewById(rootView, id);
      if (saveLbsTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // viewSpace is the last lookup, so the message names it only when all eight earlier views
      // were found.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, so a root of another
      // type is caught last.
      return new UiFragmentAddressSelectBinding((ConstraintLayout) rootView, addressLbsTv, lbsIv,
          lbsView, parametersTitle, pvClose, recyclerView, saveLbsTv, tabLayout, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
