/*
 * Builds the same paged list inside a fragment. getContentView inflates the binding. onViewCreated
 * then calls initView, builds the adapter and a RefreshListLoader given the view's lifecycle
 * owner, and requests page 1. mLoadStatus is not made here but comes from the base fragment, so it
 * must exist by the time onViewCreated runs. refreshData lets the host reload from page 1 at any
 * later time.
 */
package com.mirero.jade.ui.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;

import io.reactivex.Observable;

/**
 * Fragment twin of BaseRefreshActivity: one paged list with pull to refresh and load more.
 */
public abstract class BaseRefreshFragment<T> extends BaseUiFragment {

    protected UiFragmentRefreshRecyclerBinding mBinding;
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    protected int mPage = 1;

    private RefreshListLoader<T> mLoader;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mAdapter = getAdapter();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recycler.setAdapter(mAdapter);
        // The view lifecycle owner is passed rather than the fragment, so requests follow the
        // view's lifetime, which is shorter than the fragment's.
        mLoader = new RefreshListLoader<T>(mBinding.refreshLayout, mAdapter, mLoadStatus, getViewLifecycleOwner()) {
            @Override
            Observable<BaseBean<ResultList<T>>> request(int page) {
                // Written before the request is built so getRequestObservable can read it; it
                // holds the page being asked for, even if that request later fails.
                mPage = page;
                return getRequestObservable();
            }
        };
        mLoader.refresh();
    }

    @Override
    public void onReload(View v) {
        // Shows progress at once, since the answer arrives later and page 1 replaces whatever
        // state was showing.
        mLoadStatus.showState(ProgressCallback.class);
        mLoader.refresh();
    }

    /**
     * Loads page 1 again; does nothing before the view exists.
     */
    public void refreshData() {
        if (mLoader != null) {
            mLoader.refresh();
        }
    }

    public int getMPage() {
        return mPage;
    }

    /**
     * Called before the adapter is made, so arguments injected here reach getAdapter.
     */
    public abstract void initView();

    public abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    /**
     * The request for the page in mPage.
     */
    public abstract Observable<BaseBean<ResultList<T>>> getRequestObservable();
}
