/*
 * Binds the views of the transfer_pay_activity layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by ID in a fixed order and throws on the first one that is
 * absent. bind can also be called directly on a tree inflated elsewhere. The resulting object
 * holds only final references, so it reflects the hierarchy as it was at bind time. getRoot
 * returns the ConstraintLayout passed in, for the caller to show or add to a container.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class TransferPayActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etRemittanceAmount;

  @NonNull
  public final EditText etRemittanceMemo;

  @NonNull
  public final EditText etRemittanceName;

  @NonNull
  public final EditText etRemittancePhone;

  /**
   * Declared as a TextView, unlike the four EditText fields above. The bind lookup therefore
   * expects this ID to resolve to a TextView.
   */
  @NonNull
  public final TextView etRemittanceTime;

  @NonNull
  public final ImageView imgRemittancePics;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvYztAccount;

  @NonNull
  public final TextView tvYztAccountName;

  @NonNull
  public final TextView tvYztOpenBank;

  @NonNull
  public final RelativeLayout vgButton;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private TransferPayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etRemittanceAmount, @NonNull EditText etRemittanceMemo,
      @NonNull EditText etRemittanceName, @NonNull EditText etRemittancePhone,
      @NonNull TextView etRemittanceTime, @NonNull ImageView imgRemittancePics,
      @NonNull TitleBar titleBar, @NonNull TextView tvYztAccount, @NonNull TextView tvYztAccountName,
      @NonNull TextView tvYztOpenBank, @NonNull RelativeLayout vgButton) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemittanceAmount = etRemittanceAmount;
    this.etRemittanceMemo = etRemittanceMemo;
    this.etRemittanceName = etRemittanceName;
    this.etRemittancePhone = etRemittancePhone;
    this.etRemittanceTime = etRemittanceTime;
    this.imgRemittancePics = imgRemittancePics;
    this.titleBar = titleBar;
    this.tvYztAccount = tvYztAccount;
    this.tvYztAccountName = tvYztAccountName;
    this.tvYztOpenBank = tvYztOpenBank;
    this.vgButton = vgButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflater has no container from which
    // to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater uses it only to build
    // matching layout parameters. Attaching is left to the explicit addView below. A true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.transfer_pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static TransferPayActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was not found.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etRemittanceAmount;
      EditText etRemittanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRemittanceAmount == null) {
        break missingId;
      }

      id = R.id.etRemittanceMemo;
      EditText etRemittanceMemo = ViewBindings.findChildViewById(rootView, id);
      if (etRemittanceMemo == null) {
        break missingId;
      }

      id = R.id.etRemittanceName;
      EditText etRemittanceName = ViewBindings.findChildViewById(rootView, id);
      if (etRemittanceName == null) {
        break missingId;
      }

      id = R.id.etRemittancePhone;
      EditText etRemittancePhone = ViewBindings.findChildViewById(rootView, id);
      if (etRemittancePhone == null) {
        break missingId;
      }

      id = R.id.etRemittanceTime;
      TextView etRemittanceTime = ViewBindings.findChildViewById(rootView, id);
      if (etRemittanceTime == null) {
        break missingId;
      }

      id = R.id.imgRemittancePics;
      ImageView imgRemittancePics = ViewBindings.findChildViewById(rootView, id);
      if (imgRemittancePics == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvYztAccount;
      TextView tvYztAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvYztAccount == null) {
        break missingId;
      }

      id = R.id.tvYztAccountName;
      TextView tvYztAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvYztAccountName == null) {
        break missingId;
      }

      id = R.id.tvYztOpenBank;
      TextView tvYztOpenBank = ViewBindings.findChildViewById(rootView, id);
      if (tvYztOpenBank == null) {
        break missingId;
      }

      id = R.id.vgButton;
      RelativeLayout vgButton = ViewBindings.findChildViewById(rootView, id);
      if (vgButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast assumes the root is a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new TransferPayActivityBinding((ConstraintLayout) rootView, btnSubmit,
          etRemittanceAmount, etRemittanceMemo, etRemittanceName, etRemittancePhone,
          etRemittanceTime, imgRemittancePics, titleBar, tvYztAccount, tvYztAccountName,
          tvYztOpenBank, vgButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, if
    // etRemittanceName is absent, the first three lookups pass and the fourth breaks. The message
    // then ends in the resource name for etRemittanceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
