/*
 * Binds the seller_item_order_button layout, a LinearLayout root with one required TextView.
 * inflate creates and optionally attaches the tree, and bind finds buttonTv or throws with the
 * missing id's resource name. Callers then reach the text view and the root through the returned
 * holder.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemOrderButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonTv;

  private SellerItemOrderButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonTv) {
    this.rootView = rootView;
    this.buttonTv = buttonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemOrderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply the parent's layout
    // params. The conditional addView then attaches the view, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.seller_item_order_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemOrderButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for failure: a null lookup breaks out with id set to
    // R.id.buttonTv.
    missingId: {
      id = R.id.buttonTv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new SellerItemOrderButtonBinding((LinearLayout) rootView, buttonTv);
    }
    // Builds the message from the full resource name of the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
