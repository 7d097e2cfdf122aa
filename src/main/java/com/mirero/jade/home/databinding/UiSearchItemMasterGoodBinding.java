/*
 * Binds R.layout.ui_search_item_master_good. bind finds six required children by ID and keeps them
 * with the root ConstraintLayout. The root is held twice, as private rootLayout returned by
 * getRoot and as public rootView, and both refer to the same view object. Both inflate overloads
 * feed bind, which either returns a complete binding or throws naming the first missing ID.
 */
package com.mirero.jade.home.databinding;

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

import com.mirero.jade.home.R;

public final class UiSearchItemMasterGoodBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field below holds the same view object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView masterDesc;

  @NonNull
  public final ImageView masterHead;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView masterTag;

  /**
   * A public field, distinct from bind's parameter of the same name. It is filled from bind's
   * local rootLayout cast, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter names run opposite to bind's locals: the first receives the cast bind argument
   * and the last receives the local rootLayout, yet both are the same object.
   */
  private UiSearchItemMasterGoodBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView goodImg, @NonNull TextView goodName, @NonNull TextView masterDesc,
      @NonNull ImageView masterHead, @NonNull TextView masterName, @NonNull TextView masterTag,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.masterDesc = masterDesc;
    this.masterHead = masterHead;
    this.masterName = masterName;
    this.masterTag = masterTag;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UiSearchItemMasterGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiSearchItemMasterGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root that bind casts. It joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ui_search_item_master_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiSearchItemMasterGoodBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below with its ID.
    int id;
    // Lookups stop at the first null, leaving id on that child. For example, if masterHead and
    // masterTag are both absent, the message names masterHead, which is checked fourth.
    missingId: {
      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.masterDesc;
      TextView masterDesc = ViewBindings.findChildViewById(rootView, id);
      if (masterDesc == null) {
        break missingId;
      }

      id = R.id.masterHead;
      ImageView masterHead = ViewBindings.findChildViewById(rootView, id);
      if (masterHead == null) {
        break missingId;
      }

      id = R.id.masterName;
      TextView masterName = ViewBindings.findChildViewById(rootView, id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.masterTag;
      TextView masterTag = ViewBindings.findChildViewById(rootView, id);
      if (masterTag == null) {
        break missingId;
      }

      // No lookup is involved, so this cannot trigger the missing-view path. A root of another
      // type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UiSearchItemMasterGoodBinding((ConstraintLayout) rootView, goodImg, goodName,
          masterDesc, masterHead, masterName, masterTag, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
