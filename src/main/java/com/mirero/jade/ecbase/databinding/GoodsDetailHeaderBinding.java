/*
 * Wraps the view tree inflated from R.layout.goods_detail_header and gives callers typed, non-null
 * references to the descendant views it names, one of them wrapped in a nested
 * GoodShopViewBinding. Both inflate overloads lead to the three-argument inflate, which inflates
 * the layout, optionally attaches it, and passes the root to bind. bind looks up each view by id
 * in alphabetical order of field name and stops at the first one that is absent. If all are found,
 * it passes every reference to the private constructor, which stores them in final fields, so each
 * instance stays tied to the one root it was bound to.
 */
package com.mirero.jade.ecbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mirero.jade.ecbase.R;

public final class GoodsDetailHeaderBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields can hold null: bind null-checks every lookup before calling the
   * constructor, and the constructor is the only place they are assigned.
   */
  @NonNull
  public final RelativeLayout actionGoodView;

  @NonNull
  public final TextView actionMemberVipHintTv;

  @NonNull
  public final TextView actionNameTv;

  @NonNull
  public final TextView actionPriceTv;

  @NonNull
  public final ImageView activeBgIv;

  @NonNull
  public final ImageView activeIconIv;

  /**
   * One of five fields typed as plain View, along with expressSpecView, notStartClickView,
   * startClickView and topSpecView; since no narrower class is expected, any view carrying this id
   * is accepted without a cast failure in bind.
   */
  @NonNull
  public final View bottomSpecView;

  @NonNull
  public final LinearLayout couponActionView;

  @NonNull
  public final TextView couponCountActionTv;

  @NonNull
  public final TextView couponCountNormalTv;

  @NonNull
  public final LinearLayout couponNormalView;

  @NonNull
  public final LinearLayout cutMarkView;

  @NonNull
  public final ContentLoadingProgressBar cutProgress;

  @NonNull
  public final ImageView cutStateBgIv;

  @NonNull
  public final TextView cutStateTv;

  @NonNull
  public final View expressSpecView;

  @NonNull
  public final TextView expressTv;

  @NonNull
  public final FrameLayout expressView;

  @NonNull
  public final TextView goodDetailsView;

  @NonNull
  public final TextView goodInfoTv;

  @NonNull
  public final TextView goodInfoView;

  @NonNull
  public final TextView goodNameTv;

  @NonNull
  public final TextView goodOldPriceTv;

  @NonNull
  public final ConstraintLayout goodPriceInfoView;

  @NonNull
  public final TextView goodPriceTv;

  /**
   * Holds a GoodShopViewBinding built over the view found at R.id.goodShopView, not that view
   * itself, so callers work with what that binding exposes rather than with a raw View.
   */
  @NonNull
  public final GoodShopViewBinding goodShopView;

  @NonNull
  public final TextView goodStockTv;

  @NonNull
  public final TextView haveCutTv;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView indicatorTv;

  @NonNull
  public final TextView maxCutPriceTv;

  @NonNull
  public final TextView maxCutTv;

  @NonNull
  public final TextView memberVipHintTv;

  @NonNull
  public final ConstraintLayout normalGoodView;

  @NonNull
  public final View notStartClickView;

  @NonNull
  public final ConstraintLayout notStartCutView;

  @NonNull
  public final TextView priceQiTv;

  @NonNull
  public final ImageView priceRightIv;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final RecyclerView smallRecyclerView;

  @NonNull
  public final View startClickView;

  @NonNull
  public final TextView startCutTv;

  @NonNull
  public final ConstraintLayout startCutView;

  @NonNull
  public final TextView stockAndOldTv;

  @NonNull
  public final View topSpecView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and positional, with bind as the only caller; many adjacent parameters share the type
   * TextView, so swapping two arguments in bind's call would still compile while wiring the wrong
   * views to fields.
   */
  private GoodsDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionGoodView, @NonNull TextView actionMemberVipHintTv,
      @NonNull TextView actionNameTv, @NonNull TextView actionPriceTv,
      @NonNull ImageView activeBgIv, @NonNull ImageView activeIconIv, @NonNull View bottomSpecView,
      @NonNull LinearLayout couponActionView, @NonNull TextView couponCountActionTv,
      @NonNull TextView couponCountNormalTv, @NonNull LinearLayout couponNormalView,
      @NonNull LinearLayout cutMarkView, @NonNull ContentLoadingProgressBar cutProgress,
      @NonNull ImageView cutStateBgIv, @NonNull TextView cutStateTv,
      @NonNull View expressSpecView, @NonNull TextView expressTv, @NonNull FrameLayout expressView,
      @NonNull TextView goodDetailsView, @NonNull TextView goodInfoTv, @NonNull TextView goodInfoView,
      @NonNull TextView goodNameTv, @NonNull TextView goodOldPriceTv,
      @NonNull ConstraintLayout goodPriceInfoView, @NonNull TextView goodPriceTv,
      @NonNull GoodShopViewBinding goodShopView, @NonNull TextView goodStockTv,
      @NonNull TextView haveCutTv, @NonNull RecyclerView imageRecyclerView,
      @NonNull TextView indicatorTv, @NonNull TextView maxCutPriceTv, @NonNull TextView maxCutTv,
      @NonNull TextView memberVipHintTv, @NonNull ConstraintLayout normalGoodView,
      @NonNull View notStartClickView, @NonNull ConstraintLayout notStartCutView,
      @NonNull TextView priceQiTv, @NonNull ImageView priceRightIv, @NonNull TextView recommendTv,
      @NonNull RecyclerView smallRecyclerView, @NonNull View startClickView,
      @NonNull TextView startCutTv, @NonNull ConstraintLayout startCutView,
      @NonNull TextView stockAndOldTv, @NonNull View topSpecView, @NonNull ViewPager viewPager) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // already tested each reference.
    this.rootView = rootView;
    this.actionGoodView = actionGoodView;
    this.actionMemberVipHintTv = actionMemberVipHintTv;
    this.actionNameTv = actionNameTv;
    this.actionPriceTv = actionPriceTv;
    this.activeBgIv = activeBgIv;
    this.activeIconIv = activeIconIv;
    this.bottomSpecView = bottomSpecView;
    this.couponActionView = couponActionView;
    this.couponCountActionTv = couponCountActionTv;
    this.couponCountNormalTv = couponCountNormalTv;
    this.couponNormalView = couponNormalView;
    this.cutMarkView = cutMarkView;
    this.cutProgress = cutProgress;
    this.cutStateBgIv = cutStateBgIv;
    this.cutStateTv = cutStateTv;
    this.expressSpecView = expressSpecView;
    this.expressTv = expressTv;
    this.expressView = expressView;
    this.goodDetailsView = goodDetailsView;
    this.goodInfoTv = goodInfoTv;
    this.goodInfoView = goodInfoView;
    this.goodNameTv = goodNameTv;
    this.goodOldPriceTv = goodOldPriceTv;
    this.goodPriceInfoView = goodPriceInfoView;
    this.goodPriceTv = goodPriceTv;
    this.goodShopView = goodShopView;
    this.goodStockTv = goodStockTv;
    this.haveCutTv = haveCutTv;
    this.imageRecyclerView = imageRecyclerView;
    this.indicatorTv = indicatorTv;
    this.maxCutPriceTv = maxCutPriceTv;
    this.maxCutTv = maxCutTv;
    this.memberVipHintTv = memberVipHintTv;
    this.normalGoodView = normalGoodView;
    this.notStartClickView = notStartClickView;
    this.notStartCutView = notStartCutView;
    this.priceQiTv = priceQiTv;
    this.priceRightIv = priceRightIv;
    this.recommendTv = recommendTv;
    this.smallRecyclerView = smallRecyclerView;
    this.startClickView = startClickView;
    this.startCutTv = startCutTv;
    this.startCutView = startCutView;
    this.stockAndOldTv = stockAndOldTv;
    this.topSpecView = topSpecView;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type and returns the
   * same object that bind received as rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the inflater has no container to build layout
   * parameters from, and the layout parameters declared on the root in XML are dropped.
   */
  @NonNull
  public static GoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static GoodsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // for that parent without adding it; the add is done separately below so the value returned
    // here is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.goods_detail_header, parent, false);
    // The root is attached before bind runs, so if bind then throws for a missing id, the root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one inflated elsewhere; rootView must be a ConstraintLayout
   * with every required id beneath it. ViewBindings.findChildViewById searches only descendants of
   * rootView, so the root's own id never counts as a match.
   */
  @NonNull
  public static GoodsDetailHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step writes it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: it is left either by the return at its end, reached
    // only when every lookup succeeded, or by a break that jumps to the error path below.
    missingId: {
      // Lookups stop at the first miss; for example, if both couponNormalView and viewPager are
      // absent, the block breaks at couponNormalView and the message names only that id.
      id = R.id.actionGoodView;
      // The generic result takes its class from this declaration, so a view of another class at
      // this id raises ClassCastException here instead of producing null.
      RelativeLayout actionGoodView = ViewBindings.findChildViewById(rootView, id);
      if (actionGoodView == null) {
        break missingId;
      }

      id = R.id.actionMemberVipHintTv;
      TextView actionMemberVipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (actionMemberVipHintTv == null) {
        break missingId;
      }

      id = R.id.actionNameTv;
      TextView actionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (actionNameTv == null) {
        break missingId;
      }

      id = R.id.actionPriceTv;
      TextView actionPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (actionPriceTv == null) {
        break missingId;
      }

      id = R.id.activeBgIv;
      ImageView activeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (activeBgIv == null) {
        break missingId;
      }

      id = R.id.activeIconIv;
      ImageView activeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (activeIconIv == null) {
        break missingId;
      }

      id = R.id.bottomSpecView;
      View bottomSpecView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpecView == null) {
        break missingId;
      }

      id = R.id.couponActionView;
      LinearLayout couponActionView = ViewBindings.findChildViewById(rootView, id);
      if (couponActionView == null) {
        break missingId;
      }

      id = R.id.couponCountActionTv;
      TextView couponCountActionTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountActionTv == null) {
        break missingId;
      }

      id = R.id.couponCountNormalTv;
      TextView couponCountNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (couponCountNormalTv == null) {
        break missingId;
      }

      id = R.id.couponNormalView;
      LinearLayout couponNormalView = ViewBindings.findChildViewById(rootView, id);
      if (couponNormalView == null) {
        break missingId;
      }

      id = R.id.cutMarkView;
      LinearLayout cutMarkView = ViewBindings.findChildViewById(rootView, id);
      if (cutMarkView == null) {
        break missingId;
      }

      id = R.id.cutProgress;
      ContentLoadingProgressBar cutProgress = ViewBindings.findChildViewById(rootView, id);
      if (cutProgress == null) {
        break missingId;
      }

      id = R.id.cutStateBgIv;
      ImageView cutStateBgIv = ViewBindings.findChildViewById(rootView, id);
      if (cutStateBgIv == null) {
        break missingId;
      }

      id = R.id.cutStateTv;
      TextView cutStateTv = ViewBindings.findChildViewById(rootView, id);
      if (cutStateTv == null) {
        break missingId;
      }

      id = R.id.expressSpecView;
      View expressSpecView = ViewBindings.findChildViewById(rootView, id);
      if (expressSpecView == null) {
        break missingId;
      }

      id = R.id.expressTv;
      TextView expressTv = ViewBindings.findChildViewById(rootView, id);
      if (expressTv == null) {
        break missingId;
      }

      id = R.id.expressView;
      FrameLayout expressView = ViewBindings.findChildViewById(rootView, id);
      if (expressView == null) {
        break missingId;
      }

      id = R.id.goodDetailsView;
      TextView goodDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailsView == null) {
        break missingId;
      }

      id = R.id.goodInfoTv;
      TextView goodInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoTv == null) {
        break missingId;
      }

      id = R.id.goodInfoView;
      TextView goodInfoView = ViewBindings.findChildViewById(rootView, id);
      if (goodInfoView == null) {
        break missingId;
      }

      id = R.id.goodNameTv;
      TextView goodNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodNameTv == null) {
        break missingId;
      }

      id = R.id.goodOldPriceTv;
      TextView goodOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodOldPriceTv == null) {
        break missingId;
      }

      id = R.id.goodPriceInfoView;
      ConstraintLayout goodPriceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceInfoView == null) {
        break missingId;
      }

      id = R.id.goodPriceTv;
      TextView goodPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodPriceTv == null) {
        break missingId;
      }

      // Looked up as plain View because only the nested binding is kept; this null check proves
      // only that the id exists under rootView.
      id = R.id.goodShopView;
      View goodShopView = ViewBindings.findChildViewById(rootView, id);
      if (goodShopView == null) {
        break missingId;
      }
      // The nested binding is built partway through the sequence, so any exception it raises
      // leaves the lookups from goodStockTv onward unrun and unreported.
      GoodShopViewBinding binding_goodShopView = GoodShopViewBinding.bind(goodShopView);

      id = R.id.goodStockTv;
      TextView goodStockTv = ViewBindings.findChildViewById(rootView, id);
      if (goodStockTv == null) {
        break missingId;
      }

      id = R.id.haveCutTv;
      TextView haveCutTv = ViewBindings.findChildViewById(rootView, id);
      if (haveCutTv == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicatorTv;
      TextView indicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTv == null) {
        break missingId;
      }

      id = R.id.maxCutPriceTv;
      TextView maxCutPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCutPriceTv == null) {
        break missingId;
      }

      id = R.id.maxCutTv;
      TextView maxCutTv = ViewBindings.findChildViewById(rootView, id);
      if (maxCutTv == null) {
        break missingId;
      }

      id = R.id.memberVipHintTv;
      TextView memberVipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (memberVipHintTv == null) {
        break missingId;
      }

      id = R.id.normalGoodView;
      ConstraintLayout normalGoodView = ViewBindings.findChildViewById(rootView, id);
      if (normalGoodView == null) {
        break missingId;
      }

      id = R.id.notStartClickView;
      View notStartClickView = ViewBindings.findChildViewById(rootView, id);
      if (notStartClickView == null) {
        break missingId;
      }

      id = R.id.notStartCutView;
      ConstraintLayout notStartCutView = ViewBindings.findChildViewById(rootView, id);
      if (notStartCutView == null) {
        break missingId;
      }

      id = R.id.priceQiTv;
      TextView priceQiTv = ViewBindings.findChildViewById(rootView, id);
      if (priceQiTv == null) {
        break missingId;
      }

      id = R.id.priceRightIv;
      ImageView priceRightIv = ViewBindings.findChildViewById(rootView, id);
      if (priceRightIv == null) {
        break missingId;
      }

      id = R.id.recommendTv;
      TextView recommendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.smallRecyclerView;
      RecyclerView smallRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smallRecyclerView == null) {
        break missingId;
      }

      id = R.id.startClickView;
      View startClickView = ViewBindings.findChildViewById(rootView, id);
      if (startClickView == null) {
        break missingId;
      }

      id = R.id.startCutTv;
      TextView startCutTv = ViewBindings.findChildViewById(rootView, id);
      if (startCutTv == null) {
        break missingId;
      }

      id = R.id.startCutView;
      ConstraintLayout startCutView = ViewBindings.findChildViewById(rootView, id);
      if (startCutView == null) {
        break missingId;
      }

      id = R.id.stockAndOldTv;
      TextView stockAndOldTv = ViewBindings.findChildViewById(rootView, id);
      if (stockAndOldTv == null) {
        break missingId;
      }

      id = R.id.topSpecView;
      View topSpecView = ViewBindings.findChildViewById(rootView, id);
      if (topSpecView == null) {
        break missingId;
      }

      // This is the last required id; passing this check is the only way to reach the constructor
      // call.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another class still reports a
      // missing id first if one is absent, and otherwise fails here with ClassCastException;
      // binding_goodShopView takes the place of the raw goodShopView.
      return new GoodsDetailHeaderBinding((ConstraintLayout) rootView, actionGoodView,
          actionMemberVipHintTv, actionNameTv, actionPriceTv, activeBgIv, activeIconIv,
          bottomSpecView, couponActionView, couponCountActionTv, couponCountNormalTv,
          couponNormalView, cutMarkView, cutProgress, cutStateBgIv, cutStateTv, expressSpecView,
          expressTv, expressView, goodDetailsView, goodInfoTv, goodInfoView, goodNameTv,
          goodOldPriceTv, goodPriceInfoView, goodPriceTv, binding_goodShopView, goodStockTv,
          haveCutTv, imageRecyclerView, indicatorTv, maxCutPriceTv, maxCutTv, memberVipHintTv,
          normalGoodView, notStartClickView, notStartCutView, priceQiTv, priceRightIv, recommendTv,
          smallRecyclerView, startClickView, startCutTv, startCutView, stockAndOldTv, topSpecView,
          viewPager);
    }
    // Reached only through a break; getResourceName turns the recorded int into the full name in
    // package:type/entry form for a readable message, and throws Resources.NotFoundException
    // instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the generic NullPointerException, so callers that need to tell this
    // failure apart must match the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
