/*
 * Holds typed references to the views of the live_fragment_push layout so callers reach them
 * without repeated lookups. Both inflate methods inflate that layout and hand its root to bind.
 * bind finds every required view by id and builds three included sub-layouts through their own
 * binding classes. Only then does it call the private constructor, so one missing view makes bind
 * throw rather than return a partly filled object. The resulting instance never changes: each
 * field is final and set once, and getRoot returns the ConstraintLayout that was passed to bind.
 */
package com.mirero.jade.live.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.FlutteringLayout;
import com.mirero.jade.ui.widget.MarqueeView;
import com.mirero.jade.ui.widget.avatarlayout.AvatarLayout;

/**
 * Instances come only from bind because the constructor is private, so a caller holding one can
 * rely on every public field being non-null.
 */
public final class LiveFragmentPushBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final ConstraintLayout auctionInfoContainer;

  @NonNull
  public final TextView auctionRecord;

  @NonNull
  public final RecyclerView auctionRecycler;

  /**
   * Holds the object that LiveAuctionSnapshotBinding.bind built from the view with id
   * auctionSnapShot, not that view itself.
   */
  @NonNull
  public final LiveAuctionSnapshotBinding auctionSnapShot;

  @NonNull
  public final LinearLayout bottomFunctionContainer;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView couponRecord;

  @NonNull
  public final ImageView cover;

  /**
   * Built by LiveIncludeCountdownBinding.bind, so the view with id finalCountDownRoot must be a
   * ConstraintLayout holding all seven views that class requires; its container is
   * finalCountDownRoot.getRoot().
   */
  @NonNull
  public final LiveIncludeCountdownBinding finalCountDownRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout goods;

  @NonNull
  public final Guideline guideLine;

  /**
   * Holds the result of LiveIncludeHeadviewBinding.bind on the view with id headViewContainer, not
   * that view itself.
   */
  @NonNull
  public final LiveIncludeHeadviewBinding headViewContainer;

  @NonNull
  public final FlutteringLayout heartLayout;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Declared as plain View, so bind accepts any view class under this id and callers get only View
   * methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout marqueeContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final TextView networkTest;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final RecyclerView noticeRecycler;

  @NonNull
  public final FrameLayout publishAuction;

  @NonNull
  public final TXCloudVideoView pusherView;

  @NonNull
  public final FrameLayout secKill;

  @NonNull
  public final AvatarLayout secKillAvatarLayout;

  @NonNull
  public final TextView secKillBuyNum;

  @NonNull
  public final TextView secKillCountDown;

  @NonNull
  public final ImageView secKillCover;

  @NonNull
  public final ConstraintLayout secKillInfoContainer;

  @NonNull
  public final TextView secKillOriginPrice;

  @NonNull
  public final TextView secKillPrice;

  @NonNull
  public final TextView secKillStatus;

  @NonNull
  public final TextView secKillStatusText;

  @NonNull
  public final TextView secKillStock;

  @NonNull
  public final TextView startPrice;

  @NonNull
  public final TextView stepPrice;

  /**
   * Parameter order must match the argument list at the return in bind. Many parameters share a
   * type, such as secKillPrice and secKillOriginPrice, so a swap would still compile and silently
   * mislabel the views.
   */
  private LiveFragmentPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityContainer, @NonNull ConstraintLayout auctionInfoContainer,
      @NonNull TextView auctionRecord, @NonNull RecyclerView auctionRecycler,
      @NonNull LiveAuctionSnapshotBinding auctionSnapShot,
      @NonNull LinearLayout bottomFunctionContainer, @NonNull RecyclerView commentRecycler,
      @NonNull TextView countDownText, @NonNull TextView couponRecord, @NonNull ImageView cover,
      @NonNull LiveIncludeCountdownBinding finalCountDownRoot,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout goods,
      @NonNull Guideline guideLine, @NonNull LiveIncludeHeadviewBinding headViewContainer,
      @NonNull FlutteringLayout heartLayout, @NonNull LinearLayout infoContainer, @NonNull View line,
      @NonNull FrameLayout marqueeContainer, @NonNull MarqueeView marqueeView,
      @NonNull FrameLayout more, @NonNull TextView networkTest, @NonNull TextView newMessageCount,
      @NonNull RecyclerView noticeRecycler, @NonNull FrameLayout publishAuction,
      @NonNull TXCloudVideoView pusherView, @NonNull FrameLayout secKill,
      @NonNull AvatarLayout secKillAvatarLayout, @NonNull TextView secKillBuyNum,
      @NonNull TextView secKillCountDown, @NonNull ImageView secKillCover,
      @NonNull ConstraintLayout secKillInfoContainer, @NonNull TextView secKillOriginPrice,
      @NonNull TextView secKillPrice, @NonNull TextView secKillStatus,
      @NonNull TextView secKillStatusText, @NonNull TextView secKillStock,
      @NonNull TextView startPrice, @NonNull TextView stepPrice) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.auctionInfoContainer = auctionInfoContainer;
    this.auctionRecord = auctionRecord;
    this.auctionRecycler = auctionRecycler;
    this.auctionSnapShot = auctionSnapShot;
    this.bottomFunctionContainer = bottomFunctionContainer;
    this.commentRecycler = commentRecycler;
    this.countDownText = countDownText;
    this.couponRecord = couponRecord;
    this.cover = cover;
    this.finalCountDownRoot = finalCountDownRoot;
    this.fragmentContainer = fragmentContainer;
    this.goods = goods;
    this.guideLine = guideLine;
    this.headViewContainer = headViewContainer;
    this.heartLayout = heartLayout;
    this.infoContainer = infoContainer;
    this.line = line;
    this.marqueeContainer = marqueeContainer;
    this.marqueeView = marqueeView;
    this.more = more;
    this.networkTest = networkTest;
    this.newMessageCount = newMessageCount;
    this.noticeRecycler = noticeRecycler;
    this.publishAuction = publishAuction;
    this.pusherView = pusherView;
    this.secKill = secKill;
    this.secKillAvatarLayout = secKillAvatarLayout;
    this.secKillBuyNum = secKillBuyNum;
    this.secKillCountDown = secKillCountDown;
    this.secKillCover = secKillCover;
    this.secKillInfoContainer = secKillInfoContainer;
    this.secKillOriginPrice = secKillOriginPrice;
    this.secKillPrice = secKillPrice;
    this.secKillStatus = secKillStatus;
    this.secKillStatusText = secKillStatusText;
    this.secKillStock = secKillStock;
    this.startPrice = startPrice;
    this.stepPrice = stepPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; with true
    // it would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.live_fragment_push, parent, false);
    if (attachToParent) {
      // The attach happens by hand after inflation, so the root keeps the layout params built for
      // it from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentPushBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error below can name it.
    int id;
    // The only normal exit is the return at the end of this block, so the code after the block
    // runs only after a break for a missing view.
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view
      // failed; moving a lookup without its assignment would report the wrong name.
      id = R.id.activityContainer;
      FrameLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.auctionInfoContainer;
      ConstraintLayout auctionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoContainer == null) {
        break missingId;
      }

      id = R.id.auctionRecord;
      TextView auctionRecord = ViewBindings.findChildViewById(rootView, id);
      if (auctionRecord == null) {
        break missingId;
      }

      id = R.id.auctionRecycler;
      RecyclerView auctionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (auctionRecycler == null) {
        break missingId;
      }

      id = R.id.auctionSnapShot;
      View auctionSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (auctionSnapShot == null) {
        break missingId;
      }
      // The constructor receives this sub-binding, not the raw view found under auctionSnapShot.
      LiveAuctionSnapshotBinding binding_auctionSnapShot = LiveAuctionSnapshotBinding.bind(auctionSnapShot);

      id = R.id.bottomFunctionContainer;
      LinearLayout bottomFunctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFunctionContainer == null) {
        break missingId;
      }

      id = R.id.commentRecycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.couponRecord;
      TextView couponRecord = ViewBindings.findChildViewById(rootView, id);
      if (couponRecord == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.finalCountDownRoot;
      View finalCountDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (finalCountDownRoot == null) {
        break missingId;
      }
      // LiveIncludeCountdownBinding.bind throws its own missing-view error if any of its seven
      // children is absent, so that error can come before later ids here, such as
      // fragmentContainer, are checked.
      LiveIncludeCountdownBinding binding_finalCountDownRoot = LiveIncludeCountdownBinding.bind(finalCountDownRoot);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.goods;
      FrameLayout goods = ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.headViewContainer;
      View headViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headViewContainer == null) {
        break missingId;
      }
      // Wraps the found view with LiveIncludeHeadviewBinding.bind before the remaining lookups
      // continue.
      LiveIncludeHeadviewBinding binding_headViewContainer = LiveIncludeHeadviewBinding.bind(headViewContainer);

      id = R.id.heartLayout;
      FlutteringLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.marqueeContainer;
      FrameLayout marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.more;
      FrameLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.networkTest;
      TextView networkTest = ViewBindings.findChildViewById(rootView, id);
      if (networkTest == null) {
        break missingId;
      }

      id = R.id.newMessageCount;
      TextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.noticeRecycler;
      RecyclerView noticeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecycler == null) {
        break missingId;
      }

      id = R.id.publishAuction;
      FrameLayout publishAuction = ViewBindings.findChildViewById(rootView, id);
      if (publishAuction == null) {
        break missingId;
      }

      id = R.id.pusherView;
      TXCloudVideoView pusherView = ViewBindings.findChildViewById(rootView, id);
      if (pusherView == null) {
        break missingId;
      }

      id = R.id.secKill;
      FrameLayout secKill = ViewBindings.findChildViewById(rootView, id);
      if (secKill == null) {
        break missingId;
      }

      id = R.id.secKillAvatarLayout;
      AvatarLayout secKillAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (secKillAvatarLayout == null) {
        break missingId;
      }

      id = R.id.secKillBuyNum;
      TextView secKillBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (secKillBuyNum == null) {
        break missingId;
      }

      id = R.id.secKillCountDown;
      TextView secKillCountDown = ViewBindings.findChildViewById(rootView, id);
      if (secKillCountDown == null) {
        break missingId;
      }

      id = R.id.secKillCover;
      ImageView secKillCover = ViewBindings.findChildViewById(rootView, id);
      if (secKillCover == null) {
        break missingId;
      }

      id = R.id.secKillInfoContainer;
      ConstraintLayout secKillInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (secKillInfoContainer == null) {
        break missingId;
      }

      id = R.id.secKillOriginPrice;
      TextView secKillOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (secKillOriginPrice == null) {
        break missingId;
      }

      id = R.id.secKillPrice;
      TextView secKillPrice = ViewBindings.findChildViewById(rootView, id);
      if (secKillPrice == null) {
        break missingId;
      }

      id = R.id.secKillStatus;
      TextView secKillStatus = ViewBindings.findChildViewById(rootView, id);
      if (secKillStatus == null) {
        break missingId;
      }

      id = R.id.secKillStatusText;
      TextView secKillStatusText = ViewBindings.findChildViewById(rootView, id);
      if (secKillStatusText == null) {
        break missingId;
      }

      id = R.id.secKillStock;
      TextView secKillStock = ViewBindings.findChildViewById(rootView, id);
      if (secKillStock == null) {
        break missingId;
      }

      id = R.id.startPrice;
      TextView startPrice = ViewBindings.findChildViewById(rootView, id);
      if (startPrice == null) {
        break missingId;
      }

      // stepPrice is the last of 39 lookups; construction happens only once all of them have
      // succeeded.
      id = R.id.stepPrice;
      TextView stepPrice = ViewBindings.findChildViewById(rootView, id);
      if (stepPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new LiveFragmentPushBinding((ConstraintLayout) rootView, activityContainer,
          auctionInfoContainer, auctionRecord, auctionRecycler, binding_auctionSnapShot,
          bottomFunctionContainer, commentRecycler, countDownText, couponRecord, cover,
          binding_finalCountDownRoot, fragmentContainer, goods, guideLine, binding_headViewContainer,
          heartLayout, infoContainer, line, marqueeContainer, marqueeView, more, networkTest,
          newMessageCount, noticeRecycler, publishAuction, pusherView, secKill, secKillAvatarLayout,
          secKillBuyNum, secKillCountDown, secKillCover, secKillInfoContainer, secKillOriginPrice,
          secKillPrice, secKillStatus, secKillStatusText, secKillStock, startPrice, stepPrice);
    }
    // id still holds the value set just before the failed check. For example, if cover and goods
    // are both absent, the lookup for cover breaks first, so cover's name is reported and goods is
    // never checked. getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, and the message names
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
