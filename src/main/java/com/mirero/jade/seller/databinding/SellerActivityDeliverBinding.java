/*
 * Gives typed access to the views of the delivery screen layout. inflate always inflates with
 * attachToRoot false, adds the root to the parent only when the caller asks, and then passes it to
 * bind. bind looks up 23 required child views by id in a fixed order, then passes them all to the
 * private constructor. If any lookup returns null, it stops at once and throws a
 * NullPointerException naming the resource that was missing. Once built, the binding only stores
 * final references and adds no behavior.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Every public field is set once by the constructor and refers to a view inside the tree returned
 * by getRoot.
 */
public final class SellerActivityDeliverBinding implements ViewBinding {
  /**
   * Holds the layout root after bind has cast it to ConstraintLayout; it is reachable from outside
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView classView;

  @NonNull
  public final TextView copyReceiverTv;

  @NonNull
  public final TextView deliverNameView;

  @NonNull
  public final EditText deliverNoEditText;

  @NonNull
  public final TextView deliverNoView;

  @NonNull
  public final ImageView deliverScanIv;

  @NonNull
  public final RelativeLayout deliverShowView;

  @NonNull
  public final TextView deliverSubmitTv;

  @NonNull
  public final ConstraintLayout deliverView;

  @NonNull
  public final TextView expressNameTv;

  @NonNull
  public final View expressSpecView;

  @NonNull
  public final TextView logisticInfoView;

  @NonNull
  public final View nameSpecView;

  @NonNull
  public final View phoneSpecView;

  @NonNull
  public final TextView receiverAddressTv;

  @NonNull
  public final TextView receiverAddressView;

  @NonNull
  public final TextView receiverNameTv;

  @NonNull
  public final TextView receiverNameView;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final TextView receiverPhoneView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topSpecView;

  /**
   * Private constructor, only called from bind after all 23 views have been found, so no instance
   * ever holds a null field.
   */
  private SellerActivityDeliverBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull ImageView classView,
      @NonNull TextView copyReceiverTv, @NonNull TextView deliverNameView,
      @NonNull EditText deliverNoEditText, @NonNull TextView deliverNoView,
      @NonNull ImageView deliverScanIv, @NonNull RelativeLayout deliverShowView,
      @NonNull TextView deliverSubmitTv, @NonNull ConstraintLayout deliverView,
      @NonNull TextView expressNameTv, @NonNull View expressSpecView,
      @NonNull TextView logisticInfoView, @NonNull View nameSpecView, @NonNull View phoneSpecView,
      @NonNull TextView receiverAddressTv, @NonNull TextView receiverAddressView,
      @NonNull TextView receiverNameTv, @NonNull TextView receiverNameView,
      @NonNull TextView receiverPhoneTv, @NonNull TextView receiverPhoneView,
      @NonNull TitleBar titleBar, @NonNull View topSpecView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.classView = classView;
    this.copyReceiverTv = copyReceiverTv;
    this.deliverNameView = deliverNameView;
    this.deliverNoEditText = deliverNoEditText;
    this.deliverNoView = deliverNoView;
    this.deliverScanIv = deliverScanIv;
    this.deliverShowView = deliverShowView;
    this.deliverSubmitTv = deliverSubmitTv;
    this.deliverView = deliverView;
    this.expressNameTv = expressNameTv;
    this.expressSpecView = expressSpecView;
    this.logisticInfoView = logisticInfoView;
    this.nameSpecView = nameSpecView;
    this.phoneSpecView = phoneSpecView;
    this.receiverAddressTv = receiverAddressTv;
    this.receiverAddressView = receiverAddressView;
    this.receiverNameTv = receiverNameTv;
    this.receiverNameView = receiverNameView;
    this.receiverPhoneTv = receiverPhoneTv;
    this.receiverPhoneView = receiverPhoneView;
    this.titleBar = titleBar;
    this.topSpecView = topSpecView;
  }

  /**
   * Hands back the stored root itself, the same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; the caller is then responsible for
   * placing getRoot() in a hierarchy.
   */
  @NonNull
  public static SellerActivityDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false lets the root take layout params from the
    // parent, and the call returns the root rather than the parent.
    View root = inflater.inflate(R.layout.seller_activity_deliver, parent, false);
    // parent may be null only when attachToParent is false; otherwise the addView call below is
    // made on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookups, so a root can already be in the parent when bind
    // throws.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout and holds all of the ids below, not
   * only one made by inflate.
   */
  @NonNull
  public static SellerActivityDeliverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception names: if both deliverScanIv and
      // topSpecView were absent, deliverScanIv would be reported, because it is checked first.
      id = R.id.bottomView;
      // Looks for the id beneath rootView; null means this tree does not contain that id.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.classView;
      ImageView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.copyReceiverTv;
      TextView copyReceiverTv = ViewBindings.findChildViewById(rootView, id);
      if (copyReceiverTv == null) {
        break missingId;
      }

      id = R.id.deliverNameView;
      TextView deliverNameView = ViewBindings.findChildViewById(rootView, id);
      if (deliverNameView == null) {
        break missingId;
      }

      id = R.id.deliverNoEditText;
      EditText deliverNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (deliverNoEditText == null) {
        break missingId;
      }

      id = R.id.deliverNoView;
      TextView deliverNoView = ViewBindings.findChildViewById(rootView, id);
      if (deliverNoView == null) {
        break missingId;
      }

      id = R.id.deliverScanIv;
      ImageView deliverScanIv = ViewBindings.findChildViewById(rootView, id);
      if (deliverScanIv == null) {
        break missingId;
      }

      id = R.id.deliverShowView;
      RelativeLayout deliverShowView = ViewBindings.findChildViewById(rootView, id);
      if (deliverShowView == null) {
        break missingId;
      }

      id = R.id.deliverSubmitTv;
      TextView deliverSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (deliverSubmitTv == null) {
        break missingId;
      }

      id = R.id.deliverView;
      ConstraintLayout deliverView = ViewBindings.findChildViewById(rootView, id);
      if (deliverView == null) {
        break missingId;
      }

      id = R.id.expressNameTv;
      TextView expressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (expressNameTv == null) {
        break missingId;
      }

      id = R.id.expressSpecView;
      View expressSpecView = ViewBindings.findChildViewById(rootView, id);
      if (expressSpecView == null) {
        break missingId;
      }

      id = R.id.logisticInfoView;
      TextView logisticInfoView = ViewBindings.findChildViewById(rootView, id);
      if (logisticInfoView == null) {
        break missingId;
      }

      id = R.id.nameSpecView;
      View nameSpecView = ViewBindings.findChildViewById(rootView, id);
      if (nameSpecView == null) {
        break missingId;
      }

      id = R.id.phoneSpecView;
      View phoneSpecView = ViewBindings.findChildViewById(rootView, id);
      if (phoneSpecView == null) {
        break missingId;
      }

      id = R.id.receiverAddressTv;
      TextView receiverAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressTv == null) {
        break missingId;
      }

      id = R.id.receiverAddressView;
      TextView receiverAddressView = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressView == null) {
        break missingId;
      }

      id = R.id.receiverNameTv;
      TextView receiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.receiverNameView;
      TextView receiverNameView = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameView == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTv;
      TextView receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.receiverPhoneView;
      TextView receiverPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is looked up and typed like the standard widgets above; a view with this id
      // of an incompatible class would surface as a ClassCastException when it is assigned here.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // Runs only when none of the 23 lookups hit a break; the root cast can still throw
      // ClassCastException if the given root is some other layout type.
      return new SellerActivityDeliverBinding((ConstraintLayout) rootView, bottomView, classView,
          copyReceiverTv, deliverNameView, deliverNoEditText, deliverNoView, deliverScanIv,
          deliverShowView, deliverSubmitTv, deliverView, expressNameTv, expressSpecView,
          logisticInfoView, nameSpecView, phoneSpecView, receiverAddressTv, receiverAddressView,
          receiverNameTv, receiverNameView, receiverPhoneTv, receiverPhoneView, titleBar,
          topSpecView);
    }
    // Reached only by breaking out of the block, so id names the first failed lookup;
    // getResourceName gives its package-qualified form, ending in a form such as
    // ":id/deliverNoView".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than a null return, so a half-filled binding
    // never reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
