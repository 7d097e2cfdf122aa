/*
 * Binds the seller_item_margin layout, whose root is a single TextView. There is no child lookup.
 * The root view is cast and stored twice, once as the root and once as the exposed textView field,
 * so both refer to the same object.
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

public final class SellerItemMarginBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private SellerItemMarginBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. The addView call below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_item_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemMarginBinding bind(@NonNull View rootView) {
    // This is an explicit null check on the argument, because, with no id lookup, nothing else
    // would report a null root with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the inflated root is a TextView. For example, if
    // the root were a FrameLayout wrapping a TextView, binding fails here instead of searching for
    // a child.
    TextView textView = (TextView) rootView;

    return new SellerItemMarginBinding((TextView) rootView, textView);
  }
}
