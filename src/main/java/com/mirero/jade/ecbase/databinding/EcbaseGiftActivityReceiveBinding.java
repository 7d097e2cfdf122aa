/*
 * Gives typed access to the views of the ecbase_gift_activity_receive layout, including the
 * separate blocks the layout holds for claiming, opening, done and expired. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks twenty child views and the giftState
 * view in a fixed order, wraps giftState in its own binding, and calls the private constructor
 * only once all are found. A missing view ends the lookups with a NullPointerException naming the
 * first absent id. Only the lookups are checked; nothing here shows or hides any block, and the
 * root must be a FrameLayout because bind casts it.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ui.TitleBar;

/**
 * All fields are final and assigned once in the private constructor, so a binding always points at
 * the views of the one root it was built from.
 */
public final class EcbaseGiftActivityReceiveBinding implements ViewBinding {
  /**
   * Private, and exposed by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftAddress;

  @NonNull
  public final LinearLayout giftBlessingLines;

  /**
   * Declared as plain View, so callers get only View methods without a cast, and any view type
   * under this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View giftClaim;

  @NonNull
  public final FrameLayout giftClaimed;

  @NonNull
  public final TextView giftCountdown;

  @NonNull
  public final ConstraintLayout giftDone;

  /**
   * The Guideline fields are required like every other view, so removing either one from the
   * layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline giftDoneContentBottom;

  @NonNull
  public final Guideline giftDoneContentTop;

  @NonNull
  public final TextView giftDoneDesc;

  @NonNull
  public final TextView giftDoneHome;

  @NonNull
  public final LinearLayout giftExpired;

  @NonNull
  public final TextView giftExpiredHome;

  @NonNull
  public final TextView giftExpiredIcon;

  @NonNull
  public final TextView giftFrom;

  @NonNull
  public final FrameLayout giftOpening;

  @NonNull
  public final RecyclerView giftProducts;

  @NonNull
  public final NestedScrollView giftScroll;

  @NonNull
  public final ImageView giftSenderAvatar;

  @NonNull
  public final TextView giftSenderName;

  /**
   * A nested binding of the shared state layout rather than a raw view; its children are reached
   * through this object.
   */
  @NonNull
  public final EcbaseGiftStateBinding giftState;

  @NonNull
  public final TitleBar giftTitle;

