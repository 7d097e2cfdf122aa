/*
 * Holds typed references to the children of the seller_fragment_coupon_reissue layout, so callers
 * read views from fields instead of searching by id. Both inflate overloads inflate that layout
 * and pass its root to bind, and code that already has the root can call bind directly. bind looks
 * up all thirteen children by id in a fixed order and calls the private constructor only when
 * every lookup succeeded, so a binding never holds a null field. Every field is final and set
 * once, and the binding keeps no other state.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerFragmentCouponReissueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmBottomTv;

  @NonNull
  public final TextView currentNumberTv;

  @NonNull
  public final View currentSpecView;

  @NonNull
  public final TextView currentView;

  @NonNull
  public final EditText increasedEt;

  @NonNull
  public final View increasedNewSpecView;

  @NonNull
  public final TextView increasedNewTv;

  @NonNull
  public final TextView increasedNewView;

  @NonNull
  public final View increasedSpecView;

  @NonNull
  public final TextView increasedView;

  /**
   * Found under the resource id pv_close, not pvClose, so renaming that id in the layout means
   * changing the lookup in bind, not this field.
   */
  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topSpecView;

  private SellerFragmentCouponReissueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBottomTv, @NonNull TextView currentNumberTv,
      @NonNull View currentSpecView, @NonNull TextView currentView, @NonNull EditText increasedEt,
      @NonNull View increasedNewSpecView, @NonNull TextView increasedNewTv,
      @NonNull TextView increasedNewView, @NonNull View increasedSpecView,
      @NonNull TextView increasedView, @NonNull ImageView pvClose, @NonNull TextView titleTv,
      @NonNull View topSpecView) {
    this.rootView = rootView;
    this.confirmBottomTv = confirmBottomTv;
    this.currentNumberTv = currentNumberTv;
    this.currentSpecView = currentSpecView;
    this.currentView = currentView;
    this.increasedEt = increasedEt;
    this.increasedNewSpecView = increasedNewSpecView;
    this.increasedNewTv = increasedNewTv;
    this.increasedNewView = increasedNewView;
    this.increasedSpecView = increasedSpecView;
    this.increasedView = increasedView;
    this.pvClose = pvClose;
    this.titleTv = titleTv;
    this.topSpecView = topSpecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerFragmentCouponReissueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and its parent-dependent layout
    // attributes get no layout params; the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerFragmentCouponReissueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the layout's root; parent is still passed so the root's layout params are
    // built from it.
    View root = inflater.inflate(R.layout.seller_fragment_coupon_reissue, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerFragmentCouponReissueBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the constructor call and falling
    // through to the error path with id still holding the failing lookup's id.
    missingId: {
      id = R.id.confirmBottomTv;
      // findChildViewById returns null when no view under rootView has this id; a view of another
      // class fails with ClassCastException at this assignment instead of breaking out.
      TextView confirmBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmBottomTv == null) {
        break missingId;
      }

      id = R.id.currentNumberTv;
      TextView currentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (currentNumberTv == null) {
        break missingId;
      }

      id = R.id.currentSpecView;
      View currentSpecView = ViewBindings.findChildViewById(rootView, id);
      if (currentSpecView == null) {
        break missingId;
      }

      id = R.id.currentView;
      TextView currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }

      id = R.id.increasedEt;
      EditText increasedEt = ViewBindings.findChildViewById(rootView, id);
      if (increasedEt == null) {
        break missingId;
      }

      id = R.id.increasedNewSpecView;
      View increasedNewSpecView = ViewBindings.findChildViewById(rootView, id);
      if (increasedNewSpecView == null) {
        break missingId;
      }

      id = R.id.increasedNewTv;
      TextView increasedNewTv = ViewBindings.findChildViewById(rootView, id);
      if (increasedNewTv == null) {
        break missingId;
      }

      id = R.id.increasedNewView;
      TextView increasedNewView = ViewBindings.findChildViewById(rootView, id);
      if (increasedNewView == null) {
        break missingId;
      }

      id = R.id.increasedSpecView;
      View increasedSpecView = ViewBindings.findChildViewById(rootView, id);
      if (increasedSpecView == null) {
        break missingId;
      }

      id = R.id.increasedView;
      TextView increasedView = ViewBindings.findChildViewById(rootView, id);
      if (increasedView == null) {
        break missingId;
      }

      // Example: if the layout lacks pv_close, the ten lookups above succeed, id is left as
      // R.id.pv_close, the break skips titleTv and topSpecView, and the message names pv_close.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after every
      // child was found.
      return new SellerFragmentCouponReissueBinding((ConstraintLayout) rootView, confirmBottomTv,
          currentNumberTv, currentSpecView, currentView, increasedEt, increasedNewSpecView,
          increasedNewTv, increasedNewView, increasedSpecView, increasedView, pvClose, titleTv,
          topSpecView);
    }
    // Reached only through a break, so id is the first missing child's id; getResourceName turns
    // it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
