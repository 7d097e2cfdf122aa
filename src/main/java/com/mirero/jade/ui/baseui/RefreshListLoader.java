/*
 * Runs the page requests for a list and turns each answer into list and status changes.
 * Pull-to-refresh loads page 1, and load-more asks for the page after the last one that loaded. An
 * answer with a bad code or no data shows an error state on page 1, or a toast on later pages. A
 * good page 1 replaces the adapter data, a later page is appended, and the refresh layout is told
 * whether more pages remain. A failed request shows the failure state only when page 1 fails on an
 * empty list; otherwise it toasts and the rows stay.
 */
package com.mirero.jade.ui.baseui;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.widget.YztRefreshLayout;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.List;

import io.reactivex.Observable;

/**
 * The paging shared by BaseRefreshActivity and BaseRefreshFragment: page 1 replaces the list and
 * sets the loading/empty/error state, later pages are appended until the last page.
 */
abstract class RefreshListLoader<T> {

    private final YztRefreshLayout mRefreshLayout;
    private final BaseQuickAdapter<T, ?> mAdapter;
    private final LoadStatus mLoadStatus;
    private final LifecycleOwner mOwner;
    /**
     * Last page that loaded successfully; because load-more asks for mPage + 1, a failed page is
     * asked for again on the next pull.
     */
    private int mPage = 1;

    RefreshListLoader(YztRefreshLayout refreshLayout, BaseQuickAdapter<T, ?> adapter,
                      LoadStatus loadStatus, LifecycleOwner owner) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mLoadStatus = loadStatus;
        mOwner = owner;
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setOnLoadMoreListener(layout -> load(mPage + 1));
    }

    /**
     * The request for the given page (1-based).
     */
    abstract Observable<BaseBean<ResultList<T>>> request(int page);

    void refresh() {
        load(1);
    }

    private void load(final int page) {
        HttpLauncher.execute(request(page), mOwner, new HttpObserver<BaseBean<ResultList<T>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<T>> bean) {
                // Called for load-more answers as well; it ends the refresh spinner either way.
                mRefreshLayout.finishRefresh();
                if (bean.getErrorCode() != LoadStatus.SUCCESS_CODE || bean.getData() == null) {
                    if (page == 1) {
                        mLoadStatus.showWithConvertor(bean);
                    } else {
                        mRefreshLayout.finishLoadMore(false);
                        ToastUtils.showShort(bean.getErrorMsg());
                    }
                    return;
                }
                // Advanced only on a good answer, so errors never skip a page.
                mPage = page;
                List<T> list = bean.getData().getData();
                if (page == 1) {
                    mAdapter.setNewData(list);
                    mLoadStatus.showWithConvertor(bean);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                // Example: totalPage 3 with page 3 loaded ends paging; an empty or null list ends
                // it whatever totalPage says.
                if (list == null || list.isEmpty() || page >= bean.getData().getTotalPage()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                    // Clears a no-more-data mark left by an earlier end of paging, so a refresh
                    // that finds more pages lets load-more work again.
                    mRefreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void onFailure(BaseError baseError) {
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(false);
                // Both spinners are stopped above because the same handler serves refresh and
                // load-more. A failed refresh over rows already shown keeps them and only toasts.
                if (page == 1 && mAdapter.getData().isEmpty()) {
                    mLoadStatus.showFailureState(baseError);
                } else {
                    ToastUtils.showShort(baseError.getMessage());
                }
            }
        });
    }
}
