/*
 * Binds the seller_activity_good_pub_info layout to one object that holds typed, final references
 * to its ConstraintLayout root and seventeen required child views. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each child id in a fixed order and calls the
 * private constructor only when every lookup succeeded. Otherwise it throws a NullPointerException
 * that names the first id it could not find, so a successfully built binding never holds a null
 * view.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.widget.EditTextWithScrollView;

public final class SellerActivityGoodPubInfoBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton auctionRb;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout chooseClassView;

  @NonNull
  public final ImageView classView;

  @NonNull
  public final TextView descNumberTv;

  @NonNull
  public final RadioButton fixedPriceRb;

  @NonNull
  public final TextView goodClassTv;

  @NonNull
  public final EditTextWithScrollView goodDescEt;

  @NonNull
  public final EditText goodNameEt;

  @NonNull
  public final TextView goodPicView;

  @NonNull
  public final TextView privacyAgreementTv;

  @NonNull
  public final TextView pubNextTv;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopClassView;

  @NonNull
  public final View specView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so instances come only from bind; after the root, the parameters follow alphabetical
   * field order, the same order in which bind looks the views up and passes them.
   */
  private SellerActivityGoodPubInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton auctionRb, @NonNull LinearLayout bottomView,
      @NonNull RelativeLayout chooseClassView, @NonNull ImageView classView,
      @NonNull TextView descNumberTv, @NonNull RadioButton fixedPriceRb,
      @NonNull TextView goodClassTv, @NonNull EditTextWithScrollView goodDescEt,
      @NonNull EditText goodNameEt, @NonNull TextView goodPicView,
      @NonNull TextView privacyAgreementTv, @NonNull TextView pubNextTv,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull TextView shopClassView, @NonNull View specView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.auctionRb = auctionRb;
    this.bottomView = bottomView;
    this.chooseClassView = chooseClassView;
    this.classView = classView;
    this.descNumberTv = descNumberTv;
    this.fixedPriceRb = fixedPriceRb;
    this.goodClassTv = goodClassTv;
    this.goodDescEt = goodDescEt;
    this.goodNameEt = goodNameEt;
    this.goodPicView = goodPicView;
    this.privacyAgreementTv = privacyAgreementTv;
    this.pubNextTv = pubNextTv;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.shopClassView = shopClassView;
    this.specView = specView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityGoodPubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container from which to build layout params for the
    // root, and the returned root is attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityGoodPubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here (false) and done by the next lines instead; the parent
    // still goes to the inflater so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.seller_activity_good_pub_info, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityGoodPubInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup skips the return at the end of this labeled block, so the code after the
    // block runs only when a view was missing.
    missingId: {
      id = R.id.auctionRb;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches, which the check below turns into a break.
      RadioButton auctionRb = ViewBindings.findChildViewById(rootView, id);
      if (auctionRb == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chooseClassView;
      RelativeLayout chooseClassView = ViewBindings.findChildViewById(rootView, id);
      if (chooseClassView == null) {
        break missingId;
      }

      id = R.id.classView;
      ImageView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.descNumberTv;
      TextView descNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (descNumberTv == null) {
        break missingId;
      }

      id = R.id.fixedPriceRb;
      RadioButton fixedPriceRb = ViewBindings.findChildViewById(rootView, id);
      if (fixedPriceRb == null) {
        break missingId;
      }

      id = R.id.goodClassTv;
      TextView goodClassTv = ViewBindings.findChildViewById(rootView, id);
      if (goodClassTv == null) {
        break missingId;
      }

      id = R.id.goodDescEt;
      EditTextWithScrollView goodDescEt = ViewBindings.findChildViewById(rootView, id);
      if (goodDescEt == null) {
        break missingId;
      }

      id = R.id.goodNameEt;
      EditText goodNameEt = ViewBindings.findChildViewById(rootView, id);
      if (goodNameEt == null) {
        break missingId;
      }

      id = R.id.goodPicView;
      TextView goodPicView = ViewBindings.findChildViewById(rootView, id);
      if (goodPicView == null) {
        break missingId;
      }

      id = R.id.privacyAgreementTv;
      TextView privacyAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementTv == null) {
        break missingId;
      }

      id = R.id.pubNextTv;
      TextView pubNextTv = ViewBindings.findChildViewById(rootView, id);
      if (pubNextTv == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopClassView;
      TextView shopClassView = ViewBindings.findChildViewById(rootView, id);
      if (shopClassView == null) {
        break missingId;
      }

      id = R.id.specView;
      View specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all seventeen children were found.
      return new SellerActivityGoodPubInfoBinding((ConstraintLayout) rootView, auctionRb, bottomView,
          chooseClassView, classView, descNumberTv, fixedPriceRb, goodClassTv, goodDescEt,
          goodNameEt, goodPicView, privacyAgreementTv, pubNextTv, radioGroup, recyclerView,
          shopClassView, specView, titleBar);
    }
    // Example: if auctionRb is found but bottomView is not, id is R.id.bottomView and the message
    // ends with that resource's full name; ids after the failing one are never checked, so only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
