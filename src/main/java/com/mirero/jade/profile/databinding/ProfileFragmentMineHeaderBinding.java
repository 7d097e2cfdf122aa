/*
 * Gives typed access to the child views of the profile_fragment_mine_header layout, so callers use
 * fields instead of calling findViewById themselves. Callers get an instance from one of the two
 * inflate overloads or from bind. Each inflate builds the view tree and hands its root to bind,
 * which looks up each required child by id in a fixed order and passes the results to the private
 * constructor. If any lookup returns null, bind throws before an object exists, so a returned
 * binding has every field set. The root must be a ConstraintLayout, because bind casts it to that
 * type and getRoot returns it as one.
 */
package com.mirero.jade.profile.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirero.jade.profile.R;

/**
 * Instances hold only view references and keep no other state. Every field points into the single
 * tree that was passed to bind, so a binding is only useful while that tree is in use.
 */
public final class ProfileFragmentMineHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the exact
   * view bind received, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterSaleNum;

  @NonNull
  public final TextView afterSaleTv;

  @NonNull
  public final FrameLayout auctionContainer;

  @NonNull
  public final TextView auctionNum;

  @NonNull
  public final LinearLayout browLayout;

  @NonNull
  public final FrameLayout collectContainer;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView couponsNum;

  /**
   * Declared as plain View, so bind accepts any view class under this id. The more specifically
   * typed fields instead throw a ClassCastException if the layout puts a different class under
   * their id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout flGiftHeader;

  @NonNull
  public final FrameLayout followContainer;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView isVipImg;

  @NonNull
  public final ImageView ivGiftHeader;

  /**
   * Bound from id layout_account; the other layout_ fields are bound the same way from their
   * underscore ids.
   */
  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final ConstraintLayout layoutInvitedCustomer;

  /**
   * Typed ImageView whatever its name suggests. bind assigns the lookup to an ImageView, so
   * changing this view's class in the layout means changing this field, the constructor parameter
   * and the local in bind together.
   */
  @NonNull
  public final ImageView layoutStoredValueCard;

  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageUnreadCount;

  @NonNull
  public final FrameLayout myCoupons;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final ImageView settings;

  /**
   * The tv fields from here down to tvYesterday come from ids with a tv_ prefix; for example,
   * tv_account_title becomes tvAccountTitle.
   */
  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvAvailableLabel;

  @NonNull
  public final TextView tvCusTotal;

  @NonNull
  public final TextView tvCusTotalLabel;

  @NonNull
  public final TextView tvInvitedManage;

  @NonNull
  public final TextView tvInvitedTitle;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvSalesAmount;

  @NonNull
  public final TextView tvSalesLabel;

  @NonNull
  public final TextView tvSettledAmount;

  @NonNull
  public final TextView tvSettledData;

  @NonNull
  public final TextView tvSettledDataLabel;

  @NonNull
  public final TextView tvSettledLabel;

  @NonNull
  public final TextView tvSettlingAmount;

  @NonNull
  public final TextView tvSettlingData;

  @NonNull
  public final TextView tvSettlingDataLabel;

  @NonNull
  public final TextView tvSettlingLabel;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTodayNewCustomers;

  @NonNull
  public final TextView tvTodayNewLabel;

  @NonNull
  public final TextView tvTodayOrderCustomers;

  @NonNull
  public final TextView tvTodayOrderLabel;

  @NonNull
  public final TextView tvYesterday;

  /**
   * A second ConstraintLayout, separate from rootView. It is found beneath the root, so it can
   * never be the root itself.
   */
  @NonNull
  public final ConstraintLayout userHeadContainer;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userIdTv;

  @NonNull
  public final ImageView userLevIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView userSignIv;

  @NonNull
  public final TextView waitEvaluateNum;

  @NonNull
  public final TextView waitEvaluateTv;

  @NonNull
  public final TextView waitPayNum;

  @NonNull
  public final TextView waitPayTv;

  @NonNull
  public final TextView waitReceiveNum;

  @NonNull
  public final TextView waitReceiveTv;

  @NonNull
  public final TextView waitSendNum;

  @NonNull
  public final TextView waitSendTv;

  @NonNull
  public final TextView watchAllOrderTv;

  /**
   * Private, so instances come only from bind and only after every lookup has succeeded. The
   * parameters follow the field order and the argument list in bind. Adding or removing a view
   * therefore means editing the field, this list, the assignments and the bind call in step.
   */
  private ProfileFragmentMineHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterSaleNum, @NonNull TextView afterSaleTv,
      @NonNull FrameLayout auctionContainer, @NonNull TextView auctionNum,
      @NonNull LinearLayout browLayout, @NonNull FrameLayout collectContainer,
      @NonNull TextView collectNum, @NonNull TextView couponsNum, @NonNull View divider,
      @NonNull View divider2, @NonNull FrameLayout flGiftHeader,
      @NonNull FrameLayout followContainer, @NonNull TextView followNum,
      @NonNull ImageView isVipImg, @NonNull ImageView ivGiftHeader,
      @NonNull ConstraintLayout layoutAccount, @NonNull ConstraintLayout layoutData,
      @NonNull LinearLayout layoutDate, @NonNull ConstraintLayout layoutInvitedCustomer,
      @NonNull ImageView layoutStoredValueCard, @NonNull FrameLayout messageContainer,
      @NonNull ImageView messageIcon, @NonNull TextView messageUnreadCount,
      @NonNull FrameLayout myCoupons, @NonNull LinearLayout orderLayout,
      @NonNull ImageView settings, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvAvailableAmount, @NonNull TextView tvAvailableLabel,
      @NonNull TextView tvCusTotal, @NonNull TextView tvCusTotalLabel,
      @NonNull TextView tvInvitedManage, @NonNull TextView tvInvitedTitle,
      @NonNull TextView tvLastMonth, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvSalesAmount,
      @NonNull TextView tvSalesLabel, @NonNull TextView tvSettledAmount,
      @NonNull TextView tvSettledData, @NonNull TextView tvSettledDataLabel,
      @NonNull TextView tvSettledLabel, @NonNull TextView tvSettlingAmount,
      @NonNull TextView tvSettlingData, @NonNull TextView tvSettlingDataLabel,
      @NonNull TextView tvSettlingLabel, @NonNull TextView tvThisMonth, @NonNull TextView tvToday,
      @NonNull TextView tvTodayNewCustomers, @NonNull TextView tvTodayNewLabel,
      @NonNull TextView tvTodayOrderCustomers, @NonNull TextView tvTodayOrderLabel,
      @NonNull TextView tvYesterday, @NonNull ConstraintLayout userHeadContainer,
      @NonNull ImageView userHeadIv, @NonNull TextView userIdTv, @NonNull ImageView userLevIv,
      @NonNull TextView userNameTv, @NonNull ImageView userSignIv, @NonNull TextView waitEvaluateNum,
      @NonNull TextView waitEvaluateTv, @NonNull TextView waitPayNum, @NonNull TextView waitPayTv,
      @NonNull TextView waitReceiveNum, @NonNull TextView waitReceiveTv,
      @NonNull TextView waitSendNum, @NonNull TextView waitSendTv,
      @NonNull TextView watchAllOrderTv) {
    // The assignments do no null checks of their own; the non-null guarantee comes entirely from
    // the checks in bind that run before this constructor.
    this.rootView = rootView;
    this.afterSaleNum = afterSaleNum;
    this.afterSaleTv = afterSaleTv;
    this.auctionContainer = auctionContainer;
    this.auctionNum = auctionNum;
    this.browLayout = browLayout;
    this.collectContainer = collectContainer;
    this.collectNum = collectNum;
    this.couponsNum = couponsNum;
    this.divider = divider;
    this.divider2 = divider2;
    this.flGiftHeader = flGiftHeader;
    this.followContainer = followContainer;
    this.followNum = followNum;
    this.isVipImg = isVipImg;
    this.ivGiftHeader = ivGiftHeader;
    this.layoutAccount = layoutAccount;
    this.layoutData = layoutData;
    this.layoutDate = layoutDate;
    this.layoutInvitedCustomer = layoutInvitedCustomer;
    this.layoutStoredValueCard = layoutStoredValueCard;
    this.messageContainer = messageContainer;
    this.messageIcon = messageIcon;
    this.messageUnreadCount = messageUnreadCount;
    this.myCoupons = myCoupons;
    this.orderLayout = orderLayout;
    this.settings = settings;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvAvailableLabel = tvAvailableLabel;
    this.tvCusTotal = tvCusTotal;
    this.tvCusTotalLabel = tvCusTotalLabel;
    this.tvInvitedManage = tvInvitedManage;
    this.tvInvitedTitle = tvInvitedTitle;
    this.tvLastMonth = tvLastMonth;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderLabel = tvOrderLabel;
    this.tvSalesAmount = tvSalesAmount;
    this.tvSalesLabel = tvSalesLabel;
    this.tvSettledAmount = tvSettledAmount;
    this.tvSettledData = tvSettledData;
    this.tvSettledDataLabel = tvSettledDataLabel;
    this.tvSettledLabel = tvSettledLabel;
    this.tvSettlingAmount = tvSettlingAmount;
    this.tvSettlingData = tvSettlingData;
    this.tvSettlingDataLabel = tvSettlingDataLabel;
    this.tvSettlingLabel = tvSettlingLabel;
    this.tvThisMonth = tvThisMonth;
    this.tvToday = tvToday;
    this.tvTodayNewCustomers = tvTodayNewCustomers;
    this.tvTodayNewLabel = tvTodayNewLabel;
    this.tvTodayOrderCustomers = tvTodayOrderCustomers;
    this.tvTodayOrderLabel = tvTodayOrderLabel;
    this.tvYesterday = tvYesterday;
    this.userHeadContainer = userHeadContainer;
    this.userHeadIv = userHeadIv;
    this.userIdTv = userIdTv;
    this.userLevIv = userLevIv;
    this.userNameTv = userNameTv;
    this.userSignIv = userSignIv;
    this.waitEvaluateNum = waitEvaluateNum;
    this.waitEvaluateTv = waitEvaluateTv;
    this.waitPayNum = waitPayNum;
    this.waitPayTv = waitPayTv;
    this.waitReceiveNum = waitReceiveNum;
    this.waitReceiveTv = waitReceiveTv;
    this.waitSendNum = waitSendNum;
    this.waitSendTv = waitSendTv;
    this.watchAllOrderTv = watchAllOrderTv;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout. This is the view a caller
   * attaches or displays, and every child field lies somewhere beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With no container to generate them, the layout
   * attributes on the XML root are not turned into layout params, and the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static ProfileFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the addView call
   * below dereferences it. With attachToParent false, a null parent is accepted and behaves like
   * the one-argument overload.
   */
  @NonNull
  public static ProfileFragmentMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated root, but bind needs the
    // layout's own root. Passing parent still lets the inflater build layout params for the root
    // that suit the parent's type.
    View root = inflater.inflate(R.layout.profile_fragment_mine_header, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, puts the view in the same place the inflater would have,
      // while root keeps pointing at the new view instead of the parent.
      parent.addView(root);
    }
    // bind runs after any attach. When attachToParent is true and a required view is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Also works for a view tree inflated elsewhere, as long as its root is a ConstraintLayout and
   * every required id exists beneath it. Lookups go through ViewBindings.findChildViewById, which
   * searches the root's children and their descendants but never matches the root itself. If an id
   * occurs more than once, the first match found through the earliest child is used.
   */
  @NonNull
  public static ProfileFragmentMineHeaderBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path below. id is reassigned before every lookup, so after a break it still holds the
    // id that failed. Lookups run in field order, so when several ids are absent only the first in
    // that order is reported; for example, if both tv_today and waitPayNum are missing, the error
    // names tv_today.
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null for this first lookup. The
      // failure is then reported as a missing afterSaleNum rather than as a wrong root type.
      id = R.id.afterSaleNum;
      // The generic return is cast to the declared local type at this assignment. A view of
      // another class under this id therefore throws ClassCastException here instead of taking the
      // break, and the same holds for every typed lookup below.
      TextView afterSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleNum == null) {
        break missingId;
      }

      id = R.id.afterSaleTv;
      TextView afterSaleTv = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleTv == null) {
        break missingId;
      }

      id = R.id.auctionContainer;
      FrameLayout auctionContainer = ViewBindings.findChildViewById(rootView, id);
      if (auctionContainer == null) {
        break missingId;
      }

      id = R.id.auctionNum;
      TextView auctionNum = ViewBindings.findChildViewById(rootView, id);
      if (auctionNum == null) {
        break missingId;
      }

      id = R.id.browLayout;
      LinearLayout browLayout = ViewBindings.findChildViewById(rootView, id);
      if (browLayout == null) {
        break missingId;
      }

      id = R.id.collectContainer;
      FrameLayout collectContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.collectNum;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.couponsNum;
      TextView couponsNum = ViewBindings.findChildViewById(rootView, id);
      if (couponsNum == null) {
        break missingId;
      }

      id = R.id.divider;
      // Any View subclass satisfies this lookup, so only the absence of the id can make it fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flGiftHeader;
      FrameLayout flGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (flGiftHeader == null) {
        break missingId;
      }

      id = R.id.followContainer;
      FrameLayout followContainer = ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followNum;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.isVipImg;
      ImageView isVipImg = ViewBindings.findChildViewById(rootView, id);
      if (isVipImg == null) {
        break missingId;
      }

      id = R.id.ivGiftHeader;
      ImageView ivGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHeader == null) {
        break missingId;
      }

      // The R constant keeps the layout's underscore spelling, while the local and the field use
      // camel case.
      id = R.id.layout_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_invited_customer;
      ConstraintLayout layoutInvitedCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitedCustomer == null) {
        break missingId;
      }

      id = R.id.layout_stored_value_card;
      ImageView layoutStoredValueCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoredValueCard == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageUnreadCount;
      TextView messageUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (messageUnreadCount == null) {
        break missingId;
      }

      id = R.id.myCoupons;
      FrameLayout myCoupons = ViewBindings.findChildViewById(rootView, id);
      if (myCoupons == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_amount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tv_available_label;
      TextView tvAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLabel == null) {
        break missingId;
      }

      id = R.id.tv_cus_total;
      TextView tvCusTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCusTotal == null) {
        break missingId;
      }

      id = R.id.tv_cus_total_label;
      TextView tvCusTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCusTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_invited_manage;
      TextView tvInvitedManage = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedManage == null) {
        break missingId;
      }

      id = R.id.tv_invited_title;
      TextView tvInvitedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitedTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_sales_amount;
      TextView tvSalesAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesAmount == null) {
        break missingId;
      }

      id = R.id.tv_sales_label;
      TextView tvSalesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesLabel == null) {
        break missingId;
      }

      id = R.id.tv_settled_amount;
      TextView tvSettledAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledAmount == null) {
        break missingId;
      }

      id = R.id.tv_settled_data;
      TextView tvSettledData = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledData == null) {
        break missingId;
      }

      id = R.id.tv_settled_data_label;
      TextView tvSettledDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_settled_label;
      TextView tvSettledLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledLabel == null) {
        break missingId;
      }

      id = R.id.tv_settling_amount;
      TextView tvSettlingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlingAmount == null) {
        break missingId;
      }

      id = R.id.tv_settling_data;
      TextView tvSettlingData = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlingData == null) {
        break missingId;
      }

      id = R.id.tv_settling_data_label;
      TextView tvSettlingDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlingDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_settling_label;
      TextView tvSettlingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlingLabel == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_new_customers;
      TextView tvTodayNewCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNewCustomers == null) {
        break missingId;
      }

      id = R.id.tv_today_new_label;
      TextView tvTodayNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_order_customers;
      TextView tvTodayOrderCustomers = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrderCustomers == null) {
        break missingId;
      }

      id = R.id.tv_today_order_label;
      TextView tvTodayOrderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Even though this is a ConstraintLayout like the root, the search starts at the root's
      // children, so the root itself cannot satisfy this id.
      id = R.id.userHeadContainer;
      ConstraintLayout userHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (userHeadContainer == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      id = R.id.userLevIv;
      ImageView userLevIv = ViewBindings.findChildViewById(rootView, id);
      if (userLevIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userSignIv;
      ImageView userSignIv = ViewBindings.findChildViewById(rootView, id);
      if (userSignIv == null) {
        break missingId;
      }

      id = R.id.waitEvaluateNum;
      TextView waitEvaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (waitEvaluateNum == null) {
        break missingId;
      }

      id = R.id.waitEvaluateTv;
      TextView waitEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (waitEvaluateTv == null) {
        break missingId;
      }

      id = R.id.waitPayNum;
      TextView waitPayNum = ViewBindings.findChildViewById(rootView, id);
      if (waitPayNum == null) {
        break missingId;
      }

      id = R.id.waitPayTv;
      TextView waitPayTv = ViewBindings.findChildViewById(rootView, id);
      if (waitPayTv == null) {
        break missingId;
      }

      id = R.id.waitReceiveNum;
      TextView waitReceiveNum = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveNum == null) {
        break missingId;
      }

      id = R.id.waitReceiveTv;
      TextView waitReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveTv == null) {
        break missingId;
      }

      id = R.id.waitSendNum;
      TextView waitSendNum = ViewBindings.findChildViewById(rootView, id);
      if (waitSendNum == null) {
        break missingId;
      }

      id = R.id.waitSendTv;
      TextView waitSendTv = ViewBindings.findChildViewById(rootView, id);
      if (waitSendTv == null) {
        break missingId;
      }

      // Last required view; reaching the return below means no lookup took the break.
      id = R.id.watchAllOrderTv;
      TextView watchAllOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (watchAllOrderTv == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout. A ViewGroup of another type with
      // every id present passes all the lookups and then throws ClassCastException here, not the
      // missing-view error. The arguments must match the constructor's parameter order exactly:
      // most neighbours share the TextView type, so a swap would still compile and silently bind
      // the wrong views.
      return new ProfileFragmentMineHeaderBinding((ConstraintLayout) rootView, afterSaleNum,
          afterSaleTv, auctionContainer, auctionNum, browLayout, collectContainer, collectNum,
          couponsNum, divider, divider2, flGiftHeader, followContainer, followNum, isVipImg,
          ivGiftHeader, layoutAccount, layoutData, layoutDate, layoutInvitedCustomer,
          layoutStoredValueCard, messageContainer, messageIcon, messageUnreadCount, myCoupons,
          orderLayout, settings, tvAccountTitle, tvAvailableAmount, tvAvailableLabel, tvCusTotal,
          tvCusTotalLabel, tvInvitedManage, tvInvitedTitle, tvLastMonth, tvOrderCount, tvOrderLabel,
          tvSalesAmount, tvSalesLabel, tvSettledAmount, tvSettledData, tvSettledDataLabel,
          tvSettledLabel, tvSettlingAmount, tvSettlingData, tvSettlingDataLabel, tvSettlingLabel,
          tvThisMonth, tvToday, tvTodayNewCustomers, tvTodayNewLabel, tvTodayOrderCustomers,
          tvTodayOrderLabel, tvYesterday, userHeadContainer, userHeadIv, userIdTv, userLevIv,
          userNameTv, userSignIv, waitEvaluateNum, waitEvaluateTv, waitPayNum, waitPayTv,
          waitReceiveNum, waitReceiveTv, waitSendNum, waitSendTv, watchAllOrderTv);
    }
    // Reached only through a break from the block above. getResourceName turns the int id into a
    // readable name of the form package:type/entry, so a missing tv_today produces a message
    // ending in id/tv_today.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. Both
    // inflate overloads let this same exception pass through to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