  /**
   * Only bind calls this, after every argument has been found, so no field is ever null.
   */
  private EcbaseGiftActivityReceiveBinding(@NonNull FrameLayout rootView,
      @NonNull TextView giftAddress, @NonNull LinearLayout giftBlessingLines,
      @NonNull View giftClaim, @NonNull FrameLayout giftClaimed, @NonNull TextView giftCountdown,
      @NonNull ConstraintLayout giftDone, @NonNull Guideline giftDoneContentBottom,
      @NonNull Guideline giftDoneContentTop, @NonNull TextView giftDoneDesc,
      @NonNull TextView giftDoneHome, @NonNull LinearLayout giftExpired,
      @NonNull TextView giftExpiredHome, @NonNull TextView giftExpiredIcon,
      @NonNull TextView giftFrom, @NonNull FrameLayout giftOpening,
      @NonNull RecyclerView giftProducts, @NonNull NestedScrollView giftScroll,
      @NonNull ImageView giftSenderAvatar, @NonNull TextView giftSenderName,
      @NonNull EcbaseGiftStateBinding giftState, @NonNull TitleBar giftTitle) {
    this.rootView = rootView;
    this.giftAddress = giftAddress;
    this.giftBlessingLines = giftBlessingLines;
    this.giftClaim = giftClaim;
    this.giftClaimed = giftClaimed;
    this.giftCountdown = giftCountdown;
    this.giftDone = giftDone;
    this.giftDoneContentBottom = giftDoneContentBottom;
    this.giftDoneContentTop = giftDoneContentTop;
    this.giftDoneDesc = giftDoneDesc;
    this.giftDoneHome = giftDoneHome;
    this.giftExpired = giftExpired;
    this.giftExpiredHome = giftExpiredHome;
    this.giftExpiredIcon = giftExpiredIcon;
    this.giftFrom = giftFrom;
    this.giftOpening = giftOpening;
    this.giftProducts = giftProducts;
    this.giftScroll = giftScroll;
    this.giftSenderAvatar = giftSenderAvatar;
    this.giftSenderName = giftSenderName;
    this.giftState = giftState;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcbaseGiftActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcbaseGiftActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is always told not to attach, so it returns the root itself; attaching is done
    // afterward with addView so bind sees the same view in both cases.
    View root = inflater.inflate(R.layout.ecbase_gift_activity_receive, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcbaseGiftActivityReceiveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The order of the blocks below sets which id is reported when several views are missing: only
    // the first miss is named. For example, if both giftDone and giftTitle are absent, id is
    // R.id.giftDone when the break runs.
    missingId: {
      id = R.id.giftAddress;
      TextView giftAddress = ViewBindings.findChildViewById(rootView, id);
      if (giftAddress == null) {
        break missingId;
      }

      id = R.id.giftBlessingLines;
      LinearLayout giftBlessingLines = ViewBindings.findChildViewById(rootView, id);
      if (giftBlessingLines == null) {
        break missingId;
      }

      id = R.id.giftClaim;
      View giftClaim = ViewBindings.findChildViewById(rootView, id);
      if (giftClaim == null) {
        break missingId;
      }

      id = R.id.giftClaimed;
      FrameLayout giftClaimed = ViewBindings.findChildViewById(rootView, id);
      if (giftClaimed == null) {
        break missingId;
      }

      // This is the same R.id.giftCountdown constant used by EcbaseGiftActivityPresentBinding; the
      // lookups stay separate because each searches only below its own root.
      id = R.id.giftCountdown;
      TextView giftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (giftCountdown == null) {
        break missingId;
      }

      id = R.id.giftDone;
      ConstraintLayout giftDone = ViewBindings.findChildViewById(rootView, id);
      if (giftDone == null) {
        break missingId;
      }

      id = R.id.giftDoneContentBottom;
      Guideline giftDoneContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftDoneContentBottom == null) {
        break missingId;
      }

      id = R.id.giftDoneContentTop;
      Guideline giftDoneContentTop = ViewBindings.findChildViewById(rootView, id);
      if (giftDoneContentTop == null) {
        break missingId;
      }

      id = R.id.giftDoneDesc;
      TextView giftDoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDoneDesc == null) {
        break missingId;
      }

      id = R.id.giftDoneHome;
      TextView giftDoneHome = ViewBindings.findChildViewById(rootView, id);
      if (giftDoneHome == null) {
        break missingId;
      }

      id = R.id.giftExpired;
      LinearLayout giftExpired = ViewBindings.findChildViewById(rootView, id);
      if (giftExpired == null) {
        break missingId;
      }

      id = R.id.giftExpiredHome;
      TextView giftExpiredHome = ViewBindings.findChildViewById(rootView, id);
      if (giftExpiredHome == null) {
        break missingId;
      }

      id = R.id.giftExpiredIcon;
      TextView giftExpiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftExpiredIcon == null) {
        break missingId;
      }

      id = R.id.giftFrom;
      TextView giftFrom = ViewBindings.findChildViewById(rootView, id);
      if (giftFrom == null) {
        break missingId;
      }

      id = R.id.giftOpening;
      FrameLayout giftOpening = ViewBindings.findChildViewById(rootView, id);
      if (giftOpening == null) {
        break missingId;
      }

      id = R.id.giftProducts;
      RecyclerView giftProducts = ViewBindings.findChildViewById(rootView, id);
      if (giftProducts == null) {
        break missingId;
      }

      id = R.id.giftScroll;
      NestedScrollView giftScroll = ViewBindings.findChildViewById(rootView, id);
      if (giftScroll == null) {
        break missingId;
      }

      id = R.id.giftSenderAvatar;
      ImageView giftSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderAvatar == null) {
        break missingId;
      }

      id = R.id.giftSenderName;
      TextView giftSenderName = ViewBindings.findChildViewById(rootView, id);
      if (giftSenderName == null) {
        break missingId;
      }

      id = R.id.giftState;
      View giftState = ViewBindings.findChildViewById(rootView, id);
      if (giftState == null) {
        break missingId;
      }
      // EcbaseGiftStateBinding.bind runs on the found view before giftTitle is checked.
      EcbaseGiftStateBinding binding_giftState = EcbaseGiftStateBinding.bind(giftState);

      id = R.id.giftTitle;
      TitleBar giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; a different root type throws
      // ClassCastException here.
      return new EcbaseGiftActivityReceiveBinding((FrameLayout) rootView, giftAddress,
          giftBlessingLines, giftClaim, giftClaimed, giftCountdown, giftDone,
          giftDoneContentBottom, giftDoneContentTop, giftDoneDesc, giftDoneHome, giftExpired,
          giftExpiredHome, giftExpiredIcon, giftFrom, giftOpening, giftProducts, giftScroll,
          giftSenderAvatar, giftSenderName, binding_giftState, giftTitle);
    }
    // Only reached through a break, with id still holding the first missing view, which
    // getResourceName turns into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
