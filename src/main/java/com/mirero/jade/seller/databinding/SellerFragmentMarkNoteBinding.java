/*
 * Gives typed access to the views of the seller_fragment_mark_note layout: a text view, a close
 * image and a spacer under a ConstraintLayout root. Both inflate methods build the view tree and
 * pass it to bind. bind looks up every required child by id and fails on the first one that is
 * missing.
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

public final class SellerFragmentMarkNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardCaseView;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final View viewSpace;

  private SellerFragmentMarkNoteBinding(@NonNull ConstraintLayout rootView,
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
  public static SellerFragmentMarkNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentMarkNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.seller_fragment_mark_note, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentMarkNoteBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cardCaseView;
      TextView cardCaseView = ViewBindings.findChildViewById(rootView, id);
      if (cardCaseView == null) {
        break missingId;
      }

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

      return new SellerFragmentMarkNoteBinding((ConstraintLayout) rootView, cardCaseView, pvClose,
          viewSpace);
    }
    // id still holds the child that failed. For example, if cardCaseView is found but pv_close is
    // not, the message names the pv_close resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
