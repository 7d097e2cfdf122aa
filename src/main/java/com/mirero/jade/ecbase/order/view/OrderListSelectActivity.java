/*
 * Shows a paged list of shop orders backed by OrderListSelectPresenter, which keeps the page
 * counter itself and is driven through loadFirst and loadMore. initView wires the parts together:
 * a LoadStatus around the swipe layout, pull-to-refresh calling loadFirst, and the adapter's
 * load-more module calling loadMore. The presenter reports through the four success and error
 * callbacks. These fill the list and compare getCurrentPage with the response's total page count
 * to decide whether more pages remain.
 */
package com.mirero.jade.ecbase.order.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.ecbase.databinding.OrderListSelectActivityBinding;
import com.mirero.jade.ecbase.order.model.OrderListBean;
import com.mirero.jade.ecbase.order.presenter.OrderListSelectContract;
import com.mirero.jade.ecbase.order.presenter.OrderListSelectPresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public class OrderListSelectActivity extends BaseMvpActivity<OrderListSelectPresenter, OrderListSelectActivityBinding> implements OrderListSelectContract.View {

    private OrderListSelectActivityBinding mBinding;

    private OrderShopAdapter mAdapter;

    private LoadStatus mLoadStatus;

    @Override
    public ViewBinding getLayoutBinding() {
        mBinding = OrderListSelectActivityBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    public OrderListSelectPresenter setPresenter() {
        return new OrderListSelectPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The callback given to LoadStatus first switches to the progress state, then restarts
        // from the first page.
        mLoadStatus = new LoadStatus(mBinding.swipeRefreshLayout, true, (view) -> {
            mLoadStatus.showState(ProgressCallback.class);
            getPresenter().loadFirst();
        });
        if (mBinding != null) {
            mAdapter = new OrderShopAdapter();
            if (mAdapter.getLoadMoreModule() != null) {
                //上拉加载自动滚动开关
                mAdapter.getLoadMoreModule().setAutoLoadMore(true);
                //第一页不多不会影响加载更多的显示
                mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
                mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                    getPresenter().loadMore();
                });
            }
            mBinding.swipeRefreshLayout.setOnRefreshListener((refreshLayout) -> getPresenter().loadFirst());
            // The swipe layout handles only pull-to-refresh; paging is left to the adapter's
            // load-more module.
            mBinding.swipeRefreshLayout.setEnableLoadMore(false);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void initData() {
        getPresenter().loadFirst();
    }

    @Override
    public void onLoadFirstSuccess(BaseBean<OrderListBean> data) {
        // The whole response goes to LoadStatus before the list itself is updated.
        mLoadStatus.showWithConvertor(data);
        if (mBinding != null) {
            mBinding.swipeRefreshLayout.finishRefresh();
        }
        // A response without data leaves the previous rows in place.
        if (mAdapter != null && data.getData() != null) {
            mAdapter.setNewData(data.getData().getData());
        }
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null && data.getData() != null) {
            // Equal page numbers end paging; for example, page 1 of a one-page result shows the
            // end footer at once.
            if (getPresenter().getCurrentPage() == data.getData().getTotalPage()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(BaseBean<OrderListBean> data) {
        if (mAdapter != null && data.getData() != null && data.getData().getData() != null) {
            mAdapter.addData(data.getData().getData());
        }
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null && data.getData() != null) {
            // Uses >= so that a current page past the total, for example 4 of 3, also ends paging.
            if (getPresenter().getCurrentPage() >= data.getData().getTotalPage()) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadFirstError(BaseError baseError) {
        // The retry page replaces the list; the load more state is not reset here.
        if (mBinding != null) {
            mBinding.swipeRefreshLayout.finishRefresh();
        }
        mLoadStatus.showFailureState(baseError);
        // The toast is skipped when there is no error or no message.
        if (baseError != null && baseError.getMessage() != null) {
            ToastUtils.showShort(baseError.getMessage());
        }
    }

    @Override
    public void onLoadMoreError(BaseError baseError) {
        if (mAdapter != null && mAdapter.getLoadMoreModule() != null) {
            // Marks the footer as failed and keeps the rows already loaded.
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        if (baseError != null && baseError.getMessage() != null) {
            ToastUtils.showShort(baseError.getMessage());
        }

    }

    @Override
    public String setImmerseColor() {
        return "#FFFFFF";
    }
}
