/*
 * Builds the profile tab: a pull-to-refresh list whose header shows the user, the counters and the
 * order shortcuts, and whose rows are function entries sent by the server. onCreateView inflates
 * both bindings, then onActivityCreated wires the list, the listeners and EventBus, fills the
 * header from the stored user and calls refreshData. refreshData fires memberInfo, which rebuilds
 * the rows and caches the sign-in entry and two URLs for the click handlers, and queryMyInfo,
 * which updates the header counters. Counters are fetched again on resume and whenever the tab
 * becomes visible, and login or user-update events reload everything.
 */
package com.mirero.jade.profile.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.UserBean;
import com.mirero.jade.core.event.LoginEvent;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.profile.MinEventBus;
import com.mirero.jade.profile.adapter.MineFunctionAdapter;
import com.mirero.jade.profile.api.MineApi;
import com.mirero.jade.profile.bean.MemberInfoBean;
import com.mirero.jade.profile.bean.MineFunctionBean;
import com.mirero.jade.profile.bean.MyInfoBean;
import com.mirero.jade.profile.databinding.ProfileFragmentMineBinding;
import com.mirero.jade.profile.databinding.ProfileFragmentMineHeaderBinding;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.service.serviceinterface.LoginService;
import com.mirero.jade.service.yrouter.YRouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    private ProfileFragmentMineBinding mBinding;

    /**
     * Inflated apart from mBinding and attached to the list as the adapter's header view, so it
     * scrolls with the rows.
     */
    private ProfileFragmentMineHeaderBinding mHeaderBinding;

    private MineApi mApi;

    /**
     * Set by onHiddenChanged. While it is true, queryMyInfo returns at once, so a hidden tab sends
     * no counter requests, even from onResume.
     */
    private boolean mHidden = false;

    /**
     * Replaced on every successful memberInfo reply that carries data, and set to null by the
     * login and user-update handlers.
     */
    private MemberInfoBean mMemberInfoBean;

    private MineFunctionAdapter mAdapter;

    /**
     * Header entry from the last memberInfo reply. The sign-in click passes it to dealWithLink,
     * which does nothing while it is still null.
     */
    private MineFunctionBean mSignInBean;

    /**
     * This URL and the next stay null until a memberInfo reply carries them; the after-sale and
     * lucky-bean clicks open whatever value they hold at that moment.
     */
    private String mRefundListAddressUrl;

    private String mLuckyBeanAddressUrl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ProfileFragmentMineBinding.inflate(inflater, container, false);
        // container is passed only so layout params can be built; the header is attached later by
        // addHeaderView in initView.
        mHeaderBinding = ProfileFragmentMineHeaderBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initListener uses mAdapter and mHeaderBinding's views,
        // and refreshData uses mApi.
        initView();
        initListener();
        initUserData();
        refreshData();
    }

    private void initView() {
        // The guard avoids the exception EventBus throws on a second register. Registration is
        // undone in onDestroyView, so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Only pull-to-refresh is used; the entry list is not paged.
        mBinding.refreshLayout.setEnableLoadMore(false);
        mApi = RetrofitManager.getInstance().create(MineApi.class);
        mAdapter = new MineFunctionAdapter();
        mBinding.recycler.setAdapter(mAdapter);
        // The header takes adapter position 0, so data item i sits at position i + 1.
        mAdapter.addHeaderView(mHeaderBinding.getRoot());
        mBinding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            int margin = SizeUtils.dp2px(12);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 is the header and gets no margins, and so does an unresolved position
                // of -1. Otherwise position p maps to item p - 1, so position 3 is item 2. Items
                // of bgType 1 (a one-entry group) or 2 (a group's first entry) also get a top
                // margin, which spaces the groups apart.
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    outRect.left = margin;
                    outRect.right = margin;
                    MineFunctionBean bean = mAdapter.getItem(position - 1);
                    if (bean.getBgType() == 1 || bean.getBgType() == 2) {
                        outRect.top = margin;
                    }
                }
            }
        });
    }

    private void getMemberInfo() {
        HttpLauncher.execute(
                mApi.memberInfo(),
                new HttpObserver<BaseBean<MemberInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MemberInfoBean> baseBean) {
                        // The refresh spinner stops on both success and failure, before the
                        // reply's own success flag is checked.
                        mBinding.refreshLayout.finishRefresh();
                        if (baseBean.isSuccess()) {
                            mMemberInfoBean = baseBean.getData();
                            if (mMemberInfoBean != null) {
                                mRefundListAddressUrl = mMemberInfoBean.getRefundListAddressUrl();
                                mLuckyBeanAddressUrl = mMemberInfoBean.getLuckyBeanAddressUrl();
                                mSignInBean = mMemberInfoBean.getHeaderEntry();
                                if (mMemberInfoBean.getHeaderEntry() != null && !TextUtils.isEmpty(mMemberInfoBean.getHeaderEntry().getIcon())) {
                                    GlideUtil.loadImage(mMemberInfoBean.getHeaderEntry().getIcon(), mHeaderBinding.signin);
                                }
                                // The old rows are cleared only when data is non-null, so a
                                // successful reply without data keeps the previous list.
                                mAdapter.getData().clear();
                                List<List<MineFunctionBean>> lists = mMemberInfoBean.getCommonEntries();
                                if (!CollectionUtils.isEmpty(lists)) {
                                    for (List<MineFunctionBean> group : lists) {
                                        // Runs before the empty check; setBgType's size check
                                        // already leaves an empty group alone.
                                        setBgType(group);
                                        if (!CollectionUtils.isEmpty(group)) {
                                            mAdapter.addData(group);
                                        }
                                    }
                                }
                                // Needed because clear() edits the adapter's backing list
                                // directly, without notifying the RecyclerView.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(baseBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError error) {
                        super.onFailure(error);
                        mBinding.refreshLayout.finishRefresh();
                    }
                }
        );
    }

    /**
     * Sets the card shape of each entry in a group: a lone entry gets 1, otherwise the first gets
     * 2 and the last gets 3. Middle entries keep the bgType they arrived with, so a group of 4
     * becomes [2, unchanged, unchanged, 3].
     */
    private void setBgType(List<MineFunctionBean> beanList) {
        int size = CollectionUtils.size(beanList);
        if (size == 1) {
            beanList.get(0).setBgType(1);
        } else if (size > 1) {
            beanList.get(0).setBgType(2);
            beanList.get(size - 1).setBgType(3);
        }
    }

    private void queryMyInfo() {
        if (mHidden) {
            return;
        }
        // A logged-out user gets no request, and the header counters keep their previous text.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        HttpLauncher.execute(
                mApi.queryMyInfo(),
                new HttpObserver<BaseBean<MyInfoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MyInfoBean> baseBean) {
                        if (baseBean.isSuccess()) {
                            // A successful reply without data leaves the counters as they are.
                            MyInfoBean data = baseBean.getData();
                            if (data == null) {
                                return;
                            }
                            // These four counts are shown as they come, even when empty or "0",
                            // unlike the order badges below.
                            mHeaderBinding.auctionNum.setText(data.getAuctionNum());
                            mHeaderBinding.followNum.setText(data.getFollowNum());
                            mHeaderBinding.collectNum.setText(data.getCollectionNum());
                            mHeaderBinding.luckyBeanNum.setText(data.getLuckyBeanNum());
                            setTextNum(mHeaderBinding.waitPayNum, data.getWaitPayNum());
                            setTextNum(mHeaderBinding.waitSendNum, data.getWaitDeliveryNum());
                            setTextNum(mHeaderBinding.waitReceiveNum, data.getWaitReceiveNum());
                            setTextNum(mHeaderBinding.waitEvaluateNum, data.getWaitEvaluateNum());
                            setTextNum(mHeaderBinding.afterSaleNum, data.getRefundingNum());
                        }
                    }
                }
        );
    }

    /**
     * Shows the badge only for a non-empty value other than exactly "0": "3" is shown, while ""
     * and "0" hide the view.
     */
    private void setTextNum(TextView view, String num) {
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(num);
        }
    }

    private void initUserData() {
        UserBean bean = UserManager.getInstance().getUser();
        // The user is treated as logged in only if the token is non-empty; otherwise the name,
        // avatar and id views are left unchanged.
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            mHeaderBinding.userName.setText(bean.getNickName());
            GlideUtil.loadImageRoundWithBorder(bean.getAvatar(), mHeaderBinding.userHeadIv, 2);
            mHeaderBinding.userId.setText("我的id:" + bean.getId());
        }
    }

    private void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        // One handler is shared by the avatar, the name and the id, and all three open the same
        // personal-info route.
        View.OnClickListener onClickListener = v -> {
            ARouter.getInstance().build("/profile/person").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        };
        mHeaderBinding.userHeadIv.setOnClickListener(onClickListener);
        mHeaderBinding.userName.setOnClickListener(onClickListener);
        mHeaderBinding.userId.setOnClickListener(onClickListener);

        mHeaderBinding.settings.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/setting").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderBinding.signin.setOnClickListener(v -> {
            dealWithLink(mSignInBean);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mHeaderBinding.watchAllOrderTv.setOnClickListener(v -> {
            // The index passed to launchOrderList rises from 0 to 4 across the all, pay, send,
            // receive and evaluate buttons.
            EcBaseRouter.launchOrderList(getActivity(), 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderBinding.waitPayTv.setOnClickListener(v -> {
            EcBaseRouter.launchOrderList(getActivity(), 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderBinding.waitSendTv.setOnClickListener(v -> {
            EcBaseRouter.launchOrderList(getActivity(), 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderBinding.waitReceiveTv.setOnClickListener(v -> {
            EcBaseRouter.launchOrderList(getActivity(), 3);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderBinding.waitEvaluateTv.setOnClickListener(v -> {
            EcBaseRouter.launchOrderList(getActivity(), 4);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mHeaderBinding.afterSaleTv.setOnClickListener(v -> {
            YRouter.getInstance().openUrl(mRefundListAddressUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        mHeaderBinding.myAuctionContainer.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/auction").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        mHeaderBinding.followContainer.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/follow").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        mHeaderBinding.collectContainer.setOnClickListener(v -> {
            ARouter.getInstance().build("/profile/collect").navigation();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        mHeaderBinding.luckyBeanContainer.setOnClickListener(v -> {
            YRouter.getInstance().openUrl(mLuckyBeanAddressUrl);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MineFunctionBean bean = mAdapter.getItem(position);
                dealWithLink(bean);
            }
        });
    }

    /**
     * Null entries are ignored. An entry that needs a bound mobile opens its link only when a
     * phone is already bound. Otherwise the binding flow starts, and a successful bind reloads the
     * page data instead of opening the link, so the user has to tap again.
     */
    private void dealWithLink(MineFunctionBean bean) {
        if (bean != null) {
            if (bean.getNeedBindMobile()) {
                if (!UserManager.getInstance().isBindPhone()) {
                    ARouter.getInstance()
                            .navigation(LoginService.class)
                            .binPhone(new LoginService.OnBindListener() {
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
                    YRouter.getInstance().openUrl(bean.getLink());
                }
            } else {
                YRouter.getInstance().openUrl(bean.getLink());
            }
        }
    }

    private void refreshData() {
        // The two requests run independently, neither waiting for the other; queryMyInfo may skip
        // itself when the tab is hidden or the user is logged out.
        getMemberInfo();
        queryMyInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tabs switched with hide and show get no onResume call, so this is where counters are
        // refreshed when the tab is shown again.
        mHidden = hidden;
        if (!mHidden) {
            queryMyInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        queryMyInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registration in initView, so events stop arriving once the fragment has no
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onUserUpdate(MinEventBus.UserDataUpdate action) {
        // Both events clear the cached member info, reload the stored user into the header and
        // send both requests again.
        mMemberInfoBean = null;
        initUserData();
        refreshData();
    }

    @Subscribe
    public void onLogin(LoginEvent action){
        mMemberInfoBean = null;
        initUserData();
        refreshData();
    }
}
