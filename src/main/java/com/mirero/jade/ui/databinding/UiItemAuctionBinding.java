/*
 * Holds the eleven views of the ui_item_auction layout, among them a Guideline, a LinearLayout
 * container and a plain View, in typed final fields. inflate builds the tree and hands its root to
 * bind, which resolves each child by id in field order and calls the private constructor only
 * after all eleven are non-null. The first missing id is reported by resource name in a
 * NullPointerException, so a caller never receives a binding with an unset field.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ui.R;

public final class UiItemAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auctionNum;

  @NonNull
  public final TextView auctionPrice;

  @NonNull
  public final LinearLayout countDownContainer;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final Guideline guideLine;

  /**
   * Declared as plain View, so the element with id line may be any view class without the lookup
   * failing.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView viewGood;

  private UiItemAuctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auctionNum,
      @NonNull TextView auctionPrice, @NonNull LinearLayout countDownContainer,
      @NonNull TextView countDownText, @NonNull ImageView goodImg, @NonNull TextView goodName,
      @NonNull TextView goodPrice, @NonNull Guideline guideLine, @NonNull View line,
      @NonNull TextView schedule, @NonNull TextView viewGood) {
    this.rootView = rootView;
    this.auctionNum = auctionNum;
    this.auctionPrice = auctionPrice;
    this.countDownContainer = countDownContainer;
    this.countDownText = countDownText;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
    this.guideLine = guideLine;
    this.line = line;
    this.schedule = schedule;
    this.viewGood = viewGood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks for attachment, so inflate returns the layout
    // root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.ui_item_auction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemAuctionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup below sets id before searching, so the report after this block always names the
    // lookup that failed.
    missingId: {
      id = R.id.auctionNum;
      TextView auctionNum = ViewBindings.findChildViewById(rootView, id);
      if (auctionNum == null) {
        break missingId;
      }

      id = R.id.auctionPrice;
      TextView auctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionPrice == null) {
        break missingId;
      }

      id = R.id.countDownContainer;
      LinearLayout countDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainer == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodPrice;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // Typed as Guideline, so the view with this id must be a Guideline or the assignment throws
      // ClassCastException.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.viewGood;
      TextView viewGood = ViewBindings.findChildViewById(rootView, id);
      if (viewGood == null) {
        break missingId;
      }

      // Runs only once all eleven lookups succeeded; the root cast requires a ConstraintLayout
      // root element.
      return new UiItemAuctionBinding((ConstraintLayout) rootView, auctionNum, auctionPrice,
          countDownContainer, countDownText, goodImg, goodName, goodPrice, guideLine, line,
          schedule, viewGood);
    }
    // E.g. if countDownContainer is absent, auctionNum and auctionPrice resolve, id is set to
    // R.id.countDownContainer, the break skips the eight later lookups, and the message ends with
    // package:id/countDownContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
