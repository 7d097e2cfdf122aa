/*
 * Binds the ui_loading_network_err layout, whose root is a RelativeLayout, to a ProgressBar, a
 * TextView and a nested UiNoNetworkBinding. bind finds the view with id netWorkErrView, delegates
 * it to UiNoNetworkBinding.bind, then looks up the other two children, throwing a
 * NullPointerException named after the first absent id.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiLoadingNetworkErrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the view with id netWorkErrView, not the view itself.
   */
  @NonNull
  public final UiNoNetworkBinding netWorkErrView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLoadMore;

  private UiLoadingNetworkErrBinding(@NonNull RelativeLayout rootView,
      @NonNull UiNoNetworkBinding netWorkErrView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.netWorkErrView = netWorkErrView;
    this.progressBar = progressBar;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLoadingNetworkErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLoadingNetworkErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params, so root is this layout's RelativeLayout for
    // bind to cast.
    View root = inflater.inflate(R.layout.ui_loading_network_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLoadingNetworkErrBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.netWorkErrView;
      View netWorkErrView = ViewBindings.findChildViewById(rootView, id);
      if (netWorkErrView == null) {
        break missingId;
      }
      // The nested bind runs before progressBar and tvLoadMore are looked up, so anything it
      // throws propagates out of this method first, without going through the report below.
      UiNoNetworkBinding binding_netWorkErrView = UiNoNetworkBinding.bind(netWorkErrView);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new UiLoadingNetworkErrBinding((RelativeLayout) rootView, binding_netWorkErrView,
          progressBar, tvLoadMore);
    }
    // E.g. if only tvLoadMore is absent, id ends as R.id.tvLoadMore and the message names it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
