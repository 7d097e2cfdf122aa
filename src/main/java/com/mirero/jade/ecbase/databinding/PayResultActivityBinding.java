/*
 * Binds the views of the pay_result_activity layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up thirty child ids in a fixed order and
 * calls the constructor only when every lookup succeeds, so a built instance never holds a null
 * field. The root must be a ConstraintLayout, because bind casts it before handing it to the
 * private constructor.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Holds references only: it adds no listeners and changes no view state.
 */
public final class PayResultActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView addNewAddressView;

  @NonNull
  public final ImageView addressArrow;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressNameTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout checkAddressView;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final FrameLayout checkBoxView;

  @NonNull
  public final TextView chooseAddressTv;

  @NonNull
  public final TextView chooseTv;

  @NonNull
  public final FrameLayout chooseView;

  @NonNull
  public final TextView completeAddressTv;

  @NonNull
  public final TextView confirmAddressTv;

  @NonNull
  public final Switch defaultSwitch;

  @NonNull
  public final FrameLayout defaultView;

  @NonNull
  public final TextView goHomeTv;

  @NonNull
  public final TextView goOrderTv;

  @NonNull
  public final ConstraintLayout hasAddressView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, but it is still a
   * required child here: without this id in the layout, bind fails.
   */
  @NonNull
  public final Group mainViewGroup;

  @NonNull
  public final LinearLayout payAddressView;

  @NonNull
  public final ImageView payStatusIv;

  @NonNull
  public final TextView payStatusTv;

  @NonNull
  public final EditText receiverNameEt;

  @NonNull
  public final EditText receiverPhoneEt;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topSpecView;

  @NonNull
  public final Group viewGroup;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Arguments follow the field order, and swapping two of the same type, such as two
   * TextViews, would still compile but wire the wrong widget.
   */
  private PayResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView addNewAddressView, @NonNull ImageView addressArrow,
      @NonNull EditText addressEt, @NonNull ImageView addressIv, @NonNull TextView addressNameTv,
      @NonNull TextView addressTv, @NonNull LinearLayout checkAddressView,
      @NonNull ImageView checkBox, @NonNull FrameLayout checkBoxView,
      @NonNull TextView chooseAddressTv, @NonNull TextView chooseTv,
      @NonNull FrameLayout chooseView, @NonNull TextView completeAddressTv,
      @NonNull TextView confirmAddressTv, @NonNull Switch defaultSwitch,
      @NonNull FrameLayout defaultView, @NonNull TextView goHomeTv, @NonNull TextView goOrderTv,
      @NonNull ConstraintLayout hasAddressView, @NonNull Group mainViewGroup,
      @NonNull LinearLayout payAddressView, @NonNull ImageView payStatusIv,
      @NonNull TextView payStatusTv, @NonNull EditText receiverNameEt,
      @NonNull EditText receiverPhoneEt, @NonNull TextView receiverPhoneTv,
      @NonNull TitleBar titleBar, @NonNull View topSpecView, @NonNull Group viewGroup) {
    this.rootView = rootView;
    this.addNewAddressView = addNewAddressView;
    this.addressArrow = addressArrow;
    this.addressEt = addressEt;
    this.addressIv = addressIv;
    this.addressNameTv = addressNameTv;
    this.addressTv = addressTv;
    this.checkAddressView = checkAddressView;
    this.checkBox = checkBox;
    this.checkBoxView = checkBoxView;
    this.chooseAddressTv = chooseAddressTv;
    this.chooseTv = chooseTv;
    this.chooseView = chooseView;
    this.completeAddressTv = completeAddressTv;
    this.confirmAddressTv = confirmAddressTv;
    this.defaultSwitch = defaultSwitch;
    this.defaultView = defaultView;
    this.goHomeTv = goHomeTv;
    this.goOrderTv = goOrderTv;
    this.hasAddressView = hasAddressView;
    this.mainViewGroup = mainViewGroup;
    this.payAddressView = payAddressView;
    this.payStatusIv = payStatusIv;
    this.payStatusTv = payStatusTv;
    this.receiverNameEt = receiverNameEt;
    this.receiverPhoneEt = receiverPhoneEt;
    this.receiverPhoneTv = receiverPhoneTv;
    this.titleBar = titleBar;
    this.topSpecView = topSpecView;
    this.viewGroup = viewGroup;
  }

  /**
   * The view to attach to a window or parent; every other field is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached; the caller must add getRoot() itself.
   */
  @NonNull
  public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. parent only supplies
    // layout params, and the addView below does the attaching, so root stays the inflated layout
    // rather than the parent. With attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.pay_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end here, so an inflated layout that lacks a required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, not the root itself.
   */
  @NonNull
  public static PayResultActivityBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error below.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break,
    // instead of nesting thirty ifs or repeating the throw.
    missingId: {
      id = R.id.addNewAddressView;
      // findChildViewById is generic, so its result is cast to the local's declared type on
      // assignment; a view with this id but another class throws a ClassCastException instead of
      // the missing-view error.
      NestedScrollView addNewAddressView = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressView == null) {
        break missingId;
      }

      // Lookups stop at the first absent id, so when several views are missing only the earliest
      // one in this sequence is reported.
      id = R.id.addressArrow;
      ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.addressEt;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.addressIv;
      ImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.addressNameTv;
      TextView addressNameTv = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.checkAddressView;
      LinearLayout checkAddressView = ViewBindings.findChildViewById(rootView, id);
      if (checkAddressView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxView;
      FrameLayout checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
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

      id = R.id.completeAddressTv;
      TextView completeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (completeAddressTv == null) {
        break missingId;
      }

      id = R.id.confirmAddressTv;
      TextView confirmAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmAddressTv == null) {
        break missingId;
      }

      id = R.id.defaultSwitch;
      Switch defaultSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultSwitch == null) {
        break missingId;
      }

      id = R.id.defaultView;
      FrameLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.goHomeTv;
      TextView goHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (goHomeTv == null) {
        break missingId;
      }

      id = R.id.goOrderTv;
      TextView goOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (goOrderTv == null) {
        break missingId;
      }

      id = R.id.hasAddressView;
      ConstraintLayout hasAddressView = ViewBindings.findChildViewById(rootView, id);
      if (hasAddressView == null) {
        break missingId;
      }

      id = R.id.mainViewGroup;
      Group mainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainViewGroup == null) {
        break missingId;
      }

      id = R.id.payAddressView;
      LinearLayout payAddressView = ViewBindings.findChildViewById(rootView, id);
      if (payAddressView == null) {
        break missingId;
      }

      id = R.id.payStatusIv;
      ImageView payStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusIv == null) {
        break missingId;
      }

      id = R.id.payStatusTv;
      TextView payStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payStatusTv == null) {
        break missingId;
      }

      id = R.id.receiverNameEt;
      EditText receiverNameEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameEt == null) {
        break missingId;
      }

      id = R.id.receiverPhoneEt;
      EditText receiverPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneEt == null) {
        break missingId;
      }

      id = R.id.receiverPhoneTv;
      TextView receiverPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id passes the cast; only its absence
      // fails.
      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      id = R.id.viewGroup;
      Group viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // The layout's outermost element must be a ConstraintLayout, or this cast throws a
      // ClassCastException after all thirty lookups have succeeded.
      return new PayResultActivityBinding((ConstraintLayout) rootView, addNewAddressView,
          addressArrow, addressEt, addressIv, addressNameTv, addressTv, checkAddressView, checkBox,
          checkBoxView, chooseAddressTv, chooseTv, chooseView, completeAddressTv, confirmAddressTv,
          defaultSwitch, defaultView, goHomeTv, goOrderTv, hasAddressView, mainViewGroup,
          payAddressView, payStatusIv, payStatusTv, receiverNameEt, receiverPhoneEt,
          receiverPhoneTv, titleBar, topSpecView, viewGroup);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message for a
    // missing title bar ends in id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers can rely on the @NonNull return type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
