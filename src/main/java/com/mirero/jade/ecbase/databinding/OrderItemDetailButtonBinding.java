/*
 * Binds order_item_detail_button, a LinearLayout root with a TextView inside it. inflate builds
 * the view and calls bind, and bind searches for only the text view. The buttonView field and the
 * root are the same view, so getRoot() and buttonView return one object. A missing buttonTextView
 * ends in a NullPointerException that carries its resource name.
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

public final class OrderItemDetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTextView;

  /**
   * No lookup is made for this field: bind assigns it the cast root itself.
   */
  @NonNull
  public final LinearLayout buttonView;

  private OrderItemDetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonTextView, @NonNull LinearLayout buttonView) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.order_item_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemDetailButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id searched. If it is absent, the block breaks and the exception below
      // names buttonTextView.
      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      // This throws ClassCastException when the root is not a LinearLayout. The same cast result
      // is passed as both rootView and buttonView.
      LinearLayout buttonView = (LinearLayout) rootView;

      return new OrderItemDetailButtonBinding((LinearLayout) rootView, buttonTextView, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
