/*
 * Binds the seller_order_detail_button layout, whose root is itself a TextView. Unlike the other
 * bindings, bind does no child lookups: it casts the root and uses it as both the root and
 * buttonTextView.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.seller.R;

public final class SellerOrderDetailButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView buttonTextView;

  /**
   * Private, so both arguments come from bind, where they are the same view.
   */
  private SellerOrderDetailButtonBinding(@NonNull TextView rootView,
      @NonNull TextView buttonTextView) {
    this.rootView = rootView;
    this.buttonTextView = buttonTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerOrderDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerOrderDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds below when asked. attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seller_order_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerOrderDetailButtonBinding bind(@NonNull View rootView) {
    // The only failure path here is a null root. There are no child ids that could be missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // buttonTextView is the root itself, so it and getRoot() always return the same object. The
    // cast throws ClassCastException if the root is not a TextView.
    TextView buttonTextView = (TextView) rootView;

    return new SellerOrderDetailButtonBinding((TextView) rootView, buttonTextView);
  }
}
