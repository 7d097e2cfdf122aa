/*
 * Binds the activity_commission_stats_by_self layout, exposing nineteen child views found by id
 * plus the root as main. inflate creates the tree and passes its root to bind. bind resolves the
 * views in a fixed order and aborts at the first miss with a NullPointerException naming that
 * view's resource. Callers reach the views through the public final fields of the returned object,
 * and getRoot hands back the tree.
 */
package com.mirero.jade.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.profile.R;
import com.mirero.jade.ui.TitleBar;
import com.mirero.jade.ui.background.BgLinearLayout;
import com.mirero.jade.ui.background.BgTextView;

public final class ActivityCommissionStatsBySelfBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgTextView intoAccountChangeIndex;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final BgLinearLayout layoutContentCard;

  /**
   * layoutSummaryCard is a CardView and layoutContentCard a BgLinearLayout; bind treats both like
   * any other required view, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final CardView layoutSummaryCard;

  /**
   * main aliases rootView: bind assigns the cast root to it rather than searching by id, so both
   * fields always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pendingSettlementAmount;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * timeFilterScroll and the five tvTime BgTextViews are bound separately; bind checks only that
   * each exists, not that the five sit inside the scroll view.
   */
  @NonNull
  public final HorizontalScrollView timeFilterScroll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvSettledTotal;

  @NonNull
  public final BgTextView tvTimeAll;

  @NonNull
  public final BgTextView tvTimeLastMonth;

  @NonNull
  public final BgTextView tvTimeThisMonth;

  @NonNull
  public final BgTextView tvTimeToday;

  @NonNull
  public final BgTextView tvTimeYesterday;

  @NonNull
  public final TextView tvWithdrawableTitle;

  /**
   * vp and tabLayout are independent lookups too; nothing here connects the pager to the tabs.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after all nineteen
   * lookups have succeeded.
   */
  private ActivityCommissionStatsBySelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgTextView intoAccountChangeIndex, @NonNull ImageView ivHeaderBg,
      @NonNull BgLinearLayout layoutContentCard, @NonNull CardView layoutSummaryCard,
      @NonNull ConstraintLayout main, @NonNull TextView pendingSettlementAmount,
      @NonNull TabLayout tabLayout, @NonNull HorizontalScrollView timeFilterScroll,
      @NonNull TitleBar titleBar, @NonNull TextView tvAmount, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvOrderCount, @NonNull TextView tvSettledTotal,
      @NonNull BgTextView tvTimeAll, @NonNull BgTextView tvTimeLastMonth,
      @NonNull BgTextView tvTimeThisMonth, @NonNull BgTextView tvTimeToday,
      @NonNull BgTextView tvTimeYesterday, @NonNull TextView tvWithdrawableTitle,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.intoAccountChangeIndex = intoAccountChangeIndex;
    this.ivHeaderBg = ivHeaderBg;
    this.layoutContentCard = layoutContentCard;
    this.layoutSummaryCard = layoutSummaryCard;
    this.main = main;
    this.pendingSettlementAmount = pendingSettlementAmount;
    this.tabLayout = tabLayout;
    this.timeFilterScroll = timeFilterScroll;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvDetailTitle = tvDetailTitle;
    this.tvOrderCount = tvOrderCount;
    this.tvSettledTotal = tvSettledTotal;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeLastMonth = tvTimeLastMonth;
    this.tvTimeThisMonth = tvTimeThisMonth;
    this.tvTimeToday = tvTimeToday;
    this.tvTimeYesterday = tvTimeYesterday;
    this.tvWithdrawableTitle = tvWithdrawableTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommissionStatsBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommissionStatsBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so inflate returns the layout root rather than the parent. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commission_stats_by_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so a layout missing any of the nineteen ids fails here rather
    // than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityCommissionStatsBySelfBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so after the block id holds the first id,
    // in this order, that was not found.
    missingId: {
      id = R.id.into_account_change_index;
      BgTextView intoAccountChangeIndex = ViewBindings.findChildViewById(rootView, id);
      if (intoAccountChangeIndex == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.layout_content_card;
      BgLinearLayout layoutContentCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentCard == null) {
        break missingId;
      }

      id = R.id.layout_summary_card;
      CardView layoutSummaryCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryCard == null) {
        break missingId;
      }

      // The cast comes after the first four lookups. A root of another type throws
      // ClassCastException here even if tabLayout or vp are also missing, so that case never
      // reaches the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pending_settlement_amount;
      TextView pendingSettlementAmount = ViewBindings.findChildViewById(rootView, id);
      if (pendingSettlementAmount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.time_filter_scroll;
      HorizontalScrollView timeFilterScroll = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterScroll == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_settled_total;
      TextView tvSettledTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledTotal == null) {
        break missingId;
      }

      // Example: if tv_time_all and tv_time_today are both absent, bind breaks at tv_time_all and
      // never checks the rest, so the message names only tv_time_all.
      id = R.id.tv_time_all;
      BgTextView tvTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      id = R.id.tv_time_last_month;
      BgTextView tvTimeLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_time_this_month;
      BgTextView tvTimeThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      BgTextView tvTimeToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_time_yesterday;
      BgTextView tvTimeYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYesterday == null) {
        break missingId;
      }

      id = R.id.tv_withdrawable_title;
      TextView tvWithdrawableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawableTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Every argument is non-null by this point, matching the @NonNull fields.
      return new ActivityCommissionStatsBySelfBinding((ConstraintLayout) rootView,
          intoAccountChangeIndex, ivHeaderBg, layoutContentCard, layoutSummaryCard, main,
          pendingSettlementAmount, tabLayout, timeFilterScroll, titleBar, tvAmount, tvDetailTitle,
          tvOrderCount, tvSettledTotal, tvTimeAll, tvTimeLastMonth, tvTimeThisMonth, tvTimeToday,
          tvTimeYesterday, tvWithdrawableTitle, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by a name such as package:id/vp; the integer id
    // itself is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
