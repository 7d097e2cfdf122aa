/*
 * Bottom dialog listing the goods for sale in a live room, as pages of LiveGoodsFragment in a view
 * pager. Live id, room id and show type travel in the arguments; initView reads them, registers on
 * EventBus, then builds the pages, the listeners and the business-only controls in that order. In
 * business mode goods picked in ChooseGoodsDialog are uploaded through LiveGoodsController, and on
 * success every page reloads from page 1. Each page reports its total back for the tab title, and
 * a LiveGoodsBean posted on the default EventBus closes this dialog and opens the SKU dialog for
 * that item.
 */
package com.mirero.jade.live.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.databinding.LiveDialogGoodsListBinding;
import com.mirero.jade.live.event.DismissLiveGoodDialogEvent;
import com.mirero.jade.live.logic.LiveGoodsController;
import com.mirero.jade.service.serviceinterface.SkuService;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播出售商品Dialog
 */
public class LiveGoodsDialog extends BaseBottomFragmentDialog {
    /**
     * Show types 1 and 2; only 2 shows the goods-manager group, locks paging and makes rows bind
     * with a remove action.
     */
    public static int TYPE_CLIENT_GOODS_LIST = 1;
    public static int TYPE_BUSINESS_GOODS_LIST = TYPE_CLIENT_GOODS_LIST + 1;
    private LiveDialogGoodsListBinding mBinding;
    /**
     * One title means one page: the pager adapter's count and createFragmentList both follow this
     * array's length.
     */
    private String[] mTitles = {"秒杀中（0）"};
    private LiveGoodsController mController;
    private List<LiveGoodsFragment> mFragmentList;
    private DialogFragment skuDialog;
    private int mShowType;
    private String mLiveId;
    private String mRoomId;

    /**
     * No-argument constructor the system uses when it rebuilds the dialog.
     */
    public LiveGoodsDialog() {
    }

    /**
     * The ids and type are kept in the arguments, so the dialog the system builds again on restore
     * has them.
     */
    public LiveGoodsDialog(String liveId, String roomId, int showType) {
        Bundle args = new Bundle();
        args.putString("liveId", liveId);
        args.putString("roomId", roomId);
        args.putInt("showType", showType);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LiveDialogGoodsListBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Height is three quarters of the screen, multiplied before dividing; a 2400 px screen
            // gives 1800 px. It is set in onStart, once the dialog window exists.
            attributes.height = ScreenUtils.getScreenHeight() * 3 / 4;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Relies on the arguments set by the three-argument constructor.
        mShowType = bundle.getInt("showType");
        mLiveId = bundle.getString("liveId");
        mRoomId = bundle.getString("roomId");
        // The guard avoids a second registration if the view is created again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mController = new LiveGoodsController(getContext());
        initTab();
        initListener();
        showUiWithType();
    }

