/*
 * Maps the product_fragment_offer layout onto typed view fields for the code that shows this
 * screen. inflate builds the view tree and hands its root to bind, which requires every listed
 * child to exist. The lookups run in a fixed order, and the first absent ID aborts with a
 * NullPointerException naming it. Only a complete set of views reaches the private constructor,
 * which stores them as final fields.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;

public final class ProductFragmentOfferBinding implements ViewBinding {
  /**
   * Backing field for getRoot, holding the layout's outermost LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidAgainTv;

  @NonNull
  public final TextView earnestDescTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView offerTitleTv;

  @NonNull
  public final TextView oneHandMoneyTv;

  @NonNull
  public final TextView oneHandTv;

  @NonNull
  public final RelativeLayout oneHandView;

  @NonNull
  public final TextView privacyAgreementTv;

  /**
   * The field is named pvClose, but bind finds it under the resource ID pv_close, so renaming the
   * ID in the layout must also change that lookup.
   */
  @NonNull
  public final ImageView pvClose;

  @NonNull
  public final TextView raiseUnitTv;

  @NonNull
  public final TextView startPriceTv;

  @NonNull
  public final TextView twoHandMoneyTv;

  @NonNull
  public final TextView twoHandTv;

  @NonNull
  public final RelativeLayout twoHandView;

  @NonNull
  public final TextView userBidTv;

  @NonNull
  public final View viewSpace;

  /**
   * Stores the views exactly as bind found them. Being private, it cannot be reached with
   * unchecked nulls from outside this class.
   */
  private ProductFragmentOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidAgainTv, @NonNull TextView earnestDescTv, @NonNull TextView marginTv,
      @NonNull TextView offerTitleTv, @NonNull TextView oneHandMoneyTv, @NonNull TextView oneHandTv,
      @NonNull RelativeLayout oneHandView, @NonNull TextView privacyAgreementTv,
      @NonNull ImageView pvClose, @NonNull TextView raiseUnitTv, @NonNull TextView startPriceTv,
      @NonNull TextView twoHandMoneyTv, @NonNull TextView twoHandTv,
      @NonNull RelativeLayout twoHandView, @NonNull TextView userBidTv, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bidAgainTv = bidAgainTv;
    this.earnestDescTv = earnestDescTv;
    this.marginTv = marginTv;
    this.offerTitleTv = offerTitleTv;
    this.oneHandMoneyTv = oneHandMoneyTv;
    this.oneHandTv = oneHandTv;
    this.oneHandView = oneHandView;
    this.privacyAgreementTv = privacyAgreementTv;
    this.pvClose = pvClose;
    this.raiseUnitTv = raiseUnitTv;
    this.startPriceTv = startPriceTv;
    this.twoHandMoneyTv = twoHandMoneyTv;
    this.twoHandTv = twoHandTv;
    this.twoHandView = twoHandView;
    this.userBidTv = userBidTv;
    this.viewSpace = viewSpace;
  }

  /**
   * Returns the inflated LinearLayout, the view a caller attaches or returns as this screen's
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no LayoutParams come from a parent and nothing is attached.
   */
  @NonNull
  public static ProductFragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's LayoutParams during inflation. Attachment happens
   * afterwards through addView, which throws a NullPointerException if parent is null and
   * attachToParent is true.
   */
  @NonNull
  public static ProductFragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_fragment_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID fails here, before the caller receives a binding.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as its descendants carry these IDs.
   */
  @NonNull
  public static ProductFragmentOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the code after this block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.bidAgainTv;
      // Returns null when no child has the ID. A child whose class differs from the declared type
      // throws a ClassCastException on assignment instead.
      TextView bidAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (bidAgainTv == null) {
        break missingId;
      }

      id = R.id.earnestDescTv;
      TextView earnestDescTv = ViewBindings.findChildViewById(rootView, id);
      if (earnestDescTv == null) {
        break missingId;
      }

      id = R.id.marginTv;
      TextView marginTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTv == null) {
        break missingId;
      }

      id = R.id.offerTitleTv;
      TextView offerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleTv == null) {
        break missingId;
      }

      id = R.id.oneHandMoneyTv;
      TextView oneHandMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHandMoneyTv == null) {
        break missingId;
      }

      id = R.id.oneHandTv;
      TextView oneHandTv = ViewBindings.findChildViewById(rootView, id);
      if (oneHandTv == null) {
        break missingId;
      }

      id = R.id.oneHandView;
      RelativeLayout oneHandView = ViewBindings.findChildViewById(rootView, id);
      if (oneHandView == null) {
        break missingId;
      }

      id = R.id.privacyAgreementTv;
      TextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.pv_close;
      // Looked up by pv_close even though the field is named pvClose; the message on failure shows
      // the resource name, not the field name.
      ImageView pvClose = ViewBindings.findChildViewById(rootView, id);
      if (pvClose == null) {
        break missingId;
      }

      id = R.id.raiseUnitTv;
      TextView raiseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (raiseUnitTv == null) {
        break missingId;
      }

      id = R.id.startPriceTv;
      TextView startPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (startPriceTv == null) {
        break missingId;
      }

      id = R.id.twoHandMoneyTv;
      TextView twoHandMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (twoHandMoneyTv == null) {
        break missingId;
      }

      id = R.id.twoHandTv;
      TextView twoHandTv = ViewBindings.findChildViewById(rootView, id);
      if (twoHandTv == null) {
        break missingId;
      }

      id = R.id.twoHandView;
      RelativeLayout twoHandView = ViewBindings.findChildViewById(rootView, id);
      if (twoHandView == null) {
        break missingId;
      }

      id = R.id.userBidTv;
      TextView userBidTv = ViewBindings.findChildViewById(rootView, id);
      if (userBidTv == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to LinearLayout, so
      // any other root type throws a ClassCastException here.
      return new ProductFragmentOfferBinding((LinearLayout) rootView, bidAgainTv, earnestDescTv,
          marginTv, offerTitleTv, oneHandMoneyTv, oneHandTv, oneHandView, privacyAgreementTv,
          pvClose, raiseUnitTv, startPriceTv, twoHandMoneyTv, twoHandTv, twoHandView, userBidTv,
          viewSpace);
    }
    // For example, if marginTv were absent, id would still hold R.id.marginTv, and its resource
    // name would be put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
