/*
 * Binds the live_item_auction_record layout, a ConstraintLayout root with twenty-one required
 * children: two ConstraintLayout Groups, sixteen text views, two image views and a HeadView. Both
 * inflate overloads end in bind, which resolves each child by ID in alphabetical order and stops
 * at the first one not found, reporting its resource name. A ConstraintLayout Group applies its
 * visibility to the views it lists, so the two Group fields let callers show or hide several views
 * at once. All fields are final public references set once by the private constructor.
 */
package com.mirero.jade.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.live.R;
import com.mirero.jade.ui.widget.HeadView;

public final class LiveItemAuctionRecordBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; the visibility set on it is applied to the
   * views it references.
   */
  @NonNull
  public final Group abortiveGroup;

  @NonNull
  public final TextView auctionEndTime;

  @NonNull
  public final TextView auctionMarkup;

  @NonNull
  public final TextView auctionStartPrice;

  @NonNull
  public final TextView auctionStartTime;

  @NonNull
  public final TextView auctionStatus;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView payStatus;

  @NonNull
  public final TextView sortNum;

  /**
   * text1 through text7 are required like every other child, so bind fails on the first of them
   * that is missing.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * HeadView is a project widget. Binding only checks that a view of that type exists under
   * R.id.userHead.
   */
  @NonNull
  public final HeadView userHead;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView winPrice;

  @NonNull
  public final Group winnerGroup;

  /**
   * Takes twenty-two parameters, counting the root, in the same order in which bind resolves them.
   * Sixteen share the TextView type, so two swapped arguments would still compile but would bind
   * the wrong views.
   */
  private LiveItemAuctionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group abortiveGroup, @NonNull TextView auctionEndTime,
      @NonNull TextView auctionMarkup, @NonNull TextView auctionStartPrice,
      @NonNull TextView auctionStartTime, @NonNull TextView auctionStatus,
      @NonNull ImageView cover, @NonNull TextView payStatus, @NonNull TextView sortNum,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull HeadView userHead, @NonNull ImageView userLevel,
      @NonNull TextView userName, @NonNull TextView winPrice, @NonNull Group winnerGroup) {
    this.rootView = rootView;
    this.abortiveGroup = abortiveGroup;
    this.auctionEndTime = auctionEndTime;
    this.auctionMarkup = auctionMarkup;
    this.auctionStartPrice = auctionStartPrice;
    this.auctionStartTime = auctionStartTime;
    this.auctionStatus = auctionStatus;
    this.cover = cover;
    this.payStatus = payStatus;
    this.sortNum = sortNum;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.userHead = userHead;
    this.userLevel = userLevel;
    this.userName = userName;
    this.winPrice = winPrice;
    this.winnerGroup = winnerGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemAuctionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemAuctionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs; a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.live_item_auction_record, parent, false);
    if (attachToParent) {
      // Attached here exactly once when requested, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemAuctionRecordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the exception names the first missing view.
    int id;
    // Lookups follow alphabetical ID order. If only text4 were absent, the first twelve lookups
    // (abortiveGroup through text3) would succeed, id would be left at R.id.text4, and text5
    // onward would never be searched.
    missingId: {
      id = R.id.abortiveGroup;
      // Group extends View through ConstraintHelper, so findChildViewById can return it like any
      // other child.
      Group abortiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (abortiveGroup == null) {
        break missingId;
      }

      id = R.id.auctionEndTime;
      TextView auctionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionEndTime == null) {
        break missingId;
      }

      id = R.id.auctionMarkup;
      TextView auctionMarkup = ViewBindings.findChildViewById(rootView, id);
      if (auctionMarkup == null) {
        break missingId;
      }

      id = R.id.auctionStartPrice;
      TextView auctionStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionStartPrice == null) {
        break missingId;
      }

      id = R.id.auctionStartTime;
      TextView auctionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (auctionStartTime == null) {
        break missingId;
      }

      id = R.id.auctionStatus;
      TextView auctionStatus = ViewBindings.findChildViewById(rootView, id);
      if (auctionStatus == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.payStatus;
      TextView payStatus = ViewBindings.findChildViewById(rootView, id);
      if (payStatus == null) {
        break missingId;
      }

      id = R.id.sortNum;
      TextView sortNum = ViewBindings.findChildViewById(rootView, id);
      if (sortNum == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.userHead;
      // The lookup result is cast to HeadView on assignment, so a view of another type under this
      // ID throws ClassCastException rather than breaking out.
      HeadView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userLevel;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.winPrice;
      TextView winPrice = ViewBindings.findChildViewById(rootView, id);
      if (winPrice == null) {
        break missingId;
      }

      id = R.id.winnerGroup;
      Group winnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (winnerGroup == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new LiveItemAuctionRecordBinding((ConstraintLayout) rootView, abortiveGroup,
          auctionEndTime, auctionMarkup, auctionStartPrice, auctionStartTime, auctionStatus, cover,
          payStatus, sortNum, text1, text2, text3, text4, text5, text6, text7, userHead, userLevel,
          userName, winPrice, winnerGroup);
    }
    // For example, a layout lacking only winnerGroup reaches this line with id equal to
    // R.id.winnerGroup, and the message ends in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
