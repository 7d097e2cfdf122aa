/*
 * Holds typed references to the three child views of the seller_fragment_card_case layout. inflate
 * builds the layout and passes its root to bind. bind finds cardCaseView, the view with ID
 * pv_close and viewSpace, in that order, throwing a NullPointerException that names the first one
 * missing. Otherwise it casts the root to ConstraintLayout and constructs the binding.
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

public final class SellerFragmentCardCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardCaseView;

  /**
   * Holds the view whose ID is pv_close. The field name and the ID are spelled differently, so a
   * text search for one does not find the other.
   */
  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final View viewSpace;

  private SellerFragmentCardCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardCaseView, @NonNull ImageView pvClose, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.cardCaseView = cardCaseView;
    this.pvClose = pvClose;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentCardCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentCardCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent; attaching, which needs a
    // non-null parent, is done in the next step.
    View root = inflater.inflate(R.layout.seller_fragment_card_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentCardCaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardCaseView;
      TextView cardCaseView = ViewBindings.findChildViewById(rootView, id);
      if (cardCaseView == null) {
        break missingId;
      }

      // The lookup uses R.id.pv_close while the field is pvClose. Renaming the ID in the layout
      // means changing this line, and a missing view is reported under the name pv_close.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new SellerFragmentCardCaseBinding((ConstraintLayout) rootView, cardCaseView, pvClose,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
