/*
 * Binds the address_item_address layout: a ConstraintLayout root with eight children, namely five
 * TextViews, one ImageView and two plain Views. inflate builds the layout and passes its root to
 * bind. bind looks up the children in declaration order and returns a binding holding all of them,
 * or throws NullPointerException naming the first id it could not find. Calling the three-argument
 * inflate with attachToParent false gives the root layout params from parent while leaving it
 * detached, for containers that add child views themselves.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;

public final class AddressItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView defaultTv;

  /**
   * Typed ImageView, so the layout element with id editAddressTv must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView editAddressTv;

  @NonNull
  public final View firstSpecView;

  @NonNull
  public final TextView lastNameTv;

  @NonNull
  public final TextView nameReceiverTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final View rightSpaceView;

  /**
   * Private; bind is the only caller and has already rejected any null view.
   */
  private AddressItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView defaultTv, @NonNull ImageView editAddressTv,
      @NonNull View firstSpecView, @NonNull TextView lastNameTv, @NonNull TextView nameReceiverTv,
      @NonNull TextView phoneTv, @NonNull View rightSpaceView) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.defaultTv = defaultTv;
    this.editAddressTv = editAddressTv;
    this.firstSpecView = firstSpecView;
    this.lastNameTv = lastNameTv;
    this.nameReceiverTv = nameReceiverTv;
    this.phoneTv = phoneTv;
    this.rightSpaceView = rightSpaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens below only on request, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.address_item_address, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the missing view. For example, if
      // addressTv and defaultTv are found but editAddressTv is absent, the message names
      // editAddressTv and the five later lookups are skipped.
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.defaultTv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.editAddressTv;
      // The result is cast to ImageView on assignment, so a view of another class with this id
      // throws ClassCastException rather than breaking out.
      ImageView editAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTv == null) {
        break missingId;
      }

      id = R.id.firstSpecView;
      View firstSpecView = ViewBindings.findChildViewById(rootView, id);
      if (firstSpecView == null) {
        break missingId;
      }

      id = R.id.lastNameTv;
      TextView lastNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTv == null) {
        break missingId;
      }

      id = R.id.nameReceiverTv;
      TextView nameReceiverTv = ViewBindings.findChildViewById(rootView, id);
      if (nameReceiverTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.rightSpaceView;
      View rightSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (rightSpaceView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new AddressItemAddressBinding((ConstraintLayout) rootView, addressTv, defaultTv,
          editAddressTv, firstSpecView, lastNameTv, nameReceiverTv, phoneTv, rightSpaceView);
    }
    // Converts the id left by the failed step into its package:type/entry name, which the
    // exception message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
