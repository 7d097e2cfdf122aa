/*
 * Gives typed access to the eight child views of the goods-marking screen layout. inflate inflates
 * the layout unattached, adds it to the parent only on request, and then calls bind. bind looks up
 * each id in turn and builds the binding only when all eight are found; otherwise it throws with
 * the first missing id.
 */
package com.mirero.jade.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.seller.R;
import com.mirero.jade.ui.TitleBar;

/**
 * Public final fields are assigned once in the constructor and refer to views under getRoot().
 */
public final class SellerActivityGoodMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cutConfirmTv;

  @NonNull
  public final EditText cutPriceEt;

  @NonNull
  public final TextView cutPriceTv;

  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final TextView noteMarkTv;

  @NonNull
  public final TextView noteMarkView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only bind calls this, after every lookup is non-null.
   */
  private SellerActivityGoodMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView cutConfirmTv,
      @NonNull EditText cutPriceEt, @NonNull TextView cutPriceTv,
      @NonNull RelativeLayout inputView, @NonNull TextView noteMarkTv,
      @NonNull TextView noteMarkView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cutConfirmTv = cutConfirmTv;
    this.cutPriceEt = cutPriceEt;
    this.cutPriceTv = cutPriceTv;
    this.inputView = inputView;
    this.noteMarkTv = noteMarkTv;
    this.noteMarkView = noteMarkView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the stored ConstraintLayout itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerActivityGoodMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerActivityGoodMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.seller_activity_good_mark, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerActivityGoodMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in this order; if cutPriceEt and titleBar were both missing, only cutPriceEt would
      // be named.
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cutConfirmTv;
      TextView cutConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (cutConfirmTv == null) {
        break missingId;
      }

      id = R.id.cutPriceEt;
      EditText cutPriceEt = ViewBindings.findChildViewById(rootView, id);
      if (cutPriceEt == null) {
        break missingId;
      }

      id = R.id.cutPriceTv;
      TextView cutPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (cutPriceTv == null) {
        break missingId;
      }

      id = R.id.inputView;
      RelativeLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.noteMarkTv;
      TextView noteMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (noteMarkTv == null) {
        break missingId;
      }

      id = R.id.noteMarkView;
      TextView noteMarkView = ViewBindings.findChildViewById(rootView, id);
      if (noteMarkView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached after all eight lookups succeed; the cast rejects a root that is not a
      // ConstraintLayout.
      return new SellerActivityGoodMarkBinding((ConstraintLayout) rootView, bottomView, cutConfirmTv,
          cutPriceEt, cutPriceTv, inputView, noteMarkTv, noteMarkView, titleBar);
    }
    // id still holds the failed lookup, which getResourceName turns into its package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
