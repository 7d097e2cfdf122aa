/*
 * Shows a paged list of the user's coupons for one status, which is given through the fragment
 * arguments. onCreateView sets up the API, the adapter and the listeners, then requests page 1.
 * Refresh, retry and load-more all change the shared mPage and call initDataList. The response
 * callback reads mPage to decide whether to replace or append rows and whether more pages remain.
 * A failed load-more moves mPage back one page.
 */
package com.mirero.jade.ecbase.coupon.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.coupon.model.CouponBean;
import com.mirero.jade.ecbase.coupon.presenter.CouponApi;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.recyclerview.MarginItemDecoration;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public class CouponListFragment extends BaseFragment {
    private CouponAdapter mAdapter;
    /**
     * One-based page of the request in flight. Listeners change it before a request, and the
     * callback reads it to choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * Last page number as reported by the most recent successful response.
     */
    private int mMaxPage = 1;
    private int mPageSize = 10;
    private UiFragmentRefreshRecyclerBinding mBinding;
    private CouponApi mApi;
    public static final String COUPON_STATUS = "couponStatus";
    private int mStatus;
    private LoadStatus mLoadStatus;

    /**
     * Status goes into the arguments and is read back in onCreateView before the first request.
     */
    public static CouponListFragment getInstance(int status) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater);
        // Without arguments no API, adapter or load status is created and nothing is requested, so
        // the returned view stays empty.
        if (getArguments() != null) {
            mApi = RetrofitManager.getInstance().create(CouponApi.class);
            initAdapter();
            // The status must be set before initDataList because the request is built from it. The
            // adapter must exist first because the callback uses mAdapter and mLoadStatus.
            mStatus = getArguments().getInt(COUPON_STATUS);
            initDataList();
        }
        return mBinding.getRoot();
    }

    private void initAdapter() {
        // The refresh layout's own load-more is turned off; paging runs through the adapter's
        // load-more module instead.
        mBinding.refreshLayout.setEnableLoadMore(false);
        // Show type 1: each row shows its action label and no checkbox.
        mAdapter = new CouponAdapter(1);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.addItemDecoration(new MarginItemDecoration(0, 12, 0, 0, false));
        mAdapter.addChildClickViewIds(R.id.watchCouponView);
        // Flips only the tapped bean's expanded flag and rebinds just that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.watchCouponView) {
                CouponBean item = mAdapter.getData().get(position);
                item.setVisible(!item.isVisible());
                mAdapter.notifyItemChanged(position);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            // Going back to page 1 makes the response replace the list rather than append to it.
            mPage = 1;
            initDataList();
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is bumped before the request; on failure it is rolled back, so the next
            // load-more retries the same page.
            mPage++;
            initDataList();
        });

        // Load status wraps the refresh layout. Its retry action shows the progress state and
        // reloads from page 1.
        mLoadStatus = new LoadStatus(mBinding.refreshLayout, true, view -> {
            mLoadStatus.showState(ProgressCallback.class);
            mPage = 1;
            initDataList();
        });

    }

    private void initDataList() {
        // The page, page size and status are read when the call is made, so the request reflects
        // whatever page the listener just set.
        HttpLauncher.execute(mApi.myCoupon(mPage, mPageSize, mStatus), new HttpObserver<BaseBean<ResultList<CouponBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<CouponBean>> bean) {
                mBinding.refreshLayout.finishRefresh();
                // The state view is updated from the whole response before its data is looked at.
                mLoadStatus.showWithConvertor(bean);

                if (bean.isSuccess()) {
                    if (bean.getData() != null && bean.getData().getData() != null) {
                        //设置数据
                        if (mPage == 1) {
                            // Page 1 replaces the rows, and any later page is appended.
                            mAdapter.setNewData(bean.getData().getData());
                        } else {
                            mAdapter.addData(bean.getData().getData());
                        }
                        mMaxPage = bean.getData().getTotalPage();
                        // For example, with 3 total pages, finishing page 2 calls loadMoreComplete
                        // so another load can start, and finishing page 3 calls loadMoreEnd so
                        // paging stops.
                        if (mPage < mMaxPage) {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        // Returning here skips the rollback below, which is only for responses
                        // without usable data.
                        return;
                    }
                }
                // This is reached when the response is unsuccessful or carries no list. On page 1
                // there is no earlier page to return to, and the refresh has already been finished
                // above.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // The error message is shown as a toast, and the refresh indicator is stopped for
                // both refresh and load-more failures.
                ToastUtils.showShort(e.getMessage());
                mBinding.refreshLayout.finishRefresh();
                // A failed load-more is marked failed, so the user taps the footer to retry the
                // same page; completing would let it reload at once, again and again.
                if (mPage > 1) {
                    mPage--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }
}
