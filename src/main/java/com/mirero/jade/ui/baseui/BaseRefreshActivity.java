/*
 * Builds a refreshable list screen in a fixed order. onCreateInit inflates the layout and sets the
 * back button. onCreate then builds the status layout, the subclass adapter and a
 * RefreshListLoader, calls initView and requests page 1. The loader writes the page it is about to
 * fetch into mPage before calling getRequestObservable, so subclasses read mPage there instead of
 * taking a parameter. onReload, reached from the status views, shows progress and starts again
 * from page 1.
 */
package com.mirero.jade.ui.baseui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.ui.databinding.UiActivityRefreshRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import io.reactivex.Observable;

/**
 * A titled screen with one paged list: pull to refresh loads page 1, pulling up loads the next
 * page. Subclasses give the adapter and the request for the page in mPage; the loading, empty and
 * error states cover the list and keep the title bar.
 */
public abstract class BaseRefreshActivity<T, VH extends BaseViewHolder> extends BaseUiActivity {

    protected UiActivityRefreshRecyclerBinding mBinding;
    protected BaseQuickAdapter<T, VH> mAdapter;
    protected int mPage = 1;

    private RefreshListLoader<T> mLoader;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = UiActivityRefreshRecyclerBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must already be set here, so onCreateInit has to have run inside
        // super.onCreate. Only refreshLayout is wrapped, which keeps the title bar visible in
        // every state; mLoadStatus itself belongs to the base class.
        mLoadStatus = new LoadStatus(mBinding.refreshLayout, true, this);
        mAdapter = getAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(mAdapter);
        mLoader = new RefreshListLoader<T>(mBinding.refreshLayout, mAdapter, mLoadStatus, this) {
            @Override
            Observable<BaseBean<ResultList<T>>> request(int page) {
                // Set before the request is built. On a failed load-more, mPage keeps the failed
                // number while the loader's own counter does not move; e.g. after page 3 fails,
                // mPage is 3, and the next pull-up asks for 3 again.
                mPage = page;
                return getRequestObservable();
            }
        };
        initView();
        // The first page is requested only after initView, so anything initView sets up is in
        // place for getRequestObservable.
        mLoader.refresh();
    }

    /**
     * The status layout is put around the list in onCreate, so the base one over the whole
     * screen is not made.
     */
    @Override
    protected boolean isLoadState() {
        return false;
    }

    @Override
    public void onReload(View v) {
        mLoadStatus.showState(ProgressCallback.class);
        mLoader.refresh();
    }

    public UiActivityRefreshRecyclerBinding getMBinding() {
        return mBinding;
    }

    public int getMPage() {
        return mPage;
    }

    /**
     * Called after the adapter is set and before the first page is requested.
     */
    public abstract void initView();

    public abstract BaseQuickAdapter<T, VH> getAdapter();

    /**
     * The request for the page in mPage.
     */
    public abstract Observable<BaseBean<ResultList<T>>> getRequestObservable();
}
