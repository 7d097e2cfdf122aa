/*
 * Binds the order_activity_dialog layout, a ConstraintLayout root with two required ImageViews.
 * Both inflate overloads lead to bind, which resolves the children by ID in order, activityBgTv
 * then closeIv, and throws naming the first that is missing. Only when both are found does the
 * private constructor store them along with the root.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class OrderActivityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView; a different view type under activityBgTv makes bind fail with
   * ClassCastException, not the missing-view message.
   */
  @NonNull
  public final ImageView activityBgTv;

  @NonNull
  public final ImageView closeIv;

  private OrderActivityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityBgTv, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.activityBgTv = activityBgTv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching is left to the addView branch below. That branch needs a
    // non-null parent, and the one-argument inflate never takes it.
    View root = inflater.inflate(R.layout.order_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.activityBgTv;
      ImageView activityBgTv = ViewBindings.findChildViewById(rootView, id);
      if (activityBgTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      return new OrderActivityDialogBinding((ConstraintLayout) rootView, activityBgTv, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
