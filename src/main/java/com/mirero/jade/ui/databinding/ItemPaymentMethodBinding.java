/*
 * Ties one payment method row to typed fields: a check box, an icon, a description and a name.
 * inflate builds the row and bind finds the four children by id under a LinearLayout root. A row
 * missing any of them throws a NullPointerException naming the first missing id, checked in the
 * order of the lookups below. Rows are usually inflated with their RecyclerView as parent and
 * attachToParent false.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

/**
 * Binds one row of the payment method list: icon, name, description and a check box.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPayMethod;

  @NonNull
  public final ImageView imgPayType;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayMethodName;

  private ItemPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPayMethod, @NonNull ImageView imgPayType, @NonNull TextView tvPayDesc, @NonNull TextView tvPayMethodName) {
    this.rootView = rootView;
    this.cbPayMethod = cbPayMethod;
    this.imgPayType = imgPayType;
    this.tvPayDesc = tvPayDesc;
    this.tvPayMethodName = tvPayMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is added to it only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.cb_pay_method;
      CheckBox cbPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbPayMethod == null) {
        break missingId;
      }

      id = R.id.img_pay_type;
      ImageView imgPayType = ViewBindings.findChildViewById(rootView, id);
      if (imgPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_name;
      TextView tvPayMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the row's top view is not a LinearLayout,
      // even when all children were found.
      return new ItemPaymentMethodBinding((LinearLayout) rootView, cbPayMethod, imgPayType, tvPayDesc, tvPayMethodName);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
