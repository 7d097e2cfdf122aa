/*
 * Gives typed, direct access to the views of the ecbase_gift_activity_checkout layout so callers
 * avoid repeated id lookups. Both inflate overloads end in bind, and a caller may also call bind
 * on a view it inflated itself. bind looks up sixteen child views in a fixed order and builds the
 * instance only when every one is found. The first missing one stops the lookup and raises a
 * NullPointerException that carries its resource name. The instance holds no other state, and all
 * of its fields are final and set once by the private constructor.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

public final class EcbaseGiftActivityCheckoutBinding implements ViewBinding {
  /**
   * Root passed to bind, exposed only through getRoot; its declared type means bind accepts only a
   * layout whose root is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftAddMore;

  @NonNull
  public final ImageView giftBanner;

  @NonNull
  public final RecyclerView giftBasketList;

  @NonNull
  public final LinearLayout giftCard;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final LinearLayout giftEmpty;

  @NonNull
  public final LinearLayout giftFooter;

  @NonNull
  public final TextView giftHint;

  @NonNull
  public final TextView giftLogin;

  @NonNull
  public final TextView giftPay;

  @NonNull
  public final TextView giftProductTotal;

  @NonNull
  public final NestedScrollView giftScroll;

  @NonNull
  public final TextView giftStatus;

  @NonNull
  public final LinearLayout giftSummary;

  @NonNull
  public final TitleBar giftTitle;

  @NonNull
  public final TextView giftTotal;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor itself stores the references without checking them.
   */
  private EcbaseGiftActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftAddMore, @NonNull ImageView giftBanner,
      @NonNull RecyclerView giftBasketList, @NonNull LinearLayout giftCard,
      @NonNull TextView giftCount, @NonNull LinearLayout giftEmpty, @NonNull LinearLayout giftFooter,
      @NonNull TextView giftHint, @NonNull TextView giftLogin, @NonNull TextView giftPay,
      @NonNull TextView giftProductTotal, @NonNull NestedScrollView giftScroll,
      @NonNull TextView giftStatus, @NonNull LinearLayout giftSummary, @NonNull TitleBar giftTitle,
      @NonNull TextView giftTotal) {
    this.rootView = rootView;
    this.giftAddMore = giftAddMore;
    this.giftBanner = giftBanner;
    this.giftBasketList = giftBasketList;
    this.giftCard = giftCard;
    this.giftCount = giftCount;
    this.giftEmpty = giftEmpty;
    this.giftFooter = giftFooter;
    this.giftHint = giftHint;
    this.giftLogin = giftLogin;
    this.giftPay = giftPay;
    this.giftProductTotal = giftProductTotal;
    this.giftScroll = giftScroll;
    this.giftStatus = giftStatus;
    this.giftSummary = giftSummary;
    this.giftTitle = giftTitle;
    this.giftTotal = giftTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place, as in setContentView(binding.getRoot()).
   */
  @NonNull
  public static EcbaseGiftActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because LayoutInflater.inflate with attach
    // set to true returns the parent rather than the new root, and bind needs the root; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_checkout, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks to the lines after it, where id still holds the id that
    // failed, so only the first missing view in this order is reported even if several are absent.
    missingId: {
      id = R.id.giftAddMore;
      TextView giftAddMore = ViewBindings.findChildViewById(rootView, id);
      if (giftAddMore == null) {
        break missingId;
      }

      id = R.id.giftBanner;
      ImageView giftBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftBanner == null) {
        break missingId;
      }

      id = R.id.giftBasketList;
      RecyclerView giftBasketList = ViewBindings.findChildViewById(rootView, id);
      if (giftBasketList == null) {
        break missingId;
      }

      id = R.id.giftCard;
      LinearLayout giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftEmpty;
      LinearLayout giftEmpty = ViewBindings.findChildViewById(rootView, id);
      if (giftEmpty == null) {
        break missingId;
      }

      id = R.id.giftFooter;
      LinearLayout giftFooter = ViewBindings.findChildViewById(rootView, id);
      if (giftFooter == null) {
        break missingId;
      }

      id = R.id.giftHint;
      TextView giftHint = ViewBindings.findChildViewById(rootView, id);
      if (giftHint == null) {
        break missingId;
      }

      id = R.id.giftLogin;
      TextView giftLogin = ViewBindings.findChildViewById(rootView, id);
      if (giftLogin == null) {
        break missingId;
      }

      id = R.id.giftPay;
      TextView giftPay = ViewBindings.findChildViewById(rootView, id);
      if (giftPay == null) {
        break missingId;
      }

      id = R.id.giftProductTotal;
      TextView giftProductTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftProductTotal == null) {
        break missingId;
      }

      id = R.id.giftScroll;
      NestedScrollView giftScroll = ViewBindings.findChildViewById(rootView, id);
      if (giftScroll == null) {
        break missingId;
      }

      id = R.id.giftStatus;
      TextView giftStatus = ViewBindings.findChildViewById(rootView, id);
      if (giftStatus == null) {
        break missingId;
      }

      id = R.id.giftSummary;
      LinearLayout giftSummary = ViewBindings.findChildViewById(rootView, id);
      if (giftSummary == null) {
        break missingId;
      }

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.giftTotal;
      TextView giftTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftTotal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the cast throws ClassCastException
      // if bind was given a root that is not a ConstraintLayout, for example the root of another
      // layout.
      return new EcbaseGiftActivityCheckoutBinding((ConstraintLayout) rootView, giftAddMore,
          giftBanner, giftBasketList, giftCard, giftCount, giftEmpty, giftFooter, giftHint,
          giftLogin, giftPay, giftProductTotal, giftScroll, giftStatus, giftSummary, giftTitle,
          giftTotal);
    }
    // getResourceName turns the numeric id into its full name in the package:id/entry form, which
    // is appended to the message; it can itself throw if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
