/*
 * Renders the user's profile tab: a RecyclerView whose header holds the user card, order counters,
 * commission figures and time-range tabs, and whose rows are function entries delivered by
 * MemberCommissionViewModel. onCreateView inflates both bindings, wires clicks, registers with
 * EventBus and observes six LiveData streams from the view model. refreshData, run on resume, on
 * pull-to-refresh and on login or user-update events, asks for VIP status; the VIP observer then
 * requests member info and, for VIPs only, commission stats. Each function list is edited before
 * display: the account row becomes a receive-address row, store-appointment and gift rows are
 * dropped, and a video-center row is added if missing. Taps on rows and on the sign-in icon go
 * through dealWithLink, which picks a native route or opens the link as a URL.
 */
package com.mirero.jade.profile.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.profile.R;
import com.mirero.jade.profile.databinding.ProfileFragmentMineBinding;
import com.mirero.jade.profile.databinding.ProfileFragmentMineHeaderBinding;
import com.mirero.jade.profile.enmus.TimeRange;
import com.mirero.jade.profile.user.MinEventBus;
import com.mirero.jade.profile.user.activity.StoreAppointmentActivity;
import com.mirero.jade.profile.user.adapter.MineFunctionAdapter;
import com.mirero.jade.profile.user.api.MineApi;
import com.mirero.jade.profile.user.bean.MemberInfoBean;
import com.mirero.jade.profile.user.bean.MineFunctionBean;
import com.mirero.jade.profile.user.bean.MyInfoBean;
import com.mirero.jade.profile.user.bean.response.MemberCommissionStatsResponse;
import com.mirero.jade.profile.user.bean.response.MultiTimeRangeCommissionStats;
import com.mirero.jade.profile.viewmodel.MemberCommissionViewModel;
import com.mirero.jade.profile.viewmodel.MemberUpgradeViewModel;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.event.MessageDotEvent;
import com.mirero.jade.service.mmkvutils.UserInfo;
import com.mirero.jade.service.mmkvutils.UserInfoManager;
import com.mirero.jade.service.router.RouterUtil;
import com.mirero.jade.service.serviceinterface.FreshManService;
import com.mirero.jade.service.serviceinterface.LoginService;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.utils.UserLevUtils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Fragment state lives in the fields below: the two view bindings, the URLs and sign-in entry
 * copied from the latest member info, and mHidden, which gates queryMyInfo while the fragment is
 * hidden.
 */
public class MineFragment extends BaseFragment {

