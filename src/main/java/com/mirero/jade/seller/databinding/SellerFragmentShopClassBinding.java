/*
 * Gives typed access to the seller_fragment_shop_class layout: three text views, a close image, a
 * RecyclerView and a spacer under a ConstraintLayout root. Callers either inflate, which builds
 * the tree from the layout and then binds it, or call bind directly on a root that is already
 * inflated. bind checks every required child in a fixed order and stops at the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerFragmentShopClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClassTv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView confirmClassTv;

  @NonNull
  public final ImageView pvClose;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewSpace;

  private SellerFragmentShopClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelClassTv, @NonNull TextView classTitleTv,
      @NonNull TextView confirmClassTv, @NonNull ImageView pvClose,
      @NonNull RecyclerView recyclerView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cancelClassTv = cancelClassTv;
    this.classTitleTv = classTitleTv;
    this.confirmClassTv = confirmClassTv;
    this.pvClose = pvClose;
    this.recyclerView = recyclerView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; the public fields all refer to views inside it.
    return rootView;
  }

  @NonNull
  public static SellerFragmentShopClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentShopClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when the caller asks to attach, so at
    // this step the parent only contributes layout params.
    View root = inflater.inflate(R.layout.seller_fragment_shop_class, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentShopClassBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    // Each successful lookup falls through to the next; only a null result leaves the block early,
    // which skips the return.
    missingId: {
      id = R.id.cancelClassTv;
      TextView cancelClassTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelClassTv == null) {
        break missingId;
      }

      id = R.id.classTitleTv;
      TextView classTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmClassTv;
      TextView confirmClassTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmClassTv == null) {
        break missingId;
      }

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

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new SellerFragmentShopClassBinding((ConstraintLayout) rootView, cancelClassTv,
          classTitleTv, confirmClassTv, pvClose, recyclerView, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
