/*
 * Binds the order_item_button layout, a FrameLayout root with one TextView, so callers can reach
 * the text without doing their own lookup. The inflate overloads inflate the layout and pass the
 * root to bind. bind fails at once with a NullPointerException that names the missing id.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class OrderItemButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonTv;

  private OrderItemButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere. The caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here. Adding the view happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new OrderItemButtonBinding((FrameLayout) rootView, buttonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
