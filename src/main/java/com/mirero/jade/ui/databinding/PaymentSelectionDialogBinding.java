/*
 * Ties the payment selection dialog layout to typed fields. inflate builds the views, and bind
 * finds the pay button, empty view, close icon, list, price and workView by id under a
 * LinearLayout root. The lookups run in the order below, and the first child not found stops
 * binding with a NullPointerException naming its id. Callers get every field non-null or no
 * binding at all.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

/**
 * Binds the payment_selection_dialog layout: the methods list (workView) or an empty view, the price and the pay button.
 */
public final class PaymentSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout workView;

  private PaymentSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay, @NonNull LinearLayout emptyView, @NonNull ImageView imgClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvPrice, @NonNull LinearLayout workView) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.emptyView = emptyView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.workView = workView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view joins it only if attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the break leaves it holding the missing view's id for
    // the message below.
    missingId: {
      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // workView and emptyView are both required, so the layout must contain both even if only one
      // is shown at a time.
      id = R.id.workView;
      LinearLayout workView = ViewBindings.findChildViewById(rootView, id);
      if (workView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new PaymentSelectionDialogBinding((LinearLayout) rootView, btnPay, emptyView, imgClose, recyclerView, tvPrice, workView);
    }
    // Reached only by a break; every child must exist for a binding to be made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
