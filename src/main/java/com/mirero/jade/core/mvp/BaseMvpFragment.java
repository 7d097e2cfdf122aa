/*
 * Base fragment for MVP screens that builds its view from a subclass's binding, creates and
 * attaches a presenter, then runs the subclass's setup hooks. The fragment lifecycle fixes the
 * order. onCreateView returns the binding's root. onViewCreated attaches the presenter before
 * initView and initData, so both can call getPresenter. onDestroyView hides any loading dialog and
 * detaches the presenter before the view is torn down. One loading dialog is built per fragment
 * and shared by showProgress and dismissProgress.
 */
package com.mirero.jade.core.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirero.jade.core.base.LoadingDialog;
import com.mirero.jade.core.base.fragment.BaseFragment;

/**
 * Fragment of the MVP screens, with the same hooks as {@link BaseMvpActivity}: the view comes
 * from getLayoutBinding(), the presenter from setPresenter(), then initView and initData run.
 *
 * @param <P>  the presenter
 * @param <VB> the fragment's view binding
 */
public abstract class BaseMvpFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseFragment
        implements BaseContract.IView {

    /**
     * Null until onViewCreated runs, and stays null when setPresenter returns null.
     */
    private P mPresenter;
    private LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return getLayoutBinding().getRoot();
    }

    /**
     * Needed because P's bound is the raw BasePresenter, which makes attachView(this) an unchecked
     * call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = setPresenter();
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

    @Override
    public void showProgress() {
        // Nothing is shown for a missing or finishing activity, because its window is going away.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgress();
        if (mPresenter != null) {
            // After this, the presenter's getView and bindLifecycle return null.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
