/*
 * Binds the activity_pay_pass_word layout: a title bar, two password EditTexts, a verification
 * code EditText with its send text, a phone number row, a confirm text and an error text under a
 * root ConstraintLayout. inflate builds the tree and passes it to bind, which looks up each child
 * in turn and throws a NullPointerException naming the first one missing. The private constructor
 * runs only after all lookups succeed, so every field of an instance is non-null. getRoot returns
 * the root, and main is that same object.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityPayPassWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText checkPayPasswordEt;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView errorMessageTv;

  /**
   * A ConstraintLayout nested inside the root, found by its own id; it is a different object from
   * main.
   */
  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final LinearLayout layoutPhone;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar payPassWordTitle;

  @NonNull
  public final EditText payPasswordEt;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView sendCodeTv;

  @NonNull
  public final EditText verifyCodeEt;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance.
   */
  private ActivityPayPassWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText checkPayPasswordEt, @NonNull TextView confirmTv,
      @NonNull TextView errorMessageTv, @NonNull ConstraintLayout layoutCode,
      @NonNull LinearLayout layoutPhone, @NonNull ConstraintLayout main,
      @NonNull TitleBar payPassWordTitle, @NonNull EditText payPasswordEt,
      @NonNull TextView phoneNumber, @NonNull TextView sendCodeTv, @NonNull EditText verifyCodeEt) {
    this.rootView = rootView;
    this.checkPayPasswordEt = checkPayPasswordEt;
    this.confirmTv = confirmTv;
    this.errorMessageTv = errorMessageTv;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.main = main;
    this.payPassWordTitle = payPassWordTitle;
    this.payPasswordEt = payPasswordEt;
    this.phoneNumber = phoneNumber;
    this.sendCodeTv = sendCodeTv;
    this.verifyCodeEt = verifyCodeEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, so parent only supplies layout
    // params; addView below does the attaching and throws NullPointerException if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayPassWordBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    // The labeled block is the single failure exit: id is set before each lookup, so after a break
    // it names the absent view. If every view up to payPassword_et is found but phoneNumber is
    // not, the block exits with id equal to R.id.phoneNumber, and sendCodeTv and verifyCodeEt are
    // never searched.
    missingId: {
      id = R.id.check_payPassword_et;
      // findChildViewById searches below the root, not the root itself, and its result is cast to
      // EditText, so a view of another class under this id fails with ClassCastException.
      EditText checkPayPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (checkPayPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.errorMessageTv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // main needs no lookup or null check because it is the root; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.payPassWord_title;
      TitleBar payPassWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (payPassWordTitle == null) {
        break missingId;
      }

      id = R.id.payPassword_et;
      EditText payPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (payPasswordEt == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sendCodeTv;
      TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      id = R.id.verifyCodeEt;
      EditText verifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and main are the same object.
      return new ActivityPayPassWordBinding((ConstraintLayout) rootView, checkPayPasswordEt,
          confirmTv, errorMessageTv, layoutCode, layoutPhone, main, payPassWordTitle, payPasswordEt,
          phoneNumber, sendCodeTv, verifyCodeEt);
    }
    // Reached only through a break; getResourceName gives the full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
