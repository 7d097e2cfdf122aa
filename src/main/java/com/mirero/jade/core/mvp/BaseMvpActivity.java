/*
 * The onCreateInit override fixes the start order. The content view comes from the binding first,
 * then the presenter is created and attached, then initView and initData run, so initData can
 * already use the presenter. onDestroy detaches the presenter. The status-bar colour hook is
 * routed through setImmersionBarColor, so subclasses override that method.
 */
package com.mirero.jade.core.mvp;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.mirero.jade.core.base.BaseActivity;

/**
 * Activity of the MVP screens: sets the content from getLayoutBinding(), creates the presenter
 * from setPresenter() and attaches itself as its view, then runs initView and initData.
 *
 * @param <P>  the presenter
 * @param <VB> the screen's view binding
 */
public abstract class BaseMvpActivity<P extends BasePresenter, VB extends ViewBinding> extends BaseActivity
        implements BaseContract.IView {

    private P mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        // The content view is set first so that initView can reach the inflated views.
        setContentView(getLayoutBinding().getRoot());
        mPresenter = setPresenter();
        // A null presenter is allowed; getPresenter then returns null for the whole life of the
        // screen.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(savedInstanceState);
        initData();
    }

    protected abstract ViewBinding getLayoutBinding();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract P setPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * Status bar colour of the MVP screens; setImmerseColor() returns it.
     */
    protected String setImmersionBarColor() {
        return "#FFFFFF";
    }

    @Override
    protected String setImmerseColor() {
        return setImmersionBarColor();
    }

    @Override
    public void showProgress() {
        // Maps the presenter-facing IView calls onto BaseActivity's loading helpers.
        showLoading();
    }

    @Override
    public void dismissProgress() {
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs; a screen without a presenter
        // skips this step.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
