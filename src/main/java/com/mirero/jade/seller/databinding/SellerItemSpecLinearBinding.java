/*
 * Gives typed access to the eleven required children of the seller_item_spec_linear layout under a
 * ConstraintLayout root. The children are four EditTexts, four TextViews, an ImageView and two
 * plain Views. inflate builds the tree and passes the root to bind. bind finds each child by id in
 * a fixed order and builds the instance, or throws a NullPointerException naming the first id it
 * could not find. The binding only holds the views; reading or writing their text is left to
 * callers.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerItemSpecLinearBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText channelPriceEt;

  @NonNull
  public final View channelSpecView;

  @NonNull
  public final TextView channelView;

  @NonNull
  public final ImageView specDeleteIv;

  @NonNull
  public final EditText specNameEt;

  @NonNull
  public final EditText specPriceEt;

  @NonNull
  public final TextView specPriceView;

  @NonNull
  public final EditText specStockEt;

  @NonNull
  public final TextView specStockView;

  @NonNull
  public final TextView specTypeView;

  @NonNull
  public final View specView;

  /**
   * Private, so every argument comes from bind after its null check.
   */
  private SellerItemSpecLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText channelPriceEt, @NonNull View channelSpecView,
      @NonNull TextView channelView, @NonNull ImageView specDeleteIv, @NonNull EditText specNameEt,
      @NonNull EditText specPriceEt, @NonNull TextView specPriceView, @NonNull EditText specStockEt,
      @NonNull TextView specStockView, @NonNull TextView specTypeView, @NonNull View specView) {
    this.rootView = rootView;
    this.channelPriceEt = channelPriceEt;
    this.channelSpecView = channelSpecView;
    this.channelView = channelView;
    this.specDeleteIv = specDeleteIv;
    this.specNameEt = specNameEt;
    this.specPriceEt = specPriceEt;
    this.specPriceView = specPriceView;
    this.specStockEt = specStockEt;
    this.specStockView = specStockView;
    this.specTypeView = specTypeView;
    this.specView = specView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerItemSpecLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unresolved until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerItemSpecLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds by hand below. attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.seller_item_spec_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerItemSpecLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Example: with
    // specPriceEt absent, the five lookups before it succeed and the exception names specPriceEt.
    // Each result is cast to its declared type on assignment. An EditText field therefore needs a
    // view of that class, and an id on a plain TextView throws ClassCastException.
    missingId: {
      id = R.id.channelPriceEt;
      EditText channelPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (channelPriceEt == null) {
        break missingId;
      }

      id = R.id.channelSpecView;
      View channelSpecView = ViewBindings.findChildViewById(rootView, id);
      if (channelSpecView == null) {
        break missingId;
      }

      id = R.id.channelView;
      TextView channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.specDeleteIv;
      ImageView specDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (specDeleteIv == null) {
        break missingId;
      }

      id = R.id.specNameEt;
      EditText specNameEt = ViewBindings.findChildViewById(rootView, id);
      if (specNameEt == null) {
        break missingId;
      }

      id = R.id.specPriceEt;
      EditText specPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (specPriceEt == null) {
        break missingId;
      }

      id = R.id.specPriceView;
      TextView specPriceView = ViewBindings.findChildViewById(rootView, id);
      if (specPriceView == null) {
        break missingId;
      }

      id = R.id.specStockEt;
      EditText specStockEt = ViewBindings.findChildViewById(rootView, id);
      if (specStockEt == null) {
        break missingId;
      }

      id = R.id.specStockView;
      TextView specStockView = ViewBindings.findChildViewById(rootView, id);
      if (specStockView == null) {
        break missingId;
      }

      id = R.id.specTypeView;
      TextView specTypeView = ViewBindings.findChildViewById(rootView, id);
      if (specTypeView == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The order matters because several
      // neighbouring constructor parameters share a type.
      return new SellerItemSpecLinearBinding((ConstraintLayout) rootView, channelPriceEt,
          channelSpecView, channelView, specDeleteIv, specNameEt, specPriceEt, specPriceView,
          specStockEt, specStockView, specTypeView, specView);
    }
    // Only reached after a break. It converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
