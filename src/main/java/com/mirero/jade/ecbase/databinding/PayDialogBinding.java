/*
 * Binds pay_dialog, a ConstraintLayout root with twelve child views. These are a close ImageView,
 * several TextViews, a LinearLayout for pay types, a RelativeLayout pay button, a ProgressBar, a
 * NetWorkErrView, a plain View, and an inner ConstraintLayout. inflate builds the tree and calls
 * bind. bind looks up each id in declaration order and throws on the first one that is absent.
 * Some resource ids are snake_case, such as btn_pay and work_view. Each field uses the camelCase
 * form of its id, so field names and layout ids do not always match as text.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.widget.NetWorkErrView;

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In the layout this view's id is btn_pay. It must be a RelativeLayout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnPay;

  /**
   * The view with id empty_view is held as the project widget NetWorkErrView. A view of another
   * class with this id makes bind throw.
   */
  @NonNull
  public final NetWorkErrView emptyView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView parametersTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPaymentLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final LinearLayout vgPayType;

  /**
   * This is typed as plain View, so any view class with id viewSpace binds.
   */
  @NonNull
  public final View viewSpace;

  /**
   * This inner container has id work_view. It is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout workView;

  private PayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnPay,
      @NonNull NetWorkErrView emptyView, @NonNull ImageView imgClose, @NonNull ProgressBar loading,
      @NonNull TextView parametersTitle, @NonNull TextView tvPay, @NonNull TextView tvPaymentLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvRmb, @NonNull LinearLayout vgPayType,
      @NonNull View viewSpace, @NonNull ConstraintLayout workView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.emptyView = emptyView;
    this.imgClose = imgClose;
    this.loading = loading;
    this.parametersTitle = parametersTitle;
    this.tvPay = tvPay;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPrice = tvPrice;
    this.tvRmb = tvRmb;
    this.vgPayType = vgPayType;
    this.viewSpace = viewSpace;
    this.workView = workView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. addView is called below only when attachToParent is
    // true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    int id;
    // There are twelve lookups, run in declaration order. For example, if only tv_price and
    // work_view are absent, the first seven succeed, the block breaks at tv_price, and only
    // tv_price is reported.
    missingId: {
      id = R.id.btn_pay;
      RelativeLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.empty_view;
      NetWorkErrView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.parametersTitle;
      TextView parametersTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_label;
      TextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.vg_pay_type;
      LinearLayout vgPayType = ViewBindings.findChildViewById(rootView, id);
      if (vgPayType == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.work_view;
      ConstraintLayout workView = ViewBindings.findChildViewById(rootView, id);
      if (workView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups found a view. The root must be a
      // ConstraintLayout for the cast.
      return new PayDialogBinding((ConstraintLayout) rootView, btnPay, emptyView, imgClose, loading,
          parametersTitle, tvPay, tvPaymentLabel, tvPrice, tvRmb, vgPayType, viewSpace, workView);
    }
    // getResourceName gives the full name of the id left by the failed step, and it is added to
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
