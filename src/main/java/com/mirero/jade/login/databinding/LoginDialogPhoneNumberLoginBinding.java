/*
 * Wraps the phone-number login dialog layout so callers get its eleven child views, including two
 * EditTexts, as typed non-null fields. inflate creates the view tree and passes its root to bind.
 * bind checks the children one after another and throws a NullPointerException naming the first
 * missing ID. The root must be a ConstraintLayout, because bind casts it. The fields refer to
 * views in the tree that was bound, so the binding belongs to that one tree.
 */
package com.mirero.jade.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.login.R;

/**
 * A view Binding object generated from the login_dialog_phone_number_login.xml file.
 */
public final class LoginDialogPhoneNumberLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView codeCloseIv;

  @NonNull
  public final TextView loginConfirmTv;

  @NonNull
  public final ImageView loginPhoneCloseIv;

  @NonNull
  public final EditText loginPhoneNumberEt;

  @NonNull
  public final TextView loginSendCodeTv;

  @NonNull
  public final ImageView loginVerifyBackIv;

  @NonNull
  public final LinearLayout loginVerifyCodeContainer;

  @NonNull
  public final EditText loginVerifyCodeEt;

  /**
   * Bound as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View loginVerifyLine;

  @NonNull
  public final TextView loginVerifySubtitleTv;

  @NonNull
  public final TextView loginVerifyTitleTv;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private LoginDialogPhoneNumberLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView codeCloseIv, @NonNull TextView loginConfirmTv,
      @NonNull ImageView loginPhoneCloseIv, @NonNull EditText loginPhoneNumberEt,
      @NonNull TextView loginSendCodeTv, @NonNull ImageView loginVerifyBackIv,
      @NonNull LinearLayout loginVerifyCodeContainer, @NonNull EditText loginVerifyCodeEt,
      @NonNull View loginVerifyLine, @NonNull TextView loginVerifySubtitleTv,
      @NonNull TextView loginVerifyTitleTv) {
    this.rootView = rootView;
    this.codeCloseIv = codeCloseIv;
    this.loginConfirmTv = loginConfirmTv;
    this.loginPhoneCloseIv = loginPhoneCloseIv;
    this.loginPhoneNumberEt = loginPhoneNumberEt;
    this.loginSendCodeTv = loginSendCodeTv;
    this.loginVerifyBackIv = loginVerifyBackIv;
    this.loginVerifyCodeContainer = loginVerifyCodeContainer;
    this.loginVerifyCodeEt = loginVerifyCodeEt;
    this.loginVerifyLine = loginVerifyLine;
    this.loginVerifySubtitleTv = loginVerifySubtitleTv;
    this.loginVerifyTitleTv = loginVerifyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogPhoneNumberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root; when attachToParent is true,
    // addView below does it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.login_dialog_phone_number_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogPhoneNumberLoginBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it holds the ID of
    // the first view not found.
    int id;
    missingId: {
      // Lookups run in a fixed order. If loginSendCodeTv were absent, the first four lookups would
      // succeed, the fifth would break out, and the views after it would never be checked.
      id = R.id.codeCloseIv;
      ImageView codeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (codeCloseIv == null) {
        break missingId;
      }

      id = R.id.loginConfirmTv;
      TextView loginConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (loginConfirmTv == null) {
        break missingId;
      }

      id = R.id.loginPhoneCloseIv;
      ImageView loginPhoneCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCloseIv == null) {
        break missingId;
      }

      id = R.id.loginPhoneNumberEt;
      EditText loginPhoneNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneNumberEt == null) {
        break missingId;
      }

      id = R.id.loginSendCodeTv;
      TextView loginSendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginSendCodeTv == null) {
        break missingId;
      }

      id = R.id.loginVerifyBackIv;
      ImageView loginVerifyBackIv = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyBackIv == null) {
        break missingId;
      }

      id = R.id.loginVerifyCodeContainer;
      LinearLayout loginVerifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.loginVerifyCodeEt;
      EditText loginVerifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyCodeEt == null) {
        break missingId;
      }

      id = R.id.loginVerifyLine;
      View loginVerifyLine = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyLine == null) {
        break missingId;
      }

      id = R.id.loginVerifySubtitleTv;
      TextView loginVerifySubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifySubtitleTv == null) {
        break missingId;
      }

      id = R.id.loginVerifyTitleTv;
      TextView loginVerifyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (loginVerifyTitleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new LoginDialogPhoneNumberLoginBinding((ConstraintLayout) rootView, codeCloseIv,
          loginConfirmTv, loginPhoneCloseIv, loginPhoneNumberEt, loginSendCodeTv, loginVerifyBackIv,
          loginVerifyCodeContainer, loginVerifyCodeEt, loginVerifyLine, loginVerifySubtitleTv,
          loginVerifyTitleTv);
    }
    // Converts the numeric ID to its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