    private void showUiWithType() {
        // Show type 2 shows the goods-manager group; any other type hides it.
        mBinding.goodsManagerGp.setVisibility(mShowType == TYPE_BUSINESS_GOODS_LIST ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mBinding.goodsListCloseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBinding.chooseGoodsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked goods go straight to doUploadRefresh; a null or empty pick uploads
                // nothing.
                ChooseGoodsDialog livingDialog = ChooseGoodsDialog.getLivingDialog(getContext(), mRoomId, mLiveId);
                livingDialog.setListener(new ChooseGoodsDialog.OnChooseGoodsListener() {
                    @Override
                    public void onChooseGoods(List<LiveGoodsBean> goods) {
                        if (goods != null && goods.size() > 0) {
                            doUploadRefresh(goods);
                        }
                    }

                    @Override
                    public void onClearGoods() {

                    }
                });
                livingDialog.show();
            }
        });
    }

    private void doUploadRefresh(List<LiveGoodsBean> goods) {
        mController.uploadLivingChooseGoods(mLiveId, goods, new HttpObserver<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> baseEntity) {
                // Counts as success only when the error code is 0 and the returned flag is true;
                // any other answer shows the same retry toast as a network failure.
                if (baseEntity.getErrorCode() == 0 && baseEntity.getData()) {
                    refreshGoodsFragment();
                } else {
                    ToastUtils.showLong("关联商品失败请重试");
                }
            }

            @Override
            public void onFailure(BaseError baseErrorInfo) {
                super.onFailure(baseErrorInfo);
                ToastUtils.showLong("关联商品失败请重试");
            }
        });
    }

    /**
     * 刷新所有商品页签
     */
    private void refreshGoodsFragment() {
        // Null until initTab has run with an attached activity; each page restarts at page 1.
        if (mFragmentList != null) {
            for (LiveGoodsFragment fragment : mFragmentList
            ) {
                fragment.loadData("load_refresh");
            }
        }
    }

    private void initTab() {
        // Without an activity no pages are built and mFragmentList stays null, which
        // refreshGoodsFragment allows for.
        if (getActivity() != null) {
            mFragmentList = createFragmentList();
            LiveGoodsVpAdapter adapter = new LiveGoodsVpAdapter(getChildFragmentManager(), mFragmentList, mTitles);
            mBinding.goodsListVp.setAdapter(adapter);
            mBinding.goodsListTb.setupWithViewPager(mBinding.goodsListVp);
            if (mShowType == TYPE_BUSINESS_GOODS_LIST) {
                mBinding.goodsListVp.setScrollable(false);
            }
            //目前只有秒杀页签了
            mBinding.goodsListTb.setVisibility(View.GONE);
        }
    }

    private List<LiveGoodsFragment> createFragmentList() {
        List<LiveGoodsFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            // The page index is used as the goods type, so with one title only type 0 is created;
            // permission is passed as 0.
            LiveGoodsFragment fragment = LiveGoodsFragment.getInstance(i, mLiveId, 0, mShowType);
            fragmentList.add(fragment);
            fragment.setGoodsChangeListener(new LiveGoodsFragment.OnGoodsChangeListener() {
                @Override
                public void onGoodsNumberChange(int goodsType, int totalCount) {
                    doRefreshTab(goodsType, totalCount);
                }
            });
        }
        return fragmentList;
    }

    private void doRefreshTab(int type, int totalCount) {
        // A count of 5 for goods type 0 gives the first tab the title 秒杀中（5）; the text is set even
        // though the tab strip is hidden.
        if (type == 0) {
            mBinding.goodsListTb.getTabAt(0).setText(String.format("秒杀中（%d）", totalCount));
        } else if (type == 1) {
            mBinding.goodsListTb.getTabAt(1).setText(String.format("拍卖中（%d）", totalCount));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so the bus stops delivering to this dialog once
        // its view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onBuyGoodClickEvent(LiveGoodsBean goodsBean) {
        dismissAllowingStateLoss();
        SkuService skuService = ARouter.getInstance().navigation(SkuService.class);
        if (skuService == null) {
            return;
        }
        // A new SKU dialog is made only when none is showing, so repeated events don't stack them.
        if(skuDialog == null || !skuDialog.isVisible()) {
            skuDialog = skuService.getSkuDialog(goodsBean, goodsBean.getImage());
            skuDialog.show(requireActivity().getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onDismissLiveGoodDialogEvent(DismissLiveGoodDialogEvent event) {
        dismissAllowingStateLoss();
    }

    public static class LiveGoodsVpAdapter extends FragmentPagerAdapter {
        private final List<LiveGoodsFragment> mFragmentList;
        private final String[] mTitles;

        public LiveGoodsVpAdapter(FragmentManager fm, List<LiveGoodsFragment> fragmentList, String[] titles) {
            // Only the current page reaches the resumed state; other pages stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mFragmentList = fragmentList;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so the fragment list must hold at least as many
            // pages.
            return mTitles == null ? 0 : mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }
}
