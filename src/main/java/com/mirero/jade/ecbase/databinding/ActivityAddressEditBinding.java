/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of the
 * activity_address_edit layout, so callers can reach its EditText, Switch, TextView and container
 * views without repeated lookups. A caller gets an instance either from inflate, which builds the
 * layout and then passes its root to bind, or from bind on a view that is already inflated. bind
 * looks up each child in a fixed order. It either builds the binding with every view present or
 * throws, naming the first id it could not find. Once built, all fields are final and none of them
 * is null.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout centerView;

  @NonNull
  public final TextView chooseAddressTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final FrameLayout chooseView;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final FrameLayout defaultView;

  @NonNull
  public final TextView deleteAddressTv;

  @NonNull
  public final EditText postCodeEt;

  @NonNull
  public final EditText receiverEt;

  @NonNull
  public final EditText receiverPhoneEt;

  @NonNull
  public final TextView saveAddressTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private ActivityAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressEt, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout centerView, @NonNull TextView chooseAddressTv,
      @NonNull TextView chooseTv, @NonNull FrameLayout chooseView, @NonNull Switch defaultSwitch,
      @NonNull FrameLayout defaultView, @NonNull TextView deleteAddressTv,
      @NonNull EditText postCodeEt, @NonNull EditText receiverEt, @NonNull EditText receiverPhoneEt,
      @NonNull TextView saveAddressTv, @NonNull TitleBar titleBar, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.bottomView = bottomView;
    this.centerView = centerView;
    this.chooseAddressTv = chooseAddressTv;
    this.chooseTv = chooseTv;
    this.chooseView = chooseView;
    this.defaultSwitch = defaultSwitch;
    this.defaultView = defaultView;
    this.deleteAddressTv = deleteAddressTv;
    this.postCodeEt = postCodeEt;
    this.receiverEt = receiverEt;
    this.receiverPhoneEt = receiverPhoneEt;
    this.saveAddressTv = saveAddressTv;
    this.titleBar = titleBar;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below so that the root itself is what reaches bind.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the optional addView above does not change which children
    // it finds.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. The view must be a ConstraintLayout containing all fifteen
   * ids; otherwise the cast at the end throws ClassCastException or the missing-id path throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at a break id still names the view that was not
      // found. For example, if addressEt through postCodeEt are found but receiverEt is not, id is
      // R.id.receiverEt and the four later lookups never run.
      id = R.id.addressEt;
      // findChildViewById is generic, and its result is cast to the local's declared type. A view
      // with this id but of an unrelated class therefore fails with ClassCastException here
      // instead of returning null.
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.centerView;
      LinearLayout centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.chooseAddressTv;
      TextView chooseAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseAddressTv == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      TextView chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      id = R.id.chooseView;
      FrameLayout chooseView = ViewBindings.findChildViewById(rootView, id);
      if (chooseView == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      // Typed as android.widget.Switch, so the layout element with this id must be that class or a
      // subclass.
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultView;
      FrameLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.deleteAddressTv;
      TextView deleteAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressTv == null) {
        break missingId;
      }

      id = R.id.postCodeEt;
      EditText postCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEt == null) {
        break missingId;
      }

      id = R.id.receiverEt;
      EditText receiverEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverEt == null) {
        break missingId;
      }

      id = R.id.receiverPhoneEt;
      EditText receiverPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneEt == null) {
        break missingId;
      }

      id = R.id.saveAddressTv;
      TextView saveAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar is a project view type; the lookup only needs its id to exist and its class to
      // match.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivityAddressEditBinding((ConstraintLayout) rootView, addressEt, bottomView,
          centerView, chooseAddressTv, chooseTv, chooseView, defaultSwitch, defaultView,
          deleteAddressTv, postCodeEt, receiverEt, receiverPhoneEt, saveAddressTv, titleBar,
          viewSpace);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on the fields: a binding with a null child is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
