/*
 * Binds the ui_no_network layout to typed fields under a ConstraintLayout root: a LinearLayout
 * container, a retry TextView and a plain spacer View. inflate passes the new tree to bind. bind
 * requires all three children and throws an exception naming the first one that is absent.
 */
package com.mirero.jade.ecbase.databinding;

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

import com.mirero.jade.ecbase.R;

public final class UiNoNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout netWorkErrView;

  @NonNull
  public final TextView refreshRetryTv;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout uses for this ID.
   */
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
    // As in the other bindings, parent only informs the layout parameters. addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNoNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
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

      // The time picker binding also uses the viewSpace ID. Each bind searches only its own root,
      // so the IDs do not collide.
      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new UiNoNetworkBinding((ConstraintLayout) rootView, netWorkErrView, refreshRetryTv,
          viewSpace);
    }
    // Example: with netWorkErrView present but refreshRetryTv absent, the second lookup breaks and
    // the message names refreshRetryTv. viewSpace is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
