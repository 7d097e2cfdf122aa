/*
 * Shows a paged list of shop orders for one search type, with data from OrderListPresenter.
 * initView reads the search type from the arguments and sets up the RecyclerView adapter,
 * pull-to-refresh and load-more. initData then asks the presenter for page mPage, and the
 * presenter answers through onOrderList or onLoadingError. mPage and mMaxPage hold the shared
 * paging state. Refresh, the retry button and EcBaseEvent types 2 and 3 restart at page 1, while
 * load-more moves forward one page at a time and steps back when that page fails. The fragment
 * registers on the default EventBus in initView and unregisters in onDestroy.
 */
package com.mirero.jade.ecbase.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.core.mvp.BaseMvpFragment;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.OrderFragmentListBinding;
import com.mirero.jade.ecbase.order.adapter.OrderShopAdapter;
import com.mirero.jade.ecbase.order.bean.OrderListBean;
import com.mirero.jade.ecbase.order.presenter.OrderListPresenter;
import com.mirero.jade.ecbase.order.presenter.contract.OrderListContract;
import com.mirero.jade.ecbase.utils.EcBaseEvent;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.service.ecbase.EcBaseRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter, OrderFragmentListBinding>
        implements OrderListContract.View {

    /**
     * Argument key: getInstance stores the search type under it and initView reads it back.
     */
    public static final String SEARCH_TYPE = "searchType";

    private OrderFragmentListBinding mBinding;
    private OrderShopAdapter mShopAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private String mSearchType;
    /**
     * The 1-based page last requested. mMaxPage is the total page count from the last successful
     * response, so load-more stops once mPage reaches it.
     */
    private int mPage = 1;
    private int mMaxPage = 1;

    /**
     * The search type travels in the argument bundle rather than a field, so it is still there
     * when initView reads it.
     */
    public static OrderListFragment getInstance(String searchType) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_TYPE, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // refreshList only receives events between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mSearchType stays null and is passed as null to the presenter.
            mSearchType = bundle.getString(SEARCH_TYPE);
        }

        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initLoadMore dereferences mShopAdapter at once, so initAdapter has to create it first.
        initAdapter();
        initRefreshLayout();
        initLoadMore();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }

    private void refresh() {
        // Clears the rows and disables load-more so no later-page request can start while page 1
        // reloads. onOrderList or a new page enables it again.
        mShopAdapter.setNewData(null);
        mShopAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPage = 1;
        initData();
    }

    private void initLoadMore() {
        mShopAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            Timber.d("OrderFragment" + mPage + "AA" + mMaxPage);
            // Example: with mPage 2 and mMaxPage 3, reaching the list end requests page 3. At 3 of
            // 3 the module is told there is no more data.
            if (mPage < mMaxPage) {
                mPage = mPage + 1;
                initData();
            } else {
                mShopAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        mShopAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire when the first page is too short to fill the screen.
        mShopAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initAdapter() {
        // An existing adapter is reused rather than replaced, then attached to the current
        // RecyclerView.
        if (mShopAdapter == null) {
            mShopAdapter = new OrderShopAdapter();
        }
        mBinding.recyclerView.setAdapter(mShopAdapter);

        mShopAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data list directly to find the order to open.
            EcBaseRouter.launchOrderDetailActivity(mShopAdapter.getData().get(position).getOrderId());
        });
    }

    @Override
    protected ViewBinding getLayoutBinding() {
        // The field kept here is the binding that initView and the empty and error views read.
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
    public void onOrderList(OrderListBean orderListBean, String msg) {
        // Stops the refresh spinner and re-enables the load-more that refresh disabled.
        mSwipeRefreshLayout.setRefreshing(false);
        mShopAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // A null order list counts as a failed response. Paging state is left unchanged and only
        // msg is shown.
        if (orderListBean.getShopOrders() != null) {
            mMaxPage = orderListBean.getTotalPage();
            // The empty view is only set when page 1 comes back empty. Rows from later pages are
            // appended instead of replacing the list.
            if (mPage == 1 && orderListBean.getShopOrders().size() == 0) {
                mShopAdapter.setEmptyView(getEmptyDataView());
            }
            if (mPage == 1) {
                mShopAdapter.setNewData(orderListBean.getShopOrders());
            } else {
                mShopAdapter.addData(orderListBean.getShopOrders());
            }
            // Example: totalPage 1 on page 1 ends load-more at once. totalPage 3 on page 1 marks
            // loading complete, so scrolling can request page 2.
            if (mPage == mMaxPage) {
                mShopAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mShopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(error.getMessage());
        // The network-error view with retry is shown only when the first page fails; any other
        // failure shows a toast, and a failed later page is marked failed so it can be retried.
        if (HttpCode.NETWORK_ERROR.getCode() == error.getCode() && mPage == 1) {
            mShopAdapter.setEmptyView(getNetWorkErrView());
        } else {
            ToastUtils.showShort(error.getMessage());
        }
        // Rolls mPage back to the last page that loaded, so the next load-more retries the same
        // page. Page 1 has nothing to roll back.
        if (mPage > 1) {
            mPage = mPage - 1;
            mShopAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    private View getEmptyDataView() {
        // The RecyclerView is passed only for layout params. The view is not attached here; the
        // adapter places it.
        View emptyView = getLayoutInflater().inflate(R.layout.order_empty_view, mBinding.recyclerView, false);
        View rootView = emptyView.findViewById(R.id.rootView);
        rootView.setBackgroundColor(getActivity().getResources().getColor(R.color.color_f5f5f7));
        return emptyView;
    }

    private View getNetWorkErrView() {
        View netWorkErrView = getLayoutInflater().inflate(R.layout.ui_no_network, mBinding.recyclerView, false);
        // Retry restarts at page 1. This view is only set when page 1 failed.
        netWorkErrView.findViewById(R.id.refreshRetryTv).setOnClickListener(v -> {
            mPage = 1;
            initData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return netWorkErrView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(EcBaseEvent event) {
        int eventType = event.getEventType();
        // Only event types 2 and 3 trigger a full reload from page 1. Other types are ignored.
        if (eventType == 2 || eventType == 3) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
