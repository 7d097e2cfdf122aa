/*
 * View binding for seller_activity_add_sku that holds typed references to the root
 * ConstraintLayout and five child views resolved by id. The inflate overloads create the layout
 * and hand it to bind. bind looks up each required child and throws if any is absent, so a built
 * instance has no null fields.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
 * Immutable holder; the private constructor sets each field once, and only bind creates instances.
 */
public final class SellerActivityAddSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addSpecView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  private SellerActivityAddSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addSpecView, @NonNull LinearLayout bottomView,
      @NonNull TextView confirmTv, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addSpecView = addSpecView;
    this.bottomView = bottomView;
    this.confirmTv = confirmTv;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Root of the inflated layout, the view to pass to setContentView or to attach by hand.
    return rootView;
  }

  @NonNull
  public static SellerActivityAddSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityAddSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the result stays the
    // layout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.seller_activity_add_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in declaration order; the first one not found ends the search,
   * and its resource name goes into the exception.
   */
  @NonNull
  public static SellerActivityAddSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this labelled block skips the constructor and reaches the throw below, with
    // id still holding the view id that was not found.
    missingId: {
      id = R.id.addSpecView;
      FrameLayout addSpecView = ViewBindings.findChildViewById(rootView, id);
      if (addSpecView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new SellerActivityAddSkuBinding((ConstraintLayout) rootView, addSpecView, bottomView,
          confirmTv, recyclerView, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names titleBar, for example, when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
