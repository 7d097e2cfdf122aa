/*
 * Binds the activity_bind_withdraw_account layout, giving callers typed access to fifteen child
 * views through public final fields. These include three text inputs, five linear layouts, a radio
 * group with two radio buttons, a check box and a submit button. inflate creates the tree and
 * passes its root to bind, which resolves every view by id in a fixed order. bind builds the
 * binding only when all fifteen are found; otherwise it throws, naming the first missing id.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityBindWithdrawAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; unlike the other views it is
   * never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * rbAlipay, rbBankCard and rgAccountType are found independently by id, so bind checks only that
   * each exists, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbBankCard;

  @NonNull
  public final RadioGroup rgAccountType;

  @NonNull
  public final TitleBar titleLayout;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBindWithdrawAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CheckBox cbAgree, @NonNull EditText etAccount,
      @NonNull EditText etIdCard, @NonNull EditText etRealName, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull LinearLayout layout5, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbBankCard, @NonNull RadioGroup rgAccountType,
      @NonNull TitleBar titleLayout, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbAgree = cbAgree;
    this.etAccount = etAccount;
    this.etIdCard = etIdCard;
    this.etRealName = etRealName;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.rbAlipay = rbAlipay;
    this.rbBankCard = rbBankCard;
    this.rgAccountType = rgAccountType;
    this.titleLayout = titleLayout;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent. The explicit addView below then does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_bind_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWithdrawAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind for the
    // message below.
    missingId: {
      id = R.id.btn_submit;
      // A null result sends control straight to the error path; no view in this layout is
      // optional.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      // Order matters only for error reporting: if both layout1 and layout4 are absent, the
      // message names layout1.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_bank_card;
      RadioButton rbBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rbBankCard == null) {
        break missingId;
      }

      id = R.id.rg_account_type;
      RadioGroup rgAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rgAccountType == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after every lookup succeeds.
      return new ActivityBindWithdrawAccountBinding((ConstraintLayout) rootView, btnSubmit, cbAgree,
          etAccount, etIdCard, etRealName, layout1, layout2, layout3, layout4, layout5, rbAlipay,
          rbBankCard, rgAccountType, titleLayout, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name, for example one ending in id/tv_agreement,
    // rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
