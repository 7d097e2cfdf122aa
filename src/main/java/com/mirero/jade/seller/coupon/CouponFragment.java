/*
 * Shows one tab of the shop's coupon list, chosen by an effective argument, and loads it page by
 * page through CouponApi.shopCouponList. Control runs from onCreateView to initAdapter and then
 * initData. Pull-to-refresh, the failure reload and the type-6 EventBus event reset mPage to 1,
 * while the adapter's load-more increments it. Long-pressing a coupon stores it in mStopCoupon and
 * asks for confirmation before shopCouponStop runs, and that call's success posts the same type-6
 * event. Child views on a row toggle its details, open product selection or show ReissueFragment
 * for issuing more.
 */
package com.mirero.jade.seller.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.coupon.adapter.CouponAdapter;
import com.mirero.jade.seller.coupon.bean.CouponBean;
import com.mirero.jade.seller.utils.ProfileBus;
import com.mirero.jade.seller.utils.SellerRouteUtils;
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.recyclerview.MarginItemDecoration;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseFragment {

    /**
     * Bundle key written by getInstance and read back in onCreateView.
     */
    private static final String EFFECTIVE = "effective";
    /**
     * 0 leaves the fragment with no adapter and no request. The empty text shows 1 is the
     * in-effect tab and any other nonzero value the expired one. The value also goes to
     * CouponAdapter and to every list request.
     */
    private int mEffective = 0;

    /**
     * The next 1-based page to request. Refresh, reload, load-more and refreshList all share it.
     */
    private int mPage = 1;
    private CouponAdapter mAdapter;
    private CouponApi mCouponApi;
    private UiFragmentRefreshRecyclerBinding mBinding;
    private LoadStatus mLoadStatus;
    /**
     * Built on the first long-press and reused after that. Its confirm listener reads mStopCoupon
     * at click time, so it always acts on the latest long-pressed coupon.
     */
    private TipDialog mTipDialog = null;
    // 长按选中、待结束发放的优惠券
    private CouponBean mStopCoupon;

    /**
     * The tab value has to go through arguments, because onCreateView reads it only from there.
     */
    public static CouponFragment getInstance(int effective) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EFFECTIVE, effective);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mCouponApi = RetrofitManager.getInstance().create(CouponApi.class);
            mBinding.refreshLayout.setEnableLoadMore(false);
            mEffective = getArguments().getInt(EFFECTIVE, 0);
            // A zero tab builds no adapter or status view, so the returned layout stays empty.
            if (mEffective != 0) {
                initAdapter();
                initData();
            }
        }
        return mBinding.getRoot();
    }

    private void initAdapter() {
        // The reload first shows the progress state, then starts over from page 1.
        mLoadStatus = new LoadStatus(mBinding.refreshLayout, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadStatus.showState(ProgressCallback.class);
                mPage = 1;
                initData();
            }
        });
        // The empty-state text is chosen by tab: 1 gives the in-effect message, and anything else
        // gives the expired one.
        mLoadStatus.setEmptyRes(0, mEffective == 1 ? "暂无生效中优惠券" : "暂无失效优惠券", "");
        mAdapter = new CouponAdapter(mEffective);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new MarginItemDecoration());
        // A pull-to-refresh always restarts at page 1, and initData replaces the list when the
        // page is 1.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            initData();
        });
        // onCreateView turns off only the refresh layout's load-more; the adapter's own load-more
        // asks for the next page, and each answer ends or completes it.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            mPage++;
            initData();
        });
        setAdapterClick();
    }

    private void setAdapterClick() {
        // Only the views registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(R.id.watchCouponView, R.id.selectGoodView, R.id.reissueView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponBean coupon = (CouponBean) adapter.getData().get(position);
            if (view.getId() == R.id.watchCouponView) {
                // The expanded flag lives on the bean itself, and only that row is redrawn.
                coupon.setShowBottom(!coupon.getShowBottom());
                mAdapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.selectGoodView) {
                // 优惠券关联商品页
                SellerRouteUtils.couponSelectGood(String.valueOf(coupon.getCouponId()));
            } else if (view.getId() == R.id.reissueView) {
                // Passes the coupon's current count so the reissue sheet can start from it.
                reissueFragmentAct(coupon.getCouponId(), coupon.getNumber());
            }
        });
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Kept in a field because the dialog's confirm listener is created only once.
            mStopCoupon = mAdapter.getItem(position);
            if (mTipDialog == null) {
                mTipDialog = new TipDialog(requireActivity());
                mTipDialog.setDesc("结束后将不可继续发券")
                        .setCancelText("取消")
                        .setCancelClickListener(v -> mTipDialog.dismiss())
                        .setConfirmText("确定")
                        .setConfirmTextColor(Color.parseColor("#C82630"))
                        .setConfirmClickListener(v -> {
                            mTipDialog.dismiss();
                            shopCouponStop(mStopCoupon.getCouponId());
                        });
            }
            // Avoids showing on a finishing activity, and avoids showing again when the dialog is
            // already up.
            if (!(requireActivity().isFinishing()) && !mTipDialog.isShowing()) {
                mTipDialog.show();
            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    private void shopCouponStop(int couponId) {
        HttpLauncher.execute(mCouponApi.shopCouponStop(String.valueOf(couponId)), new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseBean) {
                if (baseBean.isSuccess()) {
                    // Event type 6 makes refreshList in each subscribed fragment reload page 1,
                    // this one included.
                    EventBus.getDefault().post(ProfileBus.getInstance(6));
                    ToastUtils.showShort("已结束发放");
                } else {
                    ToastUtils.showShort(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                ToastUtils.showShort(baseError.getMessage());
            }
        });
    }

    /**
     * 增发页面
     */
    private void reissueFragmentAct(int couponId, int number) {
        // Shown through the activity's fragment manager under a fixed tag.
        ReissueFragment reissueFragment = ReissueFragment.getInstance(couponId, number);
        reissueFragment.show(requireActivity().getSupportFragmentManager(), "ReissueFragment");
    }

    /**
     * Loads page mPage. Page 1 replaces the list and later pages append. A later page that fails
     * rolls mPage back, so the load-more footer's retry asks for it again.
     */
    private void initData() {
        HttpLauncher.execute(mCouponApi.shopCouponList(mEffective, mPage),
                new HttpObserver<BaseBean<ResultList<CouponBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<CouponBean>> response) {
                        // The status view is updated from the raw response before the success
                        // check. The refresh spinner is then stopped whatever the outcome.
                        mLoadStatus.showWithConvertor(response);
                        mBinding.refreshLayout.finishRefresh();
                        if (response.isSuccess() && response.getData() != null && response.getData().getData() != null) {
                            if (mPage == 1) {
                                mAdapter.setNewData(response.getData().getData());
                            } else {
                                mAdapter.addData(response.getData().getData());
                            }
                            // With totalPage 3, pages 1 and 2 call loadMoreComplete, and page 3
                            // calls loadMoreEnd, which stops further load-more.
                            if (mPage >= response.getData().getTotalPage()) {
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                mAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            ToastUtils.showShort(response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(BaseError baseError) {
                        mBinding.refreshLayout.finishRefresh();
                        // A failure on the first page switches the whole view to the failure
                        // state, whose reload starts over.
                        if (mPage == 1) {
                            mLoadStatus.showFailureState(baseError);
                        } else {
                            // Example: page 3 fails, mPage drops back to 2, and the retry
                            // increments it to 3 again.
                            mPage--;
                            mAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        ToastUtils.showShort(baseError.getMessage());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(ProfileBus event) {
        // Only type 6 triggers a reload, and it restarts from page 1.
        if (event.getEventType() == 6) {
            mPage = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for a subscriber that is no longer registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
