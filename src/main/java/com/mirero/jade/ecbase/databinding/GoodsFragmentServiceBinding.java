/*
 * Wraps the goods_fragment_service layout, whose ConstraintLayout root holds a close image, a
 * title row and a spacer view exposed as final fields. Callers either inflate the layout through
 * an inflate overload or pass an already inflated view to bind. Both paths end in bind, which
 * looks up all three children by ID and builds the object only when every one is present;
 * otherwise it throws.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class GoodsFragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final LinearLayout serviceTitle;

  @NonNull
  public final View viewSpace;

  private GoodsFragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pvClose, @NonNull LinearLayout serviceTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.pvClose = pvClose;
    this.serviceTitle = serviceTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached so that attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.goods_fragment_service, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsFragmentServiceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pv_close;
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.serviceTitle;
      LinearLayout serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new GoodsFragmentServiceBinding((ConstraintLayout) rootView, pvClose, serviceTitle,
          viewSpace);
    }
    // id still holds the lookup that failed, so the message carries its package:type/entry name.
    // For example, it ends in id/serviceTitle when that row is absent but pv_close was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
