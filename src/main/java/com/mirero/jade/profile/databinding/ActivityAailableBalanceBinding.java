/*
 * Holds typed references to the views of the activity_aailable_balance layout. inflate builds the
 * view tree and hands its root to bind, which looks up each required child by id. bind either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;

public final class ActivityAailableBalanceBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnWithdraw;

  /**
   * Not looked up by id: bind casts the root itself, so the layout's root must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final TextView tvWithdrawHelp;

  private ActivityAailableBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnWithdraw,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleLayout, @NonNull TextView tvBalance,
      @NonNull TextView tvViewDetails, @NonNull TextView tvWithdrawHelp) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnWithdraw = btnWithdraw;
    this.main = main;
    this.titleLayout = titleLayout;
    this.tvBalance = tvBalance;
    this.tvViewDetails = tvViewDetails;
    this.tvWithdrawHelp = tvWithdrawHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAailableBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAailableBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is done
    // separately below; attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_aailable_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAailableBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, even when later lookups would also
      // have failed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleLayout;
      TitleBar titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_help;
      TextView tvWithdrawHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawHelp == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every argument satisfies the @NonNull
      // fields.
      return new ActivityAailableBalanceBinding((ConstraintLayout) rootView, bottomLayout,
          btnWithdraw, main, titleLayout, tvBalance, tvViewDetails, tvWithdrawHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives a name of the form package:type/entry; a missing withdraw button
    // yields a message ending in id/btn_withdraw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