    /**
     * Links of the rows this fragment builds itself; the has/is checks and dealWithLink match rows
     * by exact equality with these strings.
     */
    private static final String LINK_STORE_APPOINTMENT = "native://profile/storeAppointment";
    private static final String LINK_VIDEO_CENTER = "native://profile/videoCenter";
    /**
     * Titles used to recognize server rows and to relabel the account row; matching is exact
     * string equality, so a title that differs by any character is not recognized by title.
     */
    private static final String TITLE_RECEIVE_ADDRESS = "收货地址";
    private static final String TITLE_MY_ACCOUNT = "我的账户";
    private static final String TITLE_STORE_APPOINTMENT = "门店预约";
    private static final String TITLE_VIDEO_CENTER = "视频中心";
    private static final String TITLE_INVITE_MEMBER = "邀请会员";
    private static final String TITLE_UPGRADE_MEMBER = "升级会员";
    private static final String TITLE_UPGRADE_VIP = "升级VIP";
    private TipDialog mTipDialog;
    private ProfileFragmentMineBinding mBinding;
    private ProfileFragmentMineHeaderBinding mHeaderBinding;
    private MineApi mApi;
    /**
     * Filled by initMemberInfo and read when the after-sale or auction views are tapped, so a tap
     * opens whatever value is stored at that moment, null before the first member info arrives.
     */
    private String mRefundListAddressUrl;
    private String mLuckyBeanAddressUrl;
    private String mMyAuctionAddressUrl;
    private MineFunctionAdapter mAdapter;
    /**
     * Header entry from member info, opened by the sign-in icon through dealWithLink, which does
     * nothing for null.
     */
    private MineFunctionBean mSignInBean;
    private MemberInfoBean mMemberInfoBean;
    /**
     * Mirrors onHiddenChanged; while true, queryMyInfo returns without sending any request.
     */
    private boolean mHidden = false;
    MemberUpgradeViewModel memberUpgradeViewModel;
    MemberCommissionViewModel commissionViewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header binding is inflated against the container but not attached; initView adds its
        // root as the adapter header, so the header scrolls together with the rows.
        mBinding = ProfileFragmentMineBinding.inflate(inflater, container, false);
        mHeaderBinding = ProfileFragmentMineHeaderBinding.inflate(inflater, container, false);
        // Must exist before observerCommissionViewModel subscribes; the tab click lambdas also
        // read this field on each tap.
        commissionViewModel = new ViewModelProvider(this).get(MemberCommissionViewModel.class);
        // initView creates mAdapter, so it has to run before initListener, which sets the
        // adapter's item click listener.
        initView();
        initListener();
        // Shows the locally stored nickname and avatar at once, before any network reply.
        initUserData();
        observerCommissionViewModel();
        memberUpgradeViewModel = new ViewModelProvider(this).get(MemberUpgradeViewModel.class);
        return mBinding.getRoot();

    }


    /**
     * 监听数据
     */
    private void observerCommissionViewModel() {
        //用户信息 会员信息
        commissionViewModel.getMemberInfoLiveData().observe(getViewLifecycleOwner(), bean -> {
            // The refresh indicator is finished even when null is posted, so a pull-to-refresh
            // ends whether or not a bean arrived.
            if (bean != null) {
                initMemberInfo(bean);
            }
            mBinding.refreshLayout.finishRefresh();
        });
        //个人中心列表
        commissionViewModel.getCacheCombineLiveData().observe(getViewLifecycleOwner(), it -> {
            // The edits run in order on the posted list itself: the account row is relabelled,
            // appointment rows are removed, the video row is inserted and gift rows are removed
            // last. Gift removal cannot drop the inserted row, because its link is the video link.
            if (it != null) {
                replaceAccountEntryWithAddress(it);
                removeStoreAppointmentEntry(it);
                appendVideoCenterEntry(it);
                removeGiftMenuEntry(it);
                mAdapter.clearData();
                mAdapter.addDataList(it);
                Timber.tag(TAG).d("获取过滤后的功能列表 " + it.size() + " 组数据");

            }
            // Runs even for a null emission, redrawing whatever the adapter already holds.
            mAdapter.notifyDataSetChanged();
        });
        //是不是vip
        commissionViewModel.getVipStatsLiveData().observe(getViewLifecycleOwner(), isVipResponse -> {
            if (isVipResponse != null) {
                Timber.d("isVipResponse :%s", isVipResponse.isVip());
                boolean vip = isVipResponse.isVip();
                // VIP shows the badge, the account and customer sections and their divider
                // together; only this branch requests commission stats, so for a non-VIP the
                // commission labels are never refreshed.
                if (vip) {
                    mHeaderBinding.isVipImg.setVisibility(View.VISIBLE);
                    //是vip,显示我的账号 ,我的客户
                    mHeaderBinding.layoutAccount.setVisibility(View.VISIBLE);
                    mHeaderBinding.divider2.setVisibility(View.VISIBLE);
                    mHeaderBinding.layoutInvitedCustomer.setVisibility(View.VISIBLE);
                    commissionViewModel.getCommissionStats();
                } else {
                    mHeaderBinding.isVipImg.setVisibility(View.GONE);
                    //不是vip,隐藏我的账号 ,我的客户
                    mHeaderBinding.layoutAccount.setVisibility(View.GONE);
                    mHeaderBinding.layoutInvitedCustomer.setVisibility(View.GONE);
                    mHeaderBinding.divider2.setVisibility(View.GONE);
                }
                // Runs for both branches, passing the VIP flag; its result arrives through the
                // member-info observer above.
                commissionViewModel.getMemberInfo(vip);
            }
        });
        //客户信息
        commissionViewModel.getCommissionStatsLiveData().observe(getViewLifecycleOwner(), commissionStatsResponse -> {
            if (commissionStatsResponse != null) {
                updateCusDisplay(commissionStatsResponse);
            }
        });
        //交易记录
        commissionViewModel.getCurrentStats().observe(getViewLifecycleOwner(), timeRangeStats -> {
            if (timeRangeStats != null) {
                updateDataDisplay(timeRangeStats);
            }
        });
        commissionViewModel.getCurrentTimeRange().observe(getViewLifecycleOwner(), this::updateTabSelection);
    }

    /**
     * Rewrites every matching row, not only the first, and keeps the link, so dealWithLink still
     * sends the row to the address list. Because isAccountEntry also matches the receive-address
     * title, a list that was already rewritten is matched again without harm.
     */
    private void replaceAccountEntryWithAddress(List<MineFunctionBean> functionList) {
        for (MineFunctionBean item : functionList) {
            if (!isAccountEntry(item)) {
                continue;
            }
            item.setTitle(TITLE_RECEIVE_ADDRESS);
            item.setIconResId(R.drawable.profile_icon_address);
        }
    }

    private void appendStoreAppointmentEntry(List<MineFunctionBean> functionList) {
        if (functionList == null || hasStoreAppointmentEntry(functionList)) {
            return;
        }
        MineFunctionBean appointmentBean = new MineFunctionBean(
                R.drawable.profile_icon_store_appointment,
                "",
                LINK_STORE_APPOINTMENT,
                TITLE_STORE_APPOINTMENT,
                "",
                false,
                1
        );
        int inviteIndex = findInviteMemberIndex(functionList);
        if (inviteIndex >= 0) {
            applyInsertedEntryBgType(appointmentBean, functionList.get(inviteIndex));
            functionList.add(inviteIndex, appointmentBean);
        } else {
            functionList.add(appointmentBean);
        }
    }

    /**
     * Drops every row matched by title or by link, so server rows of either form are not shown.
     */
    private void removeStoreAppointmentEntry(List<MineFunctionBean> functionList) {
        if (functionList == null) {
            return;
        }
        functionList.removeIf(this::isStoreAppointmentEntry);
    }

    /**
     * Adds the video row only when no row already carries LINK_VIDEO_CENTER, so a list emitted
     * again does not get a duplicate. The row goes just before the first invite/upgrade row and
     * takes over part of that row's bgType; with no such row it is appended as constructed.
     */
    private void appendVideoCenterEntry(List<MineFunctionBean> functionList) {
        if (functionList == null || hasVideoInteractionEntry(functionList)) {
            return;
        }
        MineFunctionBean videoBean = new MineFunctionBean(
                R.drawable.profile_icon_video_center,
                "",
                LINK_VIDEO_CENTER,
                TITLE_VIDEO_CENTER,
                "",
                false,
                1
        );
        int inviteIndex = findInviteMemberIndex(functionList);
        if (inviteIndex >= 0) {
            applyInsertedEntryBgType(videoBean, functionList.get(inviteIndex));
            functionList.add(inviteIndex, videoBean);
        } else {
            functionList.add(videoBean);
        }
    }

    private void removeGiftMenuEntry(List<MineFunctionBean> functionList) {
        if (functionList == null) {
            return;
        }
        // Exact link match on both gift paths; the header's flGiftHeader view opens the gift list.
        functionList.removeIf(item -> "/ecbase/gift/list".equals(item.getLink())
                || "/packageActivity/pages/gift/received/index".equals(item.getLink()));
    }

    /**
     * Matches by link only, unlike hasStoreAppointmentEntry, which also matches by title.
     */
    private boolean hasVideoInteractionEntry(List<MineFunctionBean> functionList) {
        for (MineFunctionBean item : functionList) {
            if (LINK_VIDEO_CENTER.equals(item.getLink())) {
                return true;
            }
        }
        return false;
    }

    private boolean hasStoreAppointmentEntry(List<MineFunctionBean> functionList) {
        for (MineFunctionBean item : functionList) {
            if (isStoreAppointmentEntry(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first invite/upgrade row, matched by title or by link substring, or
     * -1 when none exists.
     */
    private int findInviteMemberIndex(List<MineFunctionBean> functionList) {
        for (int i = 0; i < functionList.size(); i++) {
            if (isInviteOrUpgradeMemberEntry(functionList.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Splits the invite row's bgType between it and the row placed above it. Traced: invite 1
     * gives inserted 2 and invite 3; invite 2 gives inserted 2 and invite 0; any other value gives
     * inserted 0 and leaves the invite row unchanged. The item decoration adds a top margin only
     * for bgType 1 or 2, so in the first two cases the gap moves from the invite row up to the
     * inserted row.
     */
    private void applyInsertedEntryBgType(MineFunctionBean insertedBean, MineFunctionBean inviteBean) {
        int inviteBgType = inviteBean.getBgType();
        if (inviteBgType == 1) {
            insertedBean.setBgType(2);
            inviteBean.setBgType(3);
        } else if (inviteBgType == 2) {
            insertedBean.setBgType(2);
            inviteBean.setBgType(0);
        } else {
            insertedBean.setBgType(0);
        }
    }

    /**
     * Null-safe; matches the original title, the title already rewritten, or a link containing the
     * account home page URL. dealWithLink tests this before its substring checks, so such rows
     * open the address list.
     */
    private boolean isAccountEntry(MineFunctionBean item) {
        if (item == null) {
            return false;
        }
        String title = item.getTitle();
        String link = item.getLink();
        return TITLE_MY_ACCOUNT.equals(title)
                || TITLE_RECEIVE_ADDRESS.equals(title)
                || (!TextUtils.isEmpty(link)
                && link.contains("https://h5.shop.example/packageMine/pages/account/home/index"));
    }

    /**
     * Null-safe; a match on either the title or the link is enough.
     */
    private boolean isStoreAppointmentEntry(MineFunctionBean item) {
        if (item == null) {
            return false;
        }
        String title = item.getTitle();
        String link = item.getLink();
        return TITLE_STORE_APPOINTMENT.equals(title)
                || LINK_STORE_APPOINTMENT.equals(link);
    }

    /**
     * Link tests are substrings, so an invite or upgrade path with any host or query still
     * matches; an empty link is checked only by title.
     */
    private boolean isInviteOrUpgradeMemberEntry(MineFunctionBean item) {
        if (item == null) {
            return false;
        }
        String title = item.getTitle();
        String link = item.getLink();
        return TITLE_INVITE_MEMBER.equals(title)
                || TITLE_UPGRADE_MEMBER.equals(title)
                || TITLE_UPGRADE_VIP.equals(title)
                || (!TextUtils.isEmpty(link)
                && (link.contains("/member/invited") || link.contains("/member/upgrade")));
    }

    private void setOrderLayoutMarginTop(int marginDp) {
        if (mHeaderBinding == null || mHeaderBinding.orderLayout == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mHeaderBinding.orderLayout.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
            constraintParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics());
            mHeaderBinding.orderLayout.setLayoutParams(constraintParams);
        }
    }


    /**
     * 初始化会员信息
     */
    private void initMemberInfo(MemberInfoBean memberInfoBean) {
        // Caches the URLs and the sign-in entry for later taps, then fills the header. The level
        // is saved through both UserManager and UserInfoManager, and nickname and avatar through
        // UserInfoManager, which is the store initUserData reads.
        mRefundListAddressUrl = memberInfoBean.getRefundListAddressUrl();
        mLuckyBeanAddressUrl = memberInfoBean.getLuckyBeanAddressUrl();
        mMyAuctionAddressUrl = memberInfoBean.getMyAuctionAddressUrl();
        mSignInBean = memberInfoBean.getHeaderEntry();

        mHeaderBinding.userIdTv.setText("直通号:" + memberInfoBean.getMemberNo());
        UserLevUtils.userLevShow(mHeaderBinding.userLevIv, memberInfoBean.getLevel());
        UserManager.getInstance().saveUserLevel(memberInfoBean.getLevel());


        UserInfoManager.saveUserLevel(memberInfoBean.getLevel());
        UserInfoManager.saveUserNickName(memberInfoBean.getNickName());
        UserInfoManager.saveUserAvatar(memberInfoBean.getAvatar());
    }

    /**
     * 交易记录
     *
     * @param stats 交易记录列表
     */
    private void updateDataDisplay(MultiTimeRangeCommissionStats.TimeRangeStats stats) {
        // Writes the four figures of the selected range; missing values show as 0 or 0.00 through
        // the format helpers.
        if (stats == null) return;
        // 更新所选时间范围的数据
        mHeaderBinding.tvOrderCount.setText(formatCount(stats.getOrderCount()));
        mHeaderBinding.tvSalesAmount.setText(formatAmount(stats.getSalesAmount()));
        mHeaderBinding.tvSettlingData.setText(formatAmount(stats.getPendingSettlementAmount()));
        mHeaderBinding.tvSettledData.setText(formatAmount(stats.getSettledAmount()));

    }

    /**
     * 顾客信息
     *
     * @param response 顾客信息
     */
    private void updateCusDisplay(MemberCommissionStatsResponse response) {
        if (response == null) {
            return;
        }
        // The three balance totals are written before the customerStats check, so they refresh
        // even when the customer counts are skipped.
        mHeaderBinding.tvAvailableAmount.setText(formatAmount(response.getWithdrawableAmount()));
        mHeaderBinding.tvSettlingAmount.setText(formatAmount(response.getPendingSettlementAmount()));
        mHeaderBinding.tvSettledAmount.setText(formatAmount(response.getTotalSettledAmount()));
        // 客户统计
        MemberCommissionStatsResponse.CustomerStats customerStats = response.getCustomerStats();
        // When customerStats is missing, the customer counts keep their previous values.
        if (customerStats == null) {
            return;
        }
        mHeaderBinding.tvTodayNewCustomers.setText(formatCount(customerStats.getTodayNewCustomerCount()));    // 今日新增客户
        mHeaderBinding.tvTodayOrderCustomers.setText(formatCount(customerStats.getTodayOrderCustomerCount())); // 今日下单客户
        mHeaderBinding.tvCusTotal.setText(formatCount(customerStats.getTotalCustomerCount())); // 客户总人数
    }

    private String formatCount(Integer count) {
        // Null shows as 0; any other value, negative ones included, prints as is.
        if (count == null) {
            return "0";
        }
        return String.valueOf(count);
    }

    /**
     * 格式化金额
     */
    private String formatAmount(BigDecimal amount) {
        if (amount == null) {
            return "0.00";
        }
        // toPlainString avoids exponent notation and keeps the scale as received, so 12.5 prints
        // as 12.5 rather than 12.50 and 1E+3 prints as 1000, while null prints as 0.00.
        return amount.toPlainString();
    }

    /**
     * 更新Tab选中状态
     *
     * @param timeRange 时间范围
     */
    private void updateTabSelection(TimeRange timeRange) {
        // Selection and colour follow the same value; a null range deselects all four tabs and
        // paints them in the normal colour.
        mHeaderBinding.tvToday.setSelected(timeRange == TimeRange.TODAY);
        mHeaderBinding.tvYesterday.setSelected(timeRange == TimeRange.YESTERDAY);
        mHeaderBinding.tvThisMonth.setSelected(timeRange == TimeRange.THIS_MONTH);
        mHeaderBinding.tvLastMonth.setSelected(timeRange == TimeRange.LAST_MONTH);

        // 更新文字颜色
        int selectedColor = ContextCompat.getColor(requireContext(), com.mirero.jade.ui.R.color.color_d8303c);
        int normalColor = ContextCompat.getColor(requireContext(), com.mirero.jade.ui.R.color.color_262626);

        mHeaderBinding.tvToday.setTextColor(timeRange == TimeRange.TODAY ? selectedColor : normalColor);
        mHeaderBinding.tvYesterday.setTextColor(timeRange == TimeRange.YESTERDAY ? selectedColor : normalColor);
        mHeaderBinding.tvThisMonth.setTextColor(timeRange == TimeRange.THIS_MONTH ? selectedColor : normalColor);
        mHeaderBinding.tvLastMonth.setTextColor(timeRange == TimeRange.LAST_MONTH ? selectedColor : normalColor);
    }

    private void initView() {
        //刷新
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        mHeaderBinding.layoutAccount.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/memberCommissionBySelf").navigation();
        });
        // Tabs only change the view model's range; the header is redrawn by the current-stats and
        // time-range observers.
        mHeaderBinding.tvToday.setOnClickListener(view -> commissionViewModel.setTimeRange(TimeRange.TODAY));
        mHeaderBinding.tvYesterday.setOnClickListener(view -> commissionViewModel.setTimeRange(TimeRange.YESTERDAY));
        mHeaderBinding.tvThisMonth.setOnClickListener(view -> commissionViewModel.setTimeRange(TimeRange.THIS_MONTH));
        mHeaderBinding.tvLastMonth.setOnClickListener(view -> commissionViewModel.setTimeRange(TimeRange.LAST_MONTH));

        //我的客户
        mHeaderBinding.tvInvitedManage.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/memberCusManage").navigation();
        });
        // EventBus throws when the same subscriber registers twice; the guard matters because the
        // view, and with it this call, can be created again for the same fragment, and
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //禁用上拉加载
        mBinding.refreshLayout.setEnableLoadMore(false);
        // The API instance used by queryMyInfo and queryNoAddressOrder; it must exist before
        // refreshData first runs in onResume.
        mApi = RetrofitManager.getInstance().create(MineApi.class);

        mAdapter = new MineFunctionAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // The header takes adapter position 0, which the decoration below leaves without margins.
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mBinding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 12dp converted to pixels once, when the decoration is created.
            private final int margin = SizeUtils.dp2px(12);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // NO_POSITION comes up for a view that is being removed or is not bound yet; its
                // offsets are left as they are.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Every row after the header gets 12dp side margins, and a top margin only when
                // its bgType is 1 or 2, which is how applyInsertedEntryBgType moves the gap
                // between rows.
                if (position > 0) {
                    outRect.left = margin;
                    outRect.right = margin;
                    MineFunctionBean item = mAdapter.getItem(position);
                    if (item != null) {
                        int bgType = item.getBgType();
                        if (bgType == 1 || bgType == 2) {
                            outRect.top = margin;
                        }
                    }
                }

            }
        });
    }

    /**
     * 查询我的信息及订单数量
     */
    private void queryMyInfo() {
        // Skipped while hidden or logged out; onHiddenChanged calls it again when the tab is
        // shown. The address reminder and the newcomer red packet run on the same trigger, so any
        // refresh can bring up those dialogs.
        if (mHidden) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        queryNoAddressOrder();
        showNewcomerRedPacket();
        HttpLauncher.execute(mApi.queryMyInfo(), new HttpObserver<BaseBean<MyInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<MyInfoBean> value) {
                // Follow, collect, coupon and auction counts are set verbatim, while the order
                // badges go through setTextNum, which hides an empty or zero count.
                if (value.isSuccess() && value.getData() != null) {
                    MyInfoBean data = value.getData();
                    // 关注列表 收藏 订单等相关信息
                    mHeaderBinding.followNum.setText(data.getFollowNum());
                    mHeaderBinding.collectNum.setText(data.getCollectionNum());
                    mHeaderBinding.couponsNum.setText(data.getCouponNum());
                    mHeaderBinding.auctionNum.setText(data.getAuctionNum());
                    setTextNum(mHeaderBinding.waitPayNum, data.getWaitPayNum());
                    setTextNum(mHeaderBinding.waitSendNum, data.getWaitDeliveryNum());
                    setTextNum(mHeaderBinding.waitReceiveNum, data.getWaitReceiveNum());
                    setTextNum(mHeaderBinding.waitEvaluateNum, data.getWaitEvaluateNum());
                    setTextNum(mHeaderBinding.afterSaleNum, data.getRefundingNum());
                }

            }
        });
    }

    /**
     * The newcomer red packet (FreshManService): offered on the Mine tab while it is not drawn, at most once in six hours.
     */
    private void showNewcomerRedPacket() {
        // The service is looked up through ARouter; when the lookup yields null, the red packet is
        // skipped.
        FreshManService freshMan = ARouter.getInstance().navigation(FreshManService.class);
        if (freshMan == null) {
            return;
        }
        freshMan.getNewPersonDialog(requireContext(), dialog -> {
            // The dialog arrives by callback, possibly after the fragment is detached or its
            // activity is finishing; isAdded is checked first because requireActivity throws when
            // detached.
            if (dialog != null && isAdded() && !requireActivity().isFinishing()) {
                dialog.show();
            }
        });
    }

    /**
     * 通知弹窗 填写收货地址
     * <p>
     * 查询会员是否有 没有填写收货地址的订单
     */
    private void queryNoAddressOrder() {
        HttpLauncher.execute(mApi.getUserNoAddressOrder(), new HttpObserver<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                // A non-empty data string is the address the confirm button opens through YRouter;
                // an empty one means no order is waiting and nothing is shown.
                if (bean.isSuccess()) {
                    if (!StringUtils.isEmpty(bean.getData())) {
                        // Created once and reused; each reply sets the texts and listeners again,
                        // and the confirm lambda opens the data of the latest reply.
                        if (mTipDialog == null) {
                            mTipDialog = new TipDialog(requireActivity());
                        }
                        mTipDialog.setTitleText("地址填写提醒")
                                .setDesc("您有新订单，还未填写收货地址")
                                .setConfirmText("去填写")
                                .setConfirmTextColor(Color.parseColor("#FFED2C38"))
                                .setConfirmClickListener(view -> {
                                    YRouter.getInstance().openUrl(bean.getData());
                                    mTipDialog.dismiss();
                                })
                                .setCancelText("取消")
                                .setCancelClickListener(view -> mTipDialog.dismiss());
                        // isShowing stops a second show when replies overlap, and the isDestroyed
                        // check keeps the dialog off a destroyed activity.
                        if (!requireActivity().isDestroyed() && !mTipDialog.isShowing()) {
                            mTipDialog.show();
                        }
                    }
                }
            }
        });
    }

    private void setTextNum(TextView textView, String num) {
        // Only the exact string 0 counts as zero, so 0 or an empty value hides the badge and any
        // other text, such as 5, shows it.
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(num);
    }


    /**
     * 头像 昵称 用户信息
     */
    private void initUserData() {
        // With no stored user, the name and avatar keep whatever they show now.
        UserInfo userInfo = UserInfoManager.getCurrentUser();
        if (userInfo != null) {
            // 用户名，用户头像
            mHeaderBinding.userNameTv.setText(userInfo.getNickName());
            GlideUtil.loadUserHead(userInfo.getAvatar(), mHeaderBinding.userHeadIv);
        }

    }


    /**
     * 初始化监听
     */
    private void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        // Avatar, name and member id share one listener that opens the personal page.
        View.OnClickListener clickListener = v -> ARouter.getInstance().build("/profile/person").navigation();
        mHeaderBinding.userHeadIv.setOnClickListener(clickListener);
        mHeaderBinding.userNameTv.setOnClickListener(clickListener);
        mHeaderBinding.userIdTv.setOnClickListener(clickListener);

        // 设置
        mHeaderBinding.settings.setOnClickListener(v -> ARouter.getInstance().build("/profile/setting").navigation());
        mHeaderBinding.flGiftHeader.setOnClickListener(v -> ARouter.getInstance().build("/ecbase/gift/list").navigation());
        mHeaderBinding.messageContainer.setOnClickListener(v -> ARouter.getInstance().build("/message/container").navigation());
        // Sets the starting badge before any MessageDotEvent: the stored unread count, or when no
        // count is stored, 1 if the stored dot flag is true and 0 otherwise. With no count and the
        // flag set, the badge shows 1.
        updateMessageUnreadCount(MMKV.defaultMMKV().decodeInt("app_message_unread_count", MMKV.defaultMMKV().decodeBool("app_message_dot_visible", false) ? 1 : 0));

        // 储值卡
        mHeaderBinding.layoutStoredValueCard.setOnClickListener(v -> ARouter.getInstance().build("/profile/storedValueCard").navigation());

        // mSignInBean is null until member info arrives, and dealWithLink does nothing for null.
        mHeaderBinding.userSignIv.setOnClickListener(v -> {
            dealWithLink(mSignInBean);
        });
        // Indexes 0 to 4 go to the order list in the order of these five views.
        mHeaderBinding.watchAllOrderTv.setOnClickListener(view -> EcBaseRouter.launchOrderList(getActivity(), 0));
        mHeaderBinding.waitPayTv.setOnClickListener(view -> EcBaseRouter.launchOrderList(getActivity(), 1));
        mHeaderBinding.waitSendTv.setOnClickListener(view -> EcBaseRouter.launchOrderList(getActivity(), 2));
        mHeaderBinding.waitReceiveTv.setOnClickListener(view -> EcBaseRouter.launchOrderList(getActivity(), 3));
        mHeaderBinding.waitEvaluateTv.setOnClickListener(view -> EcBaseRouter.launchOrderList(getActivity(), 4));
        mHeaderBinding.afterSaleTv.setOnClickListener(view -> YRouter.getInstance().openUrl(mRefundListAddressUrl));
        mHeaderBinding.myCoupons.setOnClickListener(view -> ARouter.getInstance().build("/ecbase/couponList").navigation());
        mHeaderBinding.followContainer.setOnClickListener(view -> ARouter.getInstance().build("/profile/follow").navigation());
        mHeaderBinding.collectContainer.setOnClickListener(view -> ARouter.getInstance().build("/profile/like").navigation());
        mHeaderBinding.auctionContainer.setOnClickListener(view -> YRouter.getInstance().openUrl(mMyAuctionAddressUrl));
        // Row taps go through dealWithLink, which the sign-in icon in the header uses as well.
        mAdapter.setOnItemClickListener(new MineFunctionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MineFunctionBean item, int position) {
                Timber.i("点击位置: " + position + ", 标题: " + item.getTitle());
                dealWithLink(item);
            }
        });

    }

    /**
     * 处理链接
     *
     * @param item 当前链接
     */
    private void dealWithLink(MineFunctionBean item) {
        if (item != null) {
            Timber.i("dealWithLink: %s", item.getLink());
            // The order of these checks matters. Gift, account, store appointment and video links
            // are matched before the generic substring checks. Those checks call
            // item.getLink().contains, so an entry with a null link is ignored before them.
            if ("/ecbase/gift/list".equals(item.getLink()) || "/packageActivity/pages/gift/received/index".equals(item.getLink())) {
                ARouter.getInstance().build("/ecbase/gift/list").navigation();
            } else if (isAccountEntry(item)) {
                EcBaseRouter.launchAddressListActivity(requireActivity(), false);
            } else if (isStoreAppointmentEntry(item)) {
                startActivity(new Intent(requireContext(), StoreAppointmentActivity.class));
            } else if (isVideoInteractionEntry(item)) {
                // The video center needs a login; a logged-out user is sent to the login route and
                // nothing else opens.
                if (!UserManager.getInstance().isLogin()) {
                    RouterUtil.navigateLogin();
                    return;
                }
                ARouter.getInstance().build("/app/flutterVideoInteractions")
                        .withInt("video_interaction_type", 2)
                        .navigation();
            } else if (item.getLink() == null) {
                Timber.w("dealWithLink: empty link for %s", item.getTitle());
            } else if (item.getLink().contains("/member/upgrade")) {
                ARouter.getInstance().build("/profile/memberUpgrade").navigation();
            } else if (item.getLink().contains("/member/invited")) {
                ARouter.getInstance().build("/profile/memberInvite").navigation();
            } else if (item.getLink().contains("/about/us")) {
                ARouter.getInstance().build("/profile/aboutUs").navigation();
            } else {
                // A row that needs a phone opens its link only if a phone is bound; otherwise the
                // bind flow runs, and on success refreshData reloads the page without opening the
                // link.
                if (item.isNeedBindMobile()) {
                    // 需要绑定手机号
                    if (!UserManager.getInstance().isBindPhone()) {
                        ARouter.getInstance().navigation(LoginService.class).binPhone(new LoginService.OnBindListener() {
                            @Override
                            public void bindSuccess() {
                                refreshData();
                            }

                            @Override
                            public void bindFail(String msg) {
                                toastShort(msg);
                            }
                        });
                    } else {
                        // 已绑定直接跳转
                        Timber.d("dealWithLink bean.getLink1:%s", item.getLink());
                        YRouter.getInstance().openUrl(item.getLink());
                    }
                } else {
                    Timber.d("dealWithLink bean.getLink2:%s", item.getLink());
                    // The account home page URL opens the native balance page rather than the web
                    // page.
                    if (item.getLink().contains("https://h5.shop.example/packageMine/pages/account/home/index")) {
                        Timber.d("替换后 bean.getLink2:%s", item.getLink());
                        ARouter.getInstance().build("/profile/availableBalance").navigation();
                    } else {
                        YRouter.getInstance().openUrl(item.getLink());
                    }
                }
            }
        }
    }

    /**
     * Matches by link only, as hasVideoInteractionEntry does.
     */
    private boolean isVideoInteractionEntry(MineFunctionBean item) {
        if (item == null) {
            return false;
        }
        return LINK_VIDEO_CENTER.equals(item.getLink());
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // VIP status comes first, and its observer chains getMemberInfo and, for VIPs,
        // getCommissionStats. queryMyInfo is issued right after and is gated by visibility and
        // login on its own.
        commissionViewModel.getVipStats();
        queryMyInfo();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only queryMyInfo runs again when the tab is shown; the VIP and member chain waits for
        // onResume, a pull-to-refresh or an event.
        mHidden = hidden;
        if (!hidden) {
            queryMyInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; queryMyInfo still returns early while the fragment is hidden, but
        // the VIP request does not.
        refreshData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in initView, so a recreated view registers again without
        // a duplicate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onUserUpdate(MinEventBus.UserDataUpdate update) {
        // This and onLogin do the same three steps: clear mMemberInfoBean, reload the stored name
        // and avatar, then refetch through refreshData.
        mMemberInfoBean = null;
        initUserData();
        refreshData();
    }

    /**
     * 外界登录成功之后的广播
     */
    @Subscribe
    public void onLogin(LoginEvent event) {
        mMemberInfoBean = null;
        initUserData();
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDotChanged(MessageDotEvent event) {
        // MAIN thread mode delivers on the UI thread, so the badge view can be set directly.
        updateMessageUnreadCount(event.getUnreadCount());
    }

    private void updateMessageUnreadCount(int unreadCount) {
        if (mHeaderBinding != null) {
            // Negative counts become 0 and hide the badge; above 99 shows 99+. For example, 150
            // shows 99+, 7 shows 7, and -3 hides the badge.
            int count = Math.max(unreadCount, 0);
            String text = count > 99 ? "99+" : String.valueOf(count);
            mHeaderBinding.messageUnreadCount.setText(text);
            mHeaderBinding.messageUnreadCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
