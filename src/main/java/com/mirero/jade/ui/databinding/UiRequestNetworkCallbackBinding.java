/*
 * Gives typed access to the ui_request_network_callback layout: a ConstraintLayout root holding a
 * LinearLayout, an ImageView and three TextViews. The inflate overloads create the tree and pass
 * it to bind. bind finds each child in a fixed order and creates the binding only when all five
 * are found. The constructor is private and the fields are final, so instances come only from
 * inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiRequestNetworkCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * UiNoNetworkBinding has a field with the same name and type. Both use R.id.netWorkErrView, but
   * each searches its own layout's tree, so each binding refers to a different view.
   */
  @NonNull
  public final LinearLayout netWorkErrView;

  @NonNull
  public final TextView requestNetRefreshTv;

  @NonNull
  public final ImageView requestNetworkIv;

  @NonNull
  public final TextView requestNetworkTitleTv;

  @NonNull
  public final TextView requestNetworkTv;

  private UiRequestNetworkCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout netWorkErrView, @NonNull TextView requestNetRefreshTv,
      @NonNull ImageView requestNetworkIv, @NonNull TextView requestNetworkTitleTv,
      @NonNull TextView requestNetworkTv) {
    this.rootView = rootView;
    this.netWorkErrView = netWorkErrView;
    this.requestNetRefreshTv = requestNetRefreshTv;
    this.requestNetworkIv = requestNetworkIv;
    this.requestNetworkTitleTv = requestNetworkTitleTv;
    this.requestNetworkTv = requestNetworkTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiRequestNetworkCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiRequestNetworkCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent so its layout params apply, but it is not attached. The
    // addView below attaches it only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ui_request_network_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiRequestNetworkCallbackBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // If requestNetworkIv is missing, id holds R.id.requestNetworkIv at the break. The title and
    // text lookups after it are skipped, and the message names that id.
    missingId: {
      id = R.id.netWorkErrView;
      LinearLayout netWorkErrView = ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrView == null) {
        break missingId;
      }

      id = R.id.requestNetRefreshTv;
      TextView requestNetRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNetRefreshTv == null) {
        break missingId;
      }

      id = R.id.requestNetworkIv;
      ImageView requestNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (requestNetworkIv == null) {
        break missingId;
      }

      id = R.id.requestNetworkTitleTv;
      TextView requestNetworkTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNetworkTitleTv == null) {
        break missingId;
      }

      id = R.id.requestNetworkTv;
      TextView requestNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (requestNetworkTv == null) {
        break missingId;
      }

      return new UiRequestNetworkCallbackBinding((ConstraintLayout) rootView, netWorkErrView,
          requestNetRefreshTv, requestNetworkIv, requestNetworkTitleTv, requestNetworkTv);
    }
    // The numeric id is turned into its full resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
