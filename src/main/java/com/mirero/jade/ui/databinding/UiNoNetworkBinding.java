/*
 * Gives typed access to the ui_no_network layout: a ConstraintLayout root that holds a
 * LinearLayout, a TextView and a plain View, each kept in a final field. Both inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind looks up the three
 * children in a fixed order and creates the binding only when all of them are found. Nothing is
 * cached, so each bind call looks the views up again.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout netWorkErrView;

  @NonNull
  public final TextView refreshRetryTv;

  @NonNull
  public final View viewSpace;

  private UiNoNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout netWorkErrView, @NonNull TextView refreshRetryTv,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.netWorkErrView = netWorkErrView;
    this.refreshRetryTv = refreshRetryTv;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the view. The addView
    // below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ui_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNoNetworkBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if netWorkErrView is found but refreshRetryTv is not, the message names
    // refreshRetryTv and viewSpace is never looked up.
    missingId: {
      id = R.id.netWorkErrView;
      LinearLayout netWorkErrView = ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrView == null) {
        break missingId;
      }

      id = R.id.refreshRetryTv;
      TextView refreshRetryTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshRetryTv == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new UiNoNetworkBinding((ConstraintLayout) rootView, netWorkErrView, refreshRetryTv,
          viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
