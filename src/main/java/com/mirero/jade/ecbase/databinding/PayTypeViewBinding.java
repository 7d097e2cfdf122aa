/*
 * Binds the pay_type_view layout's five children to typed fields along the same path: both inflate
 * methods end in bind, which looks up each id in order, throws on the first missing one and
 * otherwise builds the object around the root cast to FrameLayout. The public rootView field is a
 * RelativeLayout child whose layout id is rootView, separate from the private root returned by
 * getRoot.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class PayTypeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckBox cbPayMethod;

  @NonNull
  public final ImageView imgPayType;

  /**
   * This is not the binding's root: getRoot returns the FrameLayout in root, while this field is a
   * descendant found by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayMethodName;

  private PayTypeViewBinding(@NonNull FrameLayout root, @NonNull CheckBox cbPayMethod,
      @NonNull ImageView imgPayType, @NonNull RelativeLayout rootView, @NonNull TextView tvPayDesc,
      @NonNull TextView tvPayMethodName) {
    this.root = root;
    this.cbPayMethod = cbPayMethod;
    this.imgPayType = imgPayType;
    this.rootView = rootView;
    this.tvPayDesc = tvPayDesc;
    this.tvPayMethodName = tvPayMethodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent only supplies layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pay_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeViewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error below.
    int id;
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

      id = R.id.rootView;
      // Named rootView2 because the parameter already holds the name rootView; the parameter is
      // still the view searched here and cast below.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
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

      // The layout's outermost element must be a FrameLayout, or this cast throws a
      // ClassCastException after the lookups succeed.
      return new PayTypeViewBinding((FrameLayout) rootView, cbPayMethod, imgPayType, rootView2,
          tvPayDesc, tvPayMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
