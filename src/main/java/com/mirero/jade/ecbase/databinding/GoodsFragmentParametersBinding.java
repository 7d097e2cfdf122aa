/*
 * Binds the view tree of R.layout.goods_fragment_parameters and gives callers a TextView, an
 * ImageView and a plain View found beneath its ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up the three ids in order. It either builds the binding or throws, naming
 * the first id that is absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsFragmentParametersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parametersTitle;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final View viewSpace;

  private GoodsFragmentParametersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parametersTitle, @NonNull ImageView pvClose, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.parametersTitle = parametersTitle;
    this.pvClose = pvClose;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_fragment_parameters, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentParametersBinding bind(@NonNull View rootView) {
    int id;
    // Same early-exit pattern: id is set before each search, so a break carries the failing id to
    // the error path.
    missingId: {
      id = R.id.parametersTitle;
      TextView parametersTitle = ViewBindings.findChildViewById(rootView, id);
      if (parametersTitle == null) {
        break missingId;
      }

      // The id resource is pv_close while the field is pvClose, so searching the layout ids for
      // the field name alone will not find it.
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new GoodsFragmentParametersBinding((ConstraintLayout) rootView, parametersTitle,
          pvClose, viewSpace);
    }
    // If, for example, only viewSpace is missing, id still holds R.id.viewSpace here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
