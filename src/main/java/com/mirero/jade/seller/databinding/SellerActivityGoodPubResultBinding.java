/*
 * Binds the seller_activity_good_pub_result layout to one object that holds its ConstraintLayout
 * root and five required child views as final fields. Both inflate methods end in bind, which
 * looks each id up in a fixed order and builds the object only when all five are found; otherwise
 * it throws with the name of the first missing id.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;

public final class SellerActivityGoodPubResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkStatusIv;

  @NonNull
  public final TextView goodPubTv;

  @NonNull
  public final TextView pubStatusTv;

  @NonNull
  public final TextView returnBenchTv;

  @NonNull
  public final TextView watchGoodTv;

  private SellerActivityGoodPubResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkStatusIv, @NonNull TextView goodPubTv,
      @NonNull TextView pubStatusTv, @NonNull TextView returnBenchTv,
      @NonNull TextView watchGoodTv) {
    this.rootView = rootView;
    this.checkStatusIv = checkStatusIv;
    this.goodPubTv = goodPubTv;
    this.pubStatusTv = pubStatusTv;
    this.returnBenchTv = returnBenchTv;
    this.watchGoodTv = watchGoodTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityGoodPubResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityGoodPubResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_activity_good_pub_result, parent, false);
    // The inflater was told not to attach, so attaching happens only here; a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityGoodPubResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if checkStatusIv and goodPubTv are found but pubStatusTv is not, the message names
    // R.id.pubStatusTv, and returnBenchTv and watchGoodTv are never searched.
    missingId: {
      id = R.id.checkStatusIv;
      ImageView checkStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusIv == null) {
        break missingId;
      }

      id = R.id.goodPubTv;
      TextView goodPubTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPubTv == null) {
        break missingId;
      }

      id = R.id.pubStatusTv;
      TextView pubStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pubStatusTv == null) {
        break missingId;
      }

      id = R.id.returnBenchTv;
      TextView returnBenchTv = ViewBindings.findChildViewById(rootView, id);
      if (returnBenchTv == null) {
        break missingId;
      }

      id = R.id.watchGoodTv;
      TextView watchGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (watchGoodTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast still requires the layout's
      // root to be a ConstraintLayout.
      return new SellerActivityGoodPubResultBinding((ConstraintLayout) rootView, checkStatusIv,
          goodPubTv, pubStatusTv, returnBenchTv, watchGoodTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
