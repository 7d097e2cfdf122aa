/*
 * Holds typed references to the six children of the seller_fragment_good_class layout: three text
 * views, leftRecyclerView, rightRecyclerView and viewSpace. inflate hands the inflated root to
 * bind, which finds each child by id and builds the binding only if all six exist, so no field is
 * ever null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerFragmentGoodClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClassTv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView confirmClassTv;

  /**
   * Left and right lists are separate RecyclerViews, and this class connects them in no way.
   */
  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final View viewSpace;

  /**
   * Private; instances come only from bind after every lookup succeeded.
   */
  private SellerFragmentGoodClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelClassTv, @NonNull TextView classTitleTv,
      @NonNull TextView confirmClassTv, @NonNull RecyclerView leftRecyclerView,
      @NonNull RecyclerView rightRecyclerView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cancelClassTv = cancelClassTv;
    this.classTitleTv = classTitleTv;
    this.confirmClassTv = confirmClassTv;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentGoodClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentGoodClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; attaching, when asked, is done
    // by addView below.
    View root = inflater.inflate(R.layout.seller_fragment_good_class, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentGoodClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set, skipping the constructor.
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

      // Example: if leftRecyclerView is absent, the three text-view lookups pass, id is
      // R.id.leftRecyclerView, and the error names it.
      id = R.id.leftRecyclerView;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.rightRecyclerView;
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SellerFragmentGoodClassBinding((ConstraintLayout) rootView, cancelClassTv,
          classTitleTv, confirmClassTv, leftRecyclerView, rightRecyclerView, viewSpace);
    }
    // id is the first missing child's; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
