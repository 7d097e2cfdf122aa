/*
 * Binds the payment-info cell layout, whose LinearLayout root is the only view it exposes. bind
 * looks up no children, so any view can be bound as long as it is a LinearLayout.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.ecbase.R;

public final class CellOrderPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CellOrderPaymentInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only when the flag is true.
    View root = inflater.inflate(R.layout.cell_order_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderPaymentInfoBinding bind(@NonNull View rootView) {
    // Null input throws with the message "rootView" instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellOrderPaymentInfoBinding((LinearLayout) rootView);
  }
}
