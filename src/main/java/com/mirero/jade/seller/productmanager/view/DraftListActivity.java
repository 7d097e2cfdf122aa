/*
 * Lists a seller's draft products in a pageable list, with pull-to-refresh and load-more driven by
 * DraftListPresenter. initView sets up the recycler, the refresh callbacks and the adapter's
 * delete and edit actions. initData creates the LoadStatus, gives it to the presenter and starts
 * the first load. Results come back through DraftListContract.View: the first page replaces the
 * rows, later pages are appended, errors show the failure view and a successful delete reloads
 * from the first page.
 */
package com.mirero.jade.seller.productmanager.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.mvp.BaseMvpActivity;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerDraftListActivityBinding;
import com.mirero.jade.seller.productmanager.model.DraftProductBean;
import com.mirero.jade.seller.productmanager.presenter.DraftListContract;
import com.mirero.jade.seller.productmanager.presenter.DraftListPresenter;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

public class DraftListActivity extends BaseMvpActivity<DraftListPresenter, SellerDraftListActivityBinding> implements DraftListContract.View {
    private SellerDraftListActivityBinding mBinding;
    private DraftListAdapter mAdapter;
    private LoadStatus mLoadStatus;
    /**
     * Delete confirmation, built on the first delete click and reused for every later one.
     */
    private TipDialog mTipDialog;
    // Item the reused delete dialog currently acts on
    private DraftProductBean mPendingDeleteBean;

    @Override
    protected ViewBinding getLayoutBinding() {
        return mBinding = SellerDraftListActivityBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mAdapter = new DraftListAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new ProductManagerDividerItemDecoration());
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadFirst();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadMore();
            }
        });

        mAdapter.setDraftBtnClickListener(new DraftListAdapter.DraftBtnClickListener() {
            @Override
            public void onDeleteClick(DraftProductBean draftProductBean) {
                // Recorded before the dialog is built or shown. The confirm lambda is created only
                // once, so it reads this field when tapped instead of capturing a bean, and
                // deletes the row that was tapped last.
                mPendingDeleteBean = draftProductBean;
                if (mTipDialog == null) {
                    mTipDialog = new TipDialog(DraftListActivity.this);
                    mTipDialog.setDesc("确认删除？您将无法找回商品")
                            .setCancelText("保留")
                            .setConfirmText("删除")
                            .setConfirmClickListener(v -> {
                                mTipDialog.dismiss();
                                getPresenter().delete(mPendingDeleteBean);
                            })
                            .setCancelClickListener(v -> {
                                mTipDialog.dismiss();
                            });
                }


                // Does not show the dialog while the activity is finishing, since a dialog window
                // needs a live activity, or when the dialog is already up from an earlier tap.
                if (!isFinishing() && !mTipDialog.isShowing()) {
                    mTipDialog.show();
                }
            }

            @Override
            public void onEditClick(DraftProductBean draftProductBean) {
                // Same editor route as the auction list, keyed by the draft's product number.
                ARouter.getInstance().build("/seller/goodPubInfo").withString("productNo", draftProductBean.getProductNo()).navigation();
            }
        });
    }

    @Override
    protected void initData() {

        // Built before loadFirst below, since onLoadingError calls mLoadStatus without a null
        // check.
        mLoadStatus = new LoadStatus(mBinding.recyclerView, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getPresenter().loadFirst();
            }
        });

        getPresenter().setLoadStatus(mLoadStatus);

        getPresenter().loadFirst();
    }

    @Override
    protected DraftListPresenter setPresenter() {
        return new DraftListPresenter();
    }

    @Override
    public void onLoadFirst(ResultList<DraftProductBean> draftProductBeanResultList) {
        mBinding.refreshLayout.finishRefresh();
        mAdapter.setNewData(draftProductBeanResultList.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(ResultList<DraftProductBean> draftProductBeanResultList) {
        // A null or empty page puts the footer into its no-more-data state and appends nothing.
        if (draftProductBeanResultList.getData() == null || draftProductBeanResultList.getData().isEmpty()) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mBinding.refreshLayout.finishLoadMore();
            mAdapter.addData(draftProductBeanResultList.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Both indicators are finished as failed, since the error may come from either a refresh
        // or a load-more.
        mBinding.refreshLayout.finishRefresh(false);
        mBinding.refreshLayout.finishLoadMore(false);
        mLoadStatus.showFailureState(error);
    }

    @Override
    protected String setImmersionBarColor() {
        // Hex colour string handed to the base activity for its immersion bar.
        return "#FFFFFF";
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(this, "删除成功", Toast.LENGTH_LONG).show();
        // Reloads the first page so the deleted draft disappears; unlike the auction list, this
        // posts no RefreshEvent.
        getPresenter().loadFirst();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
