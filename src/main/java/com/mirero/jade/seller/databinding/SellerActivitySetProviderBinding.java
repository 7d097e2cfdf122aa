/*
 * Gives the set-provider screen typed access to thirteen views under a ConstraintLayout root,
 * among them an EditText, an ImageView, several TextViews, nested layouts and a title bar. The
 * fields are filled only by bind, which both inflate overloads call after inflating the layout.
 * The constructor is private, so bind is the only way to build an instance. The fields are final
 * and set once, so a binding refers to the single view tree it was bound to, and inflating again
 * yields a new binding.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

public final class SellerActivitySetProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView confirmPubTv;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final ImageView goodPicIv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final FrameLayout suggestPriceView;

  /**
   * Typed as ConstraintLayout, so if the view with this id is of another type, the assignment in
   * bind fails with a ClassCastException rather than a null check.
   */
  @NonNull
  public final ConstraintLayout supplyInfoView;

  @NonNull
  public final TextView supplyPriceView;

  @NonNull
  public final TextView supplyView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private SellerActivitySetProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView categoryTv,
      @NonNull TextView confirmPubTv, @NonNull EditText editText, @NonNull TextView goodNameTv,
      @NonNull ImageView goodPicIv, @NonNull TextView phoneTv, @NonNull TextView phoneView,
      @NonNull FrameLayout suggestPriceView, @NonNull ConstraintLayout supplyInfoView,
      @NonNull TextView supplyPriceView, @NonNull TextView supplyView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.categoryTv = categoryTv;
    this.confirmPubTv = confirmPubTv;
    this.editText = editText;
    this.goodNameTv = goodNameTv;
    this.goodPicIv = goodPicIv;
    this.phoneTv = phoneTv;
    this.phoneView = phoneView;
    this.suggestPriceView = suggestPriceView;
    this.supplyInfoView = supplyInfoView;
    this.supplyPriceView = supplyPriceView;
    this.supplyView = supplyView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivitySetProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attaching; the root gets no container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivitySetProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so this call returns the layout root
    // itself rather than parent, and bind gets the view it needs to search and cast.
    View root = inflater.inflate(R.layout.seller_activity_set_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivitySetProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are absent the exception names the
      // earliest one; a layout lacking both categoryTv and titleBar reports categoryTv.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.categoryTv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.confirmPubTv;
      TextView confirmPubTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmPubTv == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodPicIv;
      ImageView goodPicIv = ViewBindings.findChildViewById(rootView, id);
      if (goodPicIv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.suggestPriceView;
      FrameLayout suggestPriceView = ViewBindings.findChildViewById(rootView, id);
      if (suggestPriceView == null) {
        break missingId;
      }

      id = R.id.supplyInfoView;
      ConstraintLayout supplyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (supplyInfoView == null) {
        break missingId;
      }

      id = R.id.supplyPriceView;
      TextView supplyPriceView = ViewBindings.findChildViewById(rootView, id);
      if (supplyPriceView == null) {
        break missingId;
      }

      id = R.id.supplyView;
      TextView supplyView = ViewBindings.findChildViewById(rootView, id);
      if (supplyView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed; the root cast expects a
      // ConstraintLayout.
      return new SellerActivitySetProviderBinding((ConstraintLayout) rootView, bottomView,
          categoryTv, confirmPubTv, editText, goodNameTv, goodPicIv, phoneTv, phoneView,
          suggestPriceView, supplyInfoView, supplyPriceView, supplyView, titleBar);
    }
    // getResourceName turns the integer id back into its package:type/entry name, so the message
    // ends in something like id/bottomView instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
