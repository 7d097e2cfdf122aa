/*
 * Shows the order list for a single filter, loading it page by page through OrderListPresenter and
 * rendering shops with OrderShopAdapter. The filter arrives in the arguments bundle built by
 * getInstance. initData asks the presenter for mSearchType at mPage, and the presenter answers
 * through onOrderList or onLoadingError, which update mMaxPage, the adapter and the load-more
 * state. Pull-to-refresh, the network-error retry view and some EventBus events all restart from
 * page 1.
 */
package com.mirero.jade.ecbase.order.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.mvp.BaseMvpFragment;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.OrderFragmentListBinding;
import com.mirero.jade.ecbase.order.model.OrderListBean;
import com.mirero.jade.ecbase.order.model.OrderShopBean;
import com.mirero.jade.ecbase.order.presenter.OrderListContract;
import com.mirero.jade.ecbase.order.presenter.OrderListPresenter;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.service.ecbase.EcBaseRouter;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter, OrderFragmentListBinding> implements OrderListContract.View {

    public static final String SEARCH_TYPE = "searchType";

    private String mSearchType;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private OrderShopAdapter mShopAdapter;

    private OrderFragmentListBinding mBinding;

    public static OrderListFragment getInstance(String searchType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_TYPE, searchType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    /**
     * Page currently requested or last loaded, starting at 1; mMaxPage holds the total page count
     * from the latest response.
     */
    private int mPage = 1;

    private int mMaxPage = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mPage = 1;
        // Needed for refreshList, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSearchType = arguments.getString(SEARCH_TYPE);
        }
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initRefreshLayout();
        initLoadMore();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Clearing the list and switching load more off first keeps the load-more trigger quiet while
     * page 1 reloads; onOrderList switches it back on.
     */
    private void refresh() {
        mShopAdapter.setNewData(null);
        mShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPage = 1;
        initData();
    }

    private void initLoadMore() {
        mShopAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            Timber.d("OrderFragment" + mPage + "AA" + mMaxPage);
            // Advances only while pages remain: with mPage 2 and mMaxPage 3 it requests page 3,
            // and at 3 of 3 it only marks the end.
            if (mPage < mMaxPage) {
                mPage++;
                initData();
            } else {
                mShopAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        mShopAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page that does not fill the screen shows no load-more footer.
        mShopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    private void initAdapter() {
        if (mShopAdapter == null) {
            mShopAdapter = new OrderShopAdapter();
        }
        mBinding.recyclerView.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            EcBaseRouter.launchOrderDetailActivity(mShopAdapter.getData().get(position).getOrderId());
        });
    }

    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = OrderFragmentListBinding.inflate(LayoutInflater.from(getActivity()));
        return mBinding;
    }

    @Override
    protected OrderListPresenter setPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initData() {
        getPresenter().getOrderList(mSearchType, mPage);
    }

    @Override
    public void onOrderList(OrderListBean orderListBean, String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        mShopAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null data list means only the message is shown, and the paging state is left as it
        // was.
        if (orderListBean.getData() != null) {
            mMaxPage = orderListBean.getTotalPage();
            // The empty view is set only for an empty first page; an empty later page leaves the
            // rows already shown.
            if (mPage == 1 && orderListBean.getData().isEmpty()) {
                mShopAdapter.setEmptyView(getEmptyDataView());
            }
            for (int i = 0; i < orderListBean.getData().size(); i++) {
                OrderShopBean orderShopBean = orderListBean.getData().get(i);
                if (orderShopBean.getBtns() != null && !orderShopBean.getBtns().isEmpty()) {
                    // Each shop's button list is reversed in place before the adapter gets it, so
                    // OrderShopAdapter lays the buttons out in reversed order.
                    Collections.reverse(orderShopBean.getBtns());
                }
            }
            // Page 1 replaces the list, which covers refresh and retry; later pages append.
            if (mPage == 1) {
                mShopAdapter.setNewData(orderListBean.getData());
            } else {
                mShopAdapter.addData(orderListBean.getData());
            }
            // Reaching the last page, for example page 3 of 3, stops further load-more calls;
            // otherwise the footer is reset so the next scroll can load again.
            if (mPage == mMaxPage) {
                mShopAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mShopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void onLoadingError(BaseError baseError) {
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(baseError.getMessage());
        // The network-error view with its retry button is used only when the first page fails.
        if (HttpCode.NETWORK_ERROR.getCode() == baseError.getCode() && mPage == 1) {
            mShopAdapter.setEmptyView(getNetWorkErrView());
        } else {
            ToastUtils.showShort(baseError.getMessage());
        }
        // A failed later page rolls mPage back, so the next load more asks for the same page
        // again: a failure on page 3 leaves mPage at 2, and the listener then requests 3 again.
        if (mPage > 1) {
            mPage--;
            mShopAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private View getEmptyDataView() {
        View view = getLayoutInflater().inflate(R.layout.order_empty_view, mBinding.recyclerView, false);
        view.findViewById(R.id.rootView).setBackgroundColor(ContextCompat.getColor(requireActivity(), com.mirero.jade.ui.R.color.color_f5f5f7));
        return view;
    }

    private View getNetWorkErrView() {
        View view = getLayoutInflater().inflate(R.layout.ui_no_network, mBinding.recyclerView, false);
        // Retry reloads from page 1 without clearing the adapter; onOrderList then replaces the
        // data.
        view.findViewById(R.id.refreshRetryTv).setOnClickListener(view1 -> {
            mPage = 1;
            initData();
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        // Event types 2, 3 and 5 reload the list from page 1; every other type is ignored.
        switch (event.getEventType()) {
            case 2:
            case 3:
            case 5:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
