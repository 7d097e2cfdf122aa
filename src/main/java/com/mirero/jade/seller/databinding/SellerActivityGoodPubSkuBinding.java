/*
 * Binds the seller_activity_good_pub_sku layout to one object that holds its ConstraintLayout root
 * and thirty required child views, each as a final, typed public field. Callers reach bind either
 * directly with an inflated root or through one of the two inflate methods, which inflate the
 * layout, optionally add it to a parent and then delegate to bind. bind searches for each id in
 * alphabetical field order and builds the object only when every search succeeds. The first
 * failure stops the search and becomes a NullPointerException naming that id. Because construction
 * happens only after all checks pass, no field of a built binding is null.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivityGoodPubSkuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the view bind was given, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and assigned exactly once in the constructor, which bind calls
   * only after every lookup returned non-null.
   */
  @NonNull
  public final FrameLayout addSpecView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final EditText channelPriceEt;

  /**
   * Typed only as View, so callers must cast to use anything beyond the base View methods.
   */
  @NonNull
  public final View channelSpecView;

  @NonNull
  public final LinearLayout channelView;

  @NonNull
  public final TextView goodDetailTv;

  @NonNull
  public final EditText goodExpressEt;

  @NonNull
  public final TextView imageCountTv;

  @NonNull
  public final RelativeLayout imageIntroView;

  @NonNull
  public final TextView inquiryDescView;

  @NonNull
  public final Switch inquirySwitch;

  /**
   * Several children are themselves ConstraintLayouts; findChildViewById looks only at views below
   * rootView, so these ids resolve to nested layouts and never to the root itself.
   */
  @NonNull
  public final ConstraintLayout inquiryView;

  @NonNull
  public final TextView markLeftTv;

  @NonNull
  public final TextView markRightTv;

  @NonNull
  public final TextView markSettingTv;

  @NonNull
  public final ConstraintLayout markView;

  @NonNull
  public final RadioButton noSingleRb;

  @NonNull
  public final TextView pubConfirmTv;

  @NonNull
  public final RadioButton rackingRb;

  /**
   * radioGroup and singleRadioGroup are separate RadioGroups, and each enforces single selection
   * only among its own buttons; which RadioButton fields sit in which group is decided by the
   * layout XML.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText singlePriceEt;

  @NonNull
  public final LinearLayout singlePriceView;

  @NonNull
  public final RadioGroup singleRadioGroup;

  @NonNull
  public final RadioButton singleRb;

  @NonNull
  public final ConstraintLayout skuShowView;

  @NonNull
  public final RadioButton soldOutRb;

  @NonNull
  public final EditText suggestPriceEt;

  @NonNull
  public final LinearLayout suggestPriceView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so only bind creates instances. After the root, the parameters come in alphabetical
   * field order, matching the lookup order in bind. There are four EditText, four RadioButton and
   * seven TextView parameters, so swapping two of the same type still compiles but binds a view to
   * the wrong field.
   */
  private SellerActivityGoodPubSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addSpecView, @NonNull LinearLayout bottomView,
      @NonNull EditText channelPriceEt, @NonNull View channelSpecView,
      @NonNull LinearLayout channelView, @NonNull TextView goodDetailTv,
      @NonNull EditText goodExpressEt, @NonNull TextView imageCountTv,
      @NonNull RelativeLayout imageIntroView, @NonNull TextView inquiryDescView,
      @NonNull Switch inquirySwitch, @NonNull ConstraintLayout inquiryView,
      @NonNull TextView markLeftTv, @NonNull TextView markRightTv,
      @NonNull TextView markSettingTv, @NonNull ConstraintLayout markView,
      @NonNull RadioButton noSingleRb, @NonNull TextView pubConfirmTv,
      @NonNull RadioButton rackingRb, @NonNull RadioGroup radioGroup,
      @NonNull RecyclerView recyclerView, @NonNull EditText singlePriceEt,
      @NonNull LinearLayout singlePriceView, @NonNull RadioGroup singleRadioGroup,
      @NonNull RadioButton singleRb, @NonNull ConstraintLayout skuShowView,
      @NonNull RadioButton soldOutRb, @NonNull EditText suggestPriceEt,
      @NonNull LinearLayout suggestPriceView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addSpecView = addSpecView;
    this.bottomView = bottomView;
    this.channelPriceEt = channelPriceEt;
    this.channelSpecView = channelSpecView;
    this.channelView = channelView;
    this.goodDetailTv = goodDetailTv;
    this.goodExpressEt = goodExpressEt;
    this.imageCountTv = imageCountTv;
    this.imageIntroView = imageIntroView;
    this.inquiryDescView = inquiryDescView;
    this.inquirySwitch = inquirySwitch;
    this.inquiryView = inquiryView;
    this.markLeftTv = markLeftTv;
    this.markRightTv = markRightTv;
    this.markSettingTv = markSettingTv;
    this.markView = markView;
    this.noSingleRb = noSingleRb;
    this.pubConfirmTv = pubConfirmTv;
    this.rackingRb = rackingRb;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.singlePriceEt = singlePriceEt;
    this.singlePriceView = singlePriceView;
    this.singleRadioGroup = singleRadioGroup;
    this.singleRb = singleRb;
    this.skuShowView = skuShowView;
    this.soldOutRb = soldOutRb;
    this.suggestPriceEt = suggestPriceEt;
    this.suggestPriceView = suggestPriceView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than re-inflating, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static SellerActivityGoodPubSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container, and
    // the root's own layout params are not built from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityGoodPubSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next lines.
    View root = inflater.inflate(R.layout.seller_activity_good_pub_sku, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityGoodPubSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A lookup that returns null skips the constructor call at the end of this labeled block, so
    // falling out of the block is only ever caused by a missing view.
    missingId: {
      id = R.id.addSpecView;
      // The declared type comes from the layout; if the view found under this id is of another
      // class, the generic lookup fails with ClassCastException at this assignment rather than
      // yielding null.
      FrameLayout addSpecView = ViewBindings.findChildViewById(rootView, id);
      if (addSpecView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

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
      LinearLayout channelView = ViewBindings.findChildViewById(rootView, id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.goodDetailTv;
      TextView goodDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailTv == null) {
        break missingId;
      }

      id = R.id.goodExpressEt;
      EditText goodExpressEt = ViewBindings.findChildViewById(rootView, id);
      if (goodExpressEt == null) {
        break missingId;
      }

      id = R.id.imageCountTv;
      TextView imageCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imageCountTv == null) {
        break missingId;
      }

      id = R.id.imageIntroView;
      RelativeLayout imageIntroView = ViewBindings.findChildViewById(rootView, id);
      if (imageIntroView == null) {
        break missingId;
      }

      id = R.id.inquiryDescView;
      TextView inquiryDescView = ViewBindings.findChildViewById(rootView, id);
      if (inquiryDescView == null) {
        break missingId;
      }

      id = R.id.inquirySwitch;
      Switch inquirySwitch = ViewBindings.findChildViewById(rootView, id);
      if (inquirySwitch == null) {
        break missingId;
      }

      id = R.id.inquiryView;
      ConstraintLayout inquiryView = ViewBindings.findChildViewById(rootView, id);
      if (inquiryView == null) {
        break missingId;
      }

      id = R.id.markLeftTv;
      TextView markLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (markLeftTv == null) {
        break missingId;
      }

      id = R.id.markRightTv;
      TextView markRightTv = ViewBindings.findChildViewById(rootView, id);
      if (markRightTv == null) {
        break missingId;
      }

      id = R.id.markSettingTv;
      TextView markSettingTv = ViewBindings.findChildViewById(rootView, id);
      if (markSettingTv == null) {
        break missingId;
      }

      id = R.id.markView;
      ConstraintLayout markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.noSingleRb;
      RadioButton noSingleRb = ViewBindings.findChildViewById(rootView, id);
      if (noSingleRb == null) {
        break missingId;
      }

      id = R.id.pubConfirmTv;
      TextView pubConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (pubConfirmTv == null) {
        break missingId;
      }

      id = R.id.rackingRb;
      RadioButton rackingRb = ViewBindings.findChildViewById(rootView, id);
      if (rackingRb == null) {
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

      id = R.id.singlePriceEt;
      EditText singlePriceEt = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceEt == null) {
        break missingId;
      }

      id = R.id.singlePriceView;
      LinearLayout singlePriceView = ViewBindings.findChildViewById(rootView, id);
      if (singlePriceView == null) {
        break missingId;
      }

      id = R.id.singleRadioGroup;
      RadioGroup singleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleRadioGroup == null) {
        break missingId;
      }

      id = R.id.singleRb;
      RadioButton singleRb = ViewBindings.findChildViewById(rootView, id);
      if (singleRb == null) {
        break missingId;
      }

      id = R.id.skuShowView;
      ConstraintLayout skuShowView = ViewBindings.findChildViewById(rootView, id);
      if (skuShowView == null) {
        break missingId;
      }

      id = R.id.soldOutRb;
      RadioButton soldOutRb = ViewBindings.findChildViewById(rootView, id);
      if (soldOutRb == null) {
        break missingId;
      }

      id = R.id.suggestPriceEt;
      EditText suggestPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceEt == null) {
        break missingId;
      }

      id = R.id.suggestPriceView;
      LinearLayout suggestPriceView = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceView == null) {
        break missingId;
      }

      // titleBar is the last lookup, so reaching the constructor below requires all thirty
      // searches to have succeeded in order.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type throws ClassCastException here even with every child present.
      return new SellerActivityGoodPubSkuBinding((ConstraintLayout) rootView, addSpecView,
          bottomView, channelPriceEt, channelSpecView, channelView, goodDetailTv, goodExpressEt,
          imageCountTv, imageIntroView, inquiryDescView, inquirySwitch, inquiryView, markLeftTv,
          markRightTv, markSettingTv, markView, noSingleRb, pubConfirmTv, rackingRb, radioGroup,
          recyclerView, singlePriceEt, singlePriceView, singleRadioGroup, singleRb, skuShowView,
          soldOutRb, suggestPriceEt, suggestPriceView, titleBar);
    }
    // Example: if every lookup through recyclerView succeeds but singlePriceEt fails, id is
    // R.id.singlePriceEt and the message ends with that resource's full name. The eight ids after
    // it are never checked, so any further missing views go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
