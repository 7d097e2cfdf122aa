/*
 * Binds one ui_yzt_time_pick_item row to typed fields: an indicator View and a name TextView
 * inside a LinearLayout root. inflate passes the new row to bind. bind requires both children and
 * throws an exception naming the first one that is absent.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class UiYztTimePickItemBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts this layout's root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View stairIndicatorView;

  @NonNull
  public final TextView stairNameTv;

  private UiYztTimePickItemBinding(@NonNull LinearLayout rootView,
      @NonNull View stairIndicatorView, @NonNull TextView stairNameTv) {
    this.rootView = rootView;
    this.stairIndicatorView = stairIndicatorView;
    this.stairNameTv = stairNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiYztTimePickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row get layout parameters from that
   * container without being added to it.
   */
  @NonNull
  public static UiYztTimePickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_yzt_time_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiYztTimePickItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.stairIndicatorView;
      View stairIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (stairIndicatorView == null) {
        break missingId;
      }

      id = R.id.stairNameTv;
      TextView stairNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stairNameTv == null) {
        break missingId;
      }

      // Reached only when both children exist. A root of any class other than LinearLayout throws
      // ClassCastException here.
      return new UiYztTimePickItemBinding((LinearLayout) rootView, stairIndicatorView, stairNameTv);
    }
    // If stairIndicatorView is present but stairNameTv is absent, id still holds R.id.stairNameTv
    // and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
