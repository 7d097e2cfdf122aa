/*
 * Turns the pull-stream live room layout into one object with a typed, non-null field for each of
 * its views, so callers reach them without looking up ids themselves. Control flows from either
 * inflate overload, through bind, to the private constructor. bind looks up each view by id
 * beneath the root and stops at the first one it cannot find. Four included sub-layouts are
 * wrapped in their own binding objects rather than kept as plain views. Nothing is shared or
 * changes after construction, so one instance stays valid for as long as its view tree is kept.
 */
package com.mirero.jade.live.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.mirero.jade.live.R;
import com.mirero.jade.live.widget.FlutteringLayout;
import com.mirero.jade.live.widget.LikeLayout;
import com.mirero.jade.ui.recyclerview.RecyclerViewAtViewPager2;
import com.mirero.jade.ui.widget.ClearScreenLayout;
import com.mirero.jade.ui.widget.MarqueeView;

/**
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor after checking each view. So a caller holding an instance never sees a null field,
 * and it needs no null checks before using one.
 */
public final class LiveFragmentPullBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot. It is the very same object as
   * clearScreenLayout, because bind casts the root instead of searching for it.
   */
  @NonNull
  private final ClearScreenLayout rootView;

  @NonNull
  public final FrameLayout activityContainer;

  @NonNull
  public final ImageView attentionGuide;

  @NonNull
  public final LinearLayout auctionInfoContainer;

  @NonNull
  public final TextView auctionMarkup;

  @NonNull
  public final TextView auctionPrice;

  /**
   * Binding object for an included layout rather than a raw view. Reach the views inside that
   * layout through this object's own fields, since they are not exposed as fields of this class.
   */
  @NonNull
  public final LiveAuctionSnapshotBinding auctionSnapShot;

  @NonNull
  public final TextView auctionText;

  @NonNull
  public final ConstraintLayout auctionTipContainer;

  @NonNull
  public final ImageView auctionUser;

  /**
   * ConstraintLayout helper that draws nothing. Its position follows the outer edge of the views
   * it references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Obtained by casting the root view, not by an id lookup, so it is always identical to rootView
   * and to the value of getRoot().
   */
  @NonNull
  public final ClearScreenLayout clearScreenLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout commentInputContainer;

  @NonNull
  public final TextView commentInputPlaceholder;

  @NonNull
  public final EditText commentInputReal;

  @NonNull
  public final RecyclerViewAtViewPager2 commentRecycler;

  @NonNull
  public final TextView commentSend;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView curAuctionPrice;

  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Binding for an included countdown sub-layout, built by that binding's own bind on the view
   * found under this id.
   */
  @NonNull
  public final LiveIncludeCountdownBinding finalCountDownRoot;

  @NonNull
  public final FrameLayout finishedContainer;

  /**
   * Binding for the included head-view sub-layout. It is built from the view found under this id,
   * just as finalCountDownRoot is.
   */
  @NonNull
  public final LiveIncludeHeadviewBinding headViewContainer;

  @NonNull
  public final FlutteringLayout heartLayout;

  /**
   * ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references, so toggling this one object shows or hides them all together.
   */
  @NonNull
  public final Group idGroup;

  @NonNull
  public final LikeLayout likeContainer;

  @NonNull
  public final ImageView liveLike;

  @NonNull
  public final ImageView liveMore;

  @NonNull
  public final ImageView liveShare;

  @NonNull
  public final ImageView loadingBg;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout marqueeContainer;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final FrameLayout netContainer;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final RecyclerView noticeRecycler;

  /**
   * Render target of type TXCloudVideoView. bind requires it like any other view and raises the
   * same error when it is absent from the layout.
   */
  @NonNull
  public final TXCloudVideoView playView;

  @NonNull
  public final FrameLayout qaContainer;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final TextView secKillBuy;

  @NonNull
  public final TextView secKillCountDownText;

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
  public final TextView secKillStock;

  @NonNull
  public final ImageView shadowCover;

  @NonNull
  public final ImageView shopIv;

  @NonNull
  public final TextView stepPrice;

  /**
   * Binding for the included pay-success sub-layout, created through the same find-then-bind
   * pattern as the other three included layouts.
   */
  @NonNull
  public final LiveIncludePaySuccessBinding successAnimator;

  @NonNull
  public final ImageView waitPay;

  @NonNull
  public final FrameLayout waterContainer;

  /**
   * Parameters come in the same order as the fields. Many neighbours share a type, such as the
   * TextViews, so swapping two arguments here or at the single call in bind would still compile
   * while wiring each field to the wrong view. Keep both lists in step when adding or removing a
   * view.
   */
  private LiveFragmentPullBinding(@NonNull ClearScreenLayout rootView,
      @NonNull FrameLayout activityContainer, @NonNull ImageView attentionGuide,
      @NonNull LinearLayout auctionInfoContainer, @NonNull TextView auctionMarkup,
      @NonNull TextView auctionPrice, @NonNull LiveAuctionSnapshotBinding auctionSnapShot,
      @NonNull TextView auctionText, @NonNull ConstraintLayout auctionTipContainer,
      @NonNull ImageView auctionUser, @NonNull Barrier barrier, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomContainer, @NonNull ClearScreenLayout clearScreenLayout,
      @NonNull ImageView close, @NonNull LinearLayout commentInputContainer,
      @NonNull TextView commentInputPlaceholder, @NonNull EditText commentInputReal,
      @NonNull RecyclerViewAtViewPager2 commentRecycler, @NonNull TextView commentSend,
      @NonNull TextView countDownText, @NonNull ImageView cover, @NonNull TextView curAuctionPrice,
      @NonNull FrameLayout errorContainer, @NonNull LiveIncludeCountdownBinding finalCountDownRoot,
      @NonNull FrameLayout finishedContainer,
      @NonNull LiveIncludeHeadviewBinding headViewContainer,
      @NonNull FlutteringLayout heartLayout, @NonNull Group idGroup,
      @NonNull LikeLayout likeContainer, @NonNull ImageView liveLike, @NonNull ImageView liveMore,
      @NonNull ImageView liveShare, @NonNull ImageView loadingBg,
      @NonNull ConstraintLayout mainContainer, @NonNull FrameLayout marqueeContainer,
      @NonNull MarqueeView marqueeView, @NonNull FrameLayout netContainer,
      @NonNull TextView newMessageCount, @NonNull RecyclerView noticeRecycler,
      @NonNull TXCloudVideoView playView, @NonNull FrameLayout qaContainer,
      @NonNull TextView retry, @NonNull TextView roomIdText, @NonNull TextView secKillBuy,
      @NonNull TextView secKillCountDownText, @NonNull ImageView secKillCover,
      @NonNull ConstraintLayout secKillInfoContainer, @NonNull TextView secKillOriginPrice,
      @NonNull TextView secKillPrice, @NonNull TextView secKillStatus,
      @NonNull TextView secKillStock, @NonNull ImageView shadowCover, @NonNull ImageView shopIv,
      @NonNull TextView stepPrice, @NonNull LiveIncludePaySuccessBinding successAnimator,
      @NonNull ImageView waitPay, @NonNull FrameLayout waterContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.attentionGuide = attentionGuide;
    this.auctionInfoContainer = auctionInfoContainer;
    this.auctionMarkup = auctionMarkup;
    this.auctionPrice = auctionPrice;
    this.auctionSnapShot = auctionSnapShot;
    this.auctionText = auctionText;
    this.auctionTipContainer = auctionTipContainer;
    this.auctionUser = auctionUser;
    this.barrier = barrier;
    this.bottomBarrier = bottomBarrier;
    this.bottomContainer = bottomContainer;
    this.clearScreenLayout = clearScreenLayout;
    this.close = close;
    this.commentInputContainer = commentInputContainer;
    this.commentInputPlaceholder = commentInputPlaceholder;
    this.commentInputReal = commentInputReal;
    this.commentRecycler = commentRecycler;
    this.commentSend = commentSend;
    this.countDownText = countDownText;
    this.cover = cover;
    this.curAuctionPrice = curAuctionPrice;
    this.errorContainer = errorContainer;
    this.finalCountDownRoot = finalCountDownRoot;
    this.finishedContainer = finishedContainer;
    this.headViewContainer = headViewContainer;
    this.heartLayout = heartLayout;
    this.idGroup = idGroup;
    this.likeContainer = likeContainer;
    this.liveLike = liveLike;
    this.liveMore = liveMore;
    this.liveShare = liveShare;
    this.loadingBg = loadingBg;
    this.mainContainer = mainContainer;
    this.marqueeContainer = marqueeContainer;
    this.marqueeView = marqueeView;
    this.netContainer = netContainer;
    this.newMessageCount = newMessageCount;
    this.noticeRecycler = noticeRecycler;
    this.playView = playView;
    this.qaContainer = qaContainer;
    this.retry = retry;
    this.roomIdText = roomIdText;
    this.secKillBuy = secKillBuy;
    this.secKillCountDownText = secKillCountDownText;
    this.secKillCover = secKillCover;
    this.secKillInfoContainer = secKillInfoContainer;
    this.secKillOriginPrice = secKillOriginPrice;
    this.secKillPrice = secKillPrice;
    this.secKillStatus = secKillStatus;
    this.secKillStock = secKillStock;
    this.shadowCover = shadowCover;
    this.shopIv = shopIv;
    this.stepPrice = stepPrice;
    this.successAnimator = successAnimator;
    this.waitPay = waitPay;
    this.waterContainer = waterContainer;
  }

  /**
   * Satisfies ViewBinding so generic code can take the top view without knowing this class. The
   * value returned is the ClearScreenLayout that bind received.
   */
  @Override
  @NonNull
  public ClearScreenLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached. With no parent, LayoutInflater creates no layout
   * params for the root, so the root's own layout_* attributes are dropped until the view is added
   * somewhere.
   */
  @NonNull
  public static LiveFragmentPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while still being handed the parent so it can
    // build layout params that match that parent's type. Attaching is done by hand just below,
    // which keeps the flow the same for both cases.
    View root = inflater.inflate(R.layout.live_fragment_pull, parent, false);
    // If attachToParent is true then parent must not be null, because parent.addView would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a layout missing any required view fails here, at inflation,
    // instead of later when some field is first used.
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, alphabetical by field name, and stops at the first missing
   * one. Only that one id is reported, even if several views are absent. Calling it again on the
   * same root builds a second object that points to the same view instances.
   */
  @NonNull
  public static LiveFragmentPullBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // A labelled block lets each failed check jump straight to the error code after it. The only
    // way to leave the block normally is the return statement at its end.
    missingId: {
      // id is updated before each lookup, so when a break happens it still holds the id whose view
      // was null.
      id = R.id.activityContainer;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself. It
      // returns null when the id is absent or the root is not a ViewGroup.
      FrameLayout activityContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.attentionGuide;
      ImageView attentionGuide = ViewBindings.findChildViewById(rootView, id);
      if (attentionGuide == null) {
        break missingId;
      }

      id = R.id.auctionInfoContainer;
      LinearLayout auctionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoContainer == null) {
        break missingId;
      }

      id = R.id.auctionMarkup;
      TextView auctionMarkup = ViewBindings.findChildViewById(rootView, id);
      if (auctionMarkup == null) {
        break missingId;
      }

      id = R.id.auctionPrice;
      TextView auctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (auctionPrice == null) {
        break missingId;
      }

      id = R.id.auctionSnapShot;
      // Included layouts are fetched as a plain View, because their type is whatever the included
      // file's top element is.
      View auctionSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (auctionSnapShot == null) {
        break missingId;
      }
      // The nested bind runs straight after its view is found and before any later lookup. So any
      // failure it raises comes out ahead of checks for views further down the list.
      LiveAuctionSnapshotBinding binding_auctionSnapShot = LiveAuctionSnapshotBinding.bind(auctionSnapShot);

      id = R.id.auctionText;
      TextView auctionText = ViewBindings.findChildViewById(rootView, id);
      if (auctionText == null) {
        break missingId;
      }

      id = R.id.auctionTipContainer;
      ConstraintLayout auctionTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionTipContainer == null) {
        break missingId;
      }

      id = R.id.auctionUser;
      ImageView auctionUser = ViewBindings.findChildViewById(rootView, id);
      if (auctionUser == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the search used here never matches the root
      // itself. If the layout's top element were not a ClearScreenLayout, this cast would throw
      // ClassCastException.
      ClearScreenLayout clearScreenLayout = (ClearScreenLayout) rootView;

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commentInputContainer;
      LinearLayout commentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentInputContainer == null) {
        break missingId;
      }

      id = R.id.commentInputPlaceholder;
      TextView commentInputPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (commentInputPlaceholder == null) {
        break missingId;
      }

      id = R.id.commentInputReal;
      EditText commentInputReal = ViewBindings.findChildViewById(rootView, id);
      if (commentInputReal == null) {
        break missingId;
      }

      id = R.id.commentRecycler;
      RecyclerViewAtViewPager2 commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.commentSend;
      TextView commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.curAuctionPrice;
      TextView curAuctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (curAuctionPrice == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.finalCountDownRoot;
      View finalCountDownRoot = ViewBindings.findChildViewById(rootView, id);
      if (finalCountDownRoot == null) {
        break missingId;
      }
      // Same pattern as auctionSnapShot: a null check on the raw view, then wrapping it in the
      // included layout's binding.
      LiveIncludeCountdownBinding binding_finalCountDownRoot = LiveIncludeCountdownBinding.bind(finalCountDownRoot);

      id = R.id.finishedContainer;
      FrameLayout finishedContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishedContainer == null) {
        break missingId;
      }

      id = R.id.headViewContainer;
      View headViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (headViewContainer == null) {
        break missingId;
      }
      // Wraps the included head-view layout. Its nested binding object is what ends up stored in
      // headViewContainer.
      LiveIncludeHeadviewBinding binding_headViewContainer = LiveIncludeHeadviewBinding.bind(headViewContainer);

      id = R.id.heartLayout;
      FlutteringLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.idGroup;
      Group idGroup = ViewBindings.findChildViewById(rootView, id);
      if (idGroup == null) {
        break missingId;
      }

      id = R.id.likeContainer;
      LikeLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.liveLike;
      ImageView liveLike = ViewBindings.findChildViewById(rootView, id);
      if (liveLike == null) {
        break missingId;
      }

      id = R.id.liveMore;
      ImageView liveMore = ViewBindings.findChildViewById(rootView, id);
      if (liveMore == null) {
        break missingId;
      }

      id = R.id.liveShare;
      ImageView liveShare = ViewBindings.findChildViewById(rootView, id);
      if (liveShare == null) {
        break missingId;
      }

      id = R.id.loadingBg;
      ImageView loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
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

      id = R.id.netContainer;
      FrameLayout netContainer = ViewBindings.findChildViewById(rootView, id);
      if (netContainer == null) {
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

      id = R.id.playView;
      // The video view is checked like any other view. Without it, construction fails with the
      // playView id named in the message.
      TXCloudVideoView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.qaContainer;
      FrameLayout qaContainer = ViewBindings.findChildViewById(rootView, id);
      if (qaContainer == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.roomIdText;
      TextView roomIdText = ViewBindings.findChildViewById(rootView, id);
      if (roomIdText == null) {
        break missingId;
      }

      id = R.id.secKillBuy;
      TextView secKillBuy = ViewBindings.findChildViewById(rootView, id);
      if (secKillBuy == null) {
        break missingId;
      }

      id = R.id.secKillCountDownText;
      TextView secKillCountDownText = ViewBindings.findChildViewById(rootView, id);
      if (secKillCountDownText == null) {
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

      id = R.id.secKillStock;
      TextView secKillStock = ViewBindings.findChildViewById(rootView, id);
      if (secKillStock == null) {
        break missingId;
      }

      id = R.id.shadowCover;
      ImageView shadowCover = ViewBindings.findChildViewById(rootView, id);
      if (shadowCover == null) {
        break missingId;
      }

      id = R.id.shopIv;
      ImageView shopIv = ViewBindings.findChildViewById(rootView, id);
      if (shopIv == null) {
        break missingId;
      }

      id = R.id.stepPrice;
      TextView stepPrice = ViewBindings.findChildViewById(rootView, id);
      if (stepPrice == null) {
        break missingId;
      }

      id = R.id.successAnimator;
      View successAnimator = ViewBindings.findChildViewById(rootView, id);
      if (successAnimator == null) {
        break missingId;
      }
      // Last of the four included-layout wrappings. What is stored is the nested binding, not the
      // raw View found above.
      LiveIncludePaySuccessBinding binding_successAnimator = LiveIncludePaySuccessBinding.bind(successAnimator);

      id = R.id.waitPay;
      ImageView waitPay = ViewBindings.findChildViewById(rootView, id);
      if (waitPay == null) {
        break missingId;
      }

      // Final check, last in the alphabetical order. Reaching the return below means all required
      // views were found.
      id = R.id.waterContainer;
      FrameLayout waterContainer = ViewBindings.findChildViewById(rootView, id);
      if (waterContainer == null) {
        break missingId;
      }

      // rootView is passed as the root and again, as clearScreenLayout, as a field, so both
      // references point to one object.
      return new LiveFragmentPullBinding((ClearScreenLayout) rootView, activityContainer,
          attentionGuide, auctionInfoContainer, auctionMarkup, auctionPrice,
          binding_auctionSnapShot, auctionText, auctionTipContainer, auctionUser, barrier,
          bottomBarrier, bottomContainer, clearScreenLayout, close, commentInputContainer,
          commentInputPlaceholder, commentInputReal, commentRecycler, commentSend, countDownText,
          cover, curAuctionPrice, errorContainer, binding_finalCountDownRoot, finishedContainer,
          binding_headViewContainer, heartLayout, idGroup, likeContainer, liveLike, liveMore,
          liveShare, loadingBg, mainContainer, marqueeContainer, marqueeView, netContainer,
          newMessageCount, noticeRecycler, playView, qaContainer, retry, roomIdText, secKillBuy,
          secKillCountDownText, secKillCover, secKillInfoContainer, secKillOriginPrice,
          secKillPrice, secKillStatus, secKillStock, shadowCover, shopIv, stepPrice,
          binding_successAnimator, waitPay, waterContainer);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so a
    // missing retry view would produce a name ending in ":id/retry", which makes the message easy
    // to trace back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name reports the missing view, so the fault
    // shows up once, at bind time, with the exact view named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
