/*
 * Gives typed access to the six required child views of the activity_withdraw layout, which
 * include an EditText, a Button and a TitleBar. Every inflate call ends in bind. bind can also
 * wrap a tree inflated elsewhere, as long as its root is a LinearLayout holding every ID it
 * checks.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliPayAccount;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBalance;

  /**
   * Stores the views exactly as bind found them. Callers read them through the public final
   * fields, while the root is exposed only through getRoot.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aliPayAccount, @NonNull Button btnConfirm, @NonNull EditText etAmount,
      @NonNull TitleBar titleBar, @NonNull TextView tvAll, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.aliPayAccount = aliPayAccount;
    this.btnConfirm = btnConfirm;
    this.etAmount = etAmount;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form uses no parent and no attaching, for a tree that is not placed in any
    // container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // If true, parent must be non-null, and the root is added as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; that is the ID reported if the block is left early.
    int id;
    missingId: {
      id = R.id.aliPayAccount;
      TextView aliPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (aliPayAccount == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new ActivityWithdrawBinding((LinearLayout) rootView, aliPayAccount, btnConfirm,
          etAmount, titleBar, tvAll, tvBalance);
    }
    // getResourceName resolves the int ID back to its resource name. If, say, et_amount is
    // missing, the exception shows that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
