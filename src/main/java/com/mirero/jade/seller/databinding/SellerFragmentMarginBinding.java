/*
 * Holds typed references to the six children of the seller_fragment_margin layout: four text views
 * including marginDescView, one RecyclerView and viewSpace. The inflate overloads inflate that
 * layout and pass its root to bind, which checks every child by id and builds the binding only
 * when all of them exist.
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

public final class SellerFragmentMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelClassTv;

  @NonNull
  public final TextView classTitleTv;

  @NonNull
  public final TextView confirmClassTv;

  @NonNull
  public final TextView marginDescView;

  /**
   * No adapter or layout manager is set on this list by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewSpace;

  /**
   * Private; only bind creates instances, after all six lookups returned non-null.
   */
  private SellerFragmentMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelClassTv, @NonNull TextView classTitleTv,
      @NonNull TextView confirmClassTv, @NonNull TextView marginDescView,
      @NonNull RecyclerView recyclerView, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cancelClassTv = cancelClassTv;
    this.classTitleTv = classTitleTv;
    this.confirmClassTv = confirmClassTv;
    this.marginDescView = marginDescView;
    this.recyclerView = recyclerView;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.seller_fragment_margin, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentMarginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block, leaving id set to that child's id.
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

      id = R.id.marginDescView;
      TextView marginDescView = ViewBindings.findChildViewById(rootView, id);
      if (marginDescView == null) {
        break missingId;
      }

      // Example: with recyclerView missing, the four text-view lookups pass, id becomes
      // R.id.recyclerView, and viewSpace is never looked up.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SellerFragmentMarginBinding((ConstraintLayout) rootView, cancelClassTv,
          classTitleTv, confirmClassTv, marginDescView, recyclerView, viewSpace);
    }
    // Reached only through a break; getResourceName expands the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
