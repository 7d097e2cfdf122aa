/*
 * Gives typed access to the seller_fragment_pub_type layout: three text views and two plain views
 * under a ConstraintLayout root. The inflate methods build the tree and pass it to bind. bind's
 * lookups run in a fixed order, so the first absent child is the one reported.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerFragmentPubTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView productPubTv;

  @NonNull
  public final TextView providerTv;

  @NonNull
  public final View specView;

  private SellerFragmentPubTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpecView, @NonNull TextView cancelTv, @NonNull TextView productPubTv,
      @NonNull TextView providerTv, @NonNull View specView) {
    this.rootView = rootView;
    this.bottomSpecView = bottomSpecView;
    this.cancelTv = cancelTv;
    this.productPubTv = productPubTv;
    this.providerTv = providerTv;
    this.specView = specView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentPubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentPubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the root is attached separately
    // just below.
    View root = inflater.inflate(R.layout.seller_fragment_pub_type, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentPubTypeBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still names the child that was
      // not found.
      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.productPubTv;
      TextView productPubTv = ViewBindings.findChildViewById(rootView, id);
      if (productPubTv == null) {
        break missingId;
      }

      id = R.id.providerTv;
      TextView providerTv = ViewBindings.findChildViewById(rootView, id);
      if (providerTv == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SellerFragmentPubTypeBinding((ConstraintLayout) rootView, bottomSpecView,
          cancelTv, productPubTv, providerTv, specView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails as an unchecked NullPointerException. Its message ends with the
    // resource name from getResourceName, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
