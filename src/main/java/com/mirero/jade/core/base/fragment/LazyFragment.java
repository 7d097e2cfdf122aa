/*
 * Defers building a fragment's content until setUserVisibleHint reports it visible. onCreateView
 * always returns a fresh empty FrameLayout and fills it at once only when lazy loading is off or
 * the fragment is already visible. Otherwise setUserVisibleHint fills it later, but only once
 * onActivityCreated has set canInit. isInit marks that content exists for the current view, and
 * isStart records whether onFragmentStartLazy was called without a matching onFragmentStopLazy.
 * The final lifecycle overrides forward to the Lazy hooks only after content exists, and
 * onDestroyView resets the flags so a recreated view goes through the same path.
 */
package com.mirero.jade.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * 懒加载的Fragment实现
 */
public abstract class LazyFragment extends BaseFragment {

    /**
     * 是否是懒加载
     */
    private boolean isLazyLoad = true;
    /**
     * True once onCreateViewLazy has run for the current view; onDestroyView resets it.
     */
    private boolean isInit = false;

    /**
     * 在执行onActivityCreated之后再执行初始化操作，解决在它之前执行而导致空指针的问题
     */
    private boolean canInit = false;

    /**
     * Kept with savedInstanceState so setUserVisibleHint can build the content later with the same
     * arguments onCreateView received.
     */
    private LayoutInflater inflater;
    private Bundle savedInstanceState;
    /**
     * 懒加载内容的外层容器
     */
    private FrameLayout container;

    private final static int VISIBLE_STATE_NOTSET = -1;
    private final static int VISIBLE_STATE_GONE = 0;
    private final static int VISIBLE_STATE_VISIABLE = 1;

    /**
     * Stays NOTSET until setUserVisibleHint is called; until then isVisibleToUser falls back to
     * getUserVisibleHint.
     */
    private int isVisibleToUserState = VISIBLE_STATE_NOTSET;//-1表示 VISIBLE状态未设置
    /**
     * Guards against repeated start or stop calls when both setUserVisibleHint and onStart/onStop
     * fire for the same change.
     */
    private boolean isStart = false;//onFragmentStart状态未设置

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.i("onCreateView :");
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        this.container = new FrameLayout(requireContext());
        boolean isVisibleToUser = isVisibleToUser();
        View contentView = null;
        // isLazyLoad keeps its initial true in this class, so the else branch is reached only if
        // that value is changed.
        if (isLazyLoad) {
            // Builds now only if already visible and not yet built; the content is inflated into
            // the FrameLayout holder, not the parent container.
            if (isVisibleToUser && !isInit) {
                isInit = true;
                contentView = onCreateViewLazy(inflater, this.container, savedInstanceState);
            }
        } else {
            isInit = true;
            contentView = onCreateViewLazy(inflater, this.container, savedInstanceState);
        }

        // A null result leaves the holder empty but still returned, so the fragment always has a
        // view.
        if (contentView != null) this.container.addView(contentView);
        return this.container;
    }

    private boolean isVisibleToUser() {
        boolean isVisibleToUser = false;
        if (isVisibleToUserState == VISIBLE_STATE_NOTSET) {//状态未设置过
            isVisibleToUser = getUserVisibleHint();
        } else {//状态设置过
            isVisibleToUser = isVisibleToUserState == VISIBLE_STATE_VISIABLE;
        }
        return isVisibleToUser;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here only if onCreateView already built the content. Setting canInit
        // afterwards lets setUserVisibleHint build content from now on, which also ensures
        // inflater and container are set by then.
        if (isVisibleToUser() && isInit) initView();
        canInit = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisibleToUserState = isVisibleToUser ? VISIBLE_STATE_VISIABLE : VISIBLE_STATE_GONE;
        Timber.i("setUserVisibleHint :" + isVisibleToUser + ",fragment=" + this);
        // This is the lazy path. It builds and initialises the content the first time the fragment
        // becomes visible, but only after onActivityCreated. On this path onFragmentStartLazy is
        // called here only.
        if (isVisibleToUser && !isInit && canInit) {
            isInit = true;
            View contentView = onCreateViewLazy(inflater, container, savedInstanceState);
            if (contentView != null) container.addView(contentView);
            initView();
            isStart = true;
            onFragmentStartLazy();
        } else if (isInit) {
            if (isVisibleToUser) {
                isStart = true;
                onFragmentStartLazy();
            } else {
                isStart = false;
                onFragmentStopLazy();
            }

        }
    }

    @Deprecated
    @Override
    public final void onStart() {
        // super is BaseFragment.onStart; final forces subclasses onto onFragmentStartLazy.
        super.onStart();
        // Starts only with built, visible content. The isStart check skips the call if
        // setUserVisibleHint already started it.
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Deprecated
    @Override
    public final void onStop() {
        // super is BaseFragment.onStop, so view-duration reporting still runs before the lazy
        // stop.
        super.onStop();
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Deprecated
    @Override
    public final void onResume() {
        // BaseFragment.onResume runs first and resets the view timer. onResumeLazy is skipped
        // while content is unbuilt.
        super.onResume();
        if (isInit) onResumeLazy();
    }

    @Deprecated
    @Override
    public final void onPause() {
        super.onPause();
        if (isInit) onPauseLazy();
    }

    @Deprecated
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("onDestroyView :fragment=" + toString());
        // The destroy hook fires only if content was built. The reset flags make the next
        // onCreateView decide afresh, and canInit stays false until onActivityCreated runs again.
        if (isInit) onDestroyViewLazy();
        isInit = false;
        canInit = false;
    }

    /**
     * 懒加载的view,保留原生fragment生命周期的各个回调方法
     *
     * @param inflater           用于填充布局
     * @param container          外层容器，返回的 view 会被添加到其中
     * @param savedInstanceState 保存的状态
     * @return 懒加载创建的 view，可为空
     */
    protected abstract View onCreateViewLazy(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called once per built content, after onCreateViewLazy and only once onActivityCreated has
     * run, either there or from setUserVisibleHint.
     */
    protected abstract void initView();

    /**
     * 停止/隐藏该Fragment
     */
    protected void onFragmentStopLazy() {

    }

    /**
     * 开始/显示该Fragment
     */
    protected void onFragmentStartLazy() {

    }

    /**
     * Empty default; called from onDestroyView only when content had been built.
     */
    protected void onDestroyViewLazy() {

    }

    protected void onResumeLazy() {

    }

    protected void onPauseLazy() {

    }


}
