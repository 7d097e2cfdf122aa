/*
 * Shows one pageable list of a seller's auction products for a single status passed in through
 * fragment arguments. initView reads those arguments and hands the status and a LoadStatus to
 * AuctionProductManagerPresenter. It also wires the adapter's button callbacks, pull-to-refresh
 * and load-more to the presenter, and initData starts the first load. The presenter answers
 * through the Contract.View methods: onLoadFirst replaces the rows, onLoadMore appends them,
 * onLoadingError shows the failure view, and a successful delete or offline reloads the first
 * page. Refresh, delete and offline also post a RefreshEvent on the default EventBus.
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
import com.mirero.jade.core.mvp.BaseMvpFragment;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.databinding.SellerGoodsmanagerListBinding;
import com.mirero.jade.seller.productmanager.model.AuctionProductBean;
import com.mirero.jade.seller.productmanager.presenter.AuctionProductManagerContract;
import com.mirero.jade.seller.productmanager.presenter.AuctionProductManagerPresenter;
import com.mirero.jade.service.seller.OpenGoodDetailService;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import org.greenrobot.eventbus.EventBus;

public class AuctionProductManagerListFragment extends BaseMvpFragment<AuctionProductManagerPresenter, SellerGoodsmanagerListBinding>
        implements AuctionProductManagerContract.View {
    /**
     * Argument keys shared by getInstances and initView; if the two used different strings,
     * initView would read 0.
     */
    private static final String KEY_PRODUCT_TYPE = "product_type";
    private static final String KEY_PRODUCT_STATUS = "product_status";

    private SellerGoodsmanagerListBinding mBinding;
    private AuctionProductManagerAdapter mAdapter;
    private LoadStatus mLoadStatus;

    private int mProductType;
    private int mProductStatus;

    /**
     * Stores type and status in the arguments Bundle rather than in fields, so the values survive
     * the system recreating the fragment through its no-argument constructor.
     */
    public static AuctionProductManagerListFragment getInstances(int productType, int productStatus) {
        AuctionProductManagerListFragment fragment = new AuctionProductManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PRODUCT_TYPE, productType);
        bundle.putInt(KEY_PRODUCT_STATUS, productStatus);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ViewBinding getLayoutBinding() {
        // Keeps the inflated binding in mBinding, which the rest of the fragment uses to reach the
        // recycler and the refresh layout.
        return mBinding = SellerGoodsmanagerListBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected AuctionProductManagerPresenter setPresenter() {
        return new AuctionProductManagerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, both values stay 0.
        if (bundle != null) {
            mProductType = bundle.getInt(KEY_PRODUCT_TYPE);
            mProductStatus = bundle.getInt(KEY_PRODUCT_STATUS);
        }

        // The presenter and the adapter get the same status code; the adapter decides from it
        // which price fields and buttons each row shows.
        getPresenter().setProductStatus(mProductStatus);

        mAdapter = new AuctionProductManagerAdapter(mProductStatus);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.addItemDecoration(new ProductManagerDividerItemDecoration());
        mBinding.recyclerView.setAdapter(mAdapter);

        mAdapter.setAuctionBtnClickListener(new AuctionProductManagerAdapter.AuctionBtnClickListener() {
            @Override
            public void onShareClick(AuctionProductBean auctionProductBean) {
                Toast.makeText(getContext(), "分享 未实现", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onOrderClick(AuctionProductBean auctionProductBean) {
                Toast.makeText(getContext(), "请在PC端查看", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDeleteClick(AuctionProductBean auctionProductBean) {
                // A new dialog is made on each click, so isShowing is false and show always runs;
                // the confirm lambda captures this row's bean, so the delete acts on the tapped
                // item.
                TipDialog tipDialog = new TipDialog(getContext());
                tipDialog.setDesc("确认删除？您将无法找回该商品")
                        .setCancelText("保留")
                        .setConfirmText("删除")
                        .setConfirmClickListener(v -> {
                            tipDialog.dismiss();
                            // Dismissed before the request is made; onDeleteSuccess later reloads
                            // the list.
                            getPresenter().delete(auctionProductBean);
                        })
                        .setCancelClickListener(v -> {
                            tipDialog.dismiss();
                        });
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }

            @Override
            public void onEditClick(AuctionProductBean auctionProductBean) {
                // Routes to the /seller/goodPubInfo path with the product number as its only
                // extra.
                ARouter.getInstance().build("/seller/goodPubInfo").withString("productNo", auctionProductBean.getProductNo()).navigation();

            }

            @Override
            public void onOfflineClick(AuctionProductBean auctionProductBean) {
                TipDialog tipDialog = new TipDialog(getContext());
                tipDialog.setDesc("拍卖商品下架后将进入草稿箱")
                        .setCancelText("保留")
                        .setConfirmText("下架")
                        .setConfirmClickListener(v -> {
                            tipDialog.dismiss();
                            // Same flow as delete: a fresh dialog per click, the captured bean
                            // goes to the presenter, and onOfflineSuccess reloads the list.
                            getPresenter().offline(auctionProductBean);
                        })
                        .setCancelClickListener(v -> {
                            tipDialog.dismiss();
                        });
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            }

            @Override
            public void onProductClick(AuctionProductBean auctionProductBean) {
                // With ARouter, navigation() on a service path returns the provider instance, cast
                // here to OpenGoodDetailService; the product is opened by its number with the type
                // string auctionProduct.
                OpenGoodDetailService openGoodDetailService = (OpenGoodDetailService) ARouter.getInstance().build("/module_profile/openGoodDetail")
                        .navigation();
                openGoodDetailService.openGoodDetail(auctionProductBean.getProductNo(), "auctionProduct", false);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadFirst();
                // Also posts a RefreshEvent on the default EventBus, so any registered subscriber
                // can refresh together with this list.
                EventBus.getDefault().post(new RefreshEvent());
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPresenter().loadMore();
            }
        });

        // Wraps the recycler view; its retry action reloads the first page.
        mLoadStatus = new LoadStatus(mBinding.recyclerView, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getPresenter().loadFirst();
            }
        });

        // Has to happen before any load can fail, because onLoadingError uses mLoadStatus without
        // a null check.
        getPresenter().setLoadStatus(mLoadStatus);

    }


    @Override
    protected void initData() {
        getPresenter().loadFirst();
    }

    @Override
    public void onLoadFirst(ResultList<AuctionProductBean> auctionProductBeanResultList) {
        mBinding.refreshLayout.finishRefresh();
        // Replaces all rows with the first page, so a refresh drops the rows appended by earlier
        // load-more calls.
        mAdapter.setNewData(auctionProductBeanResultList.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(ResultList<AuctionProductBean> auctionProductBeanResultList) {
        // A null or empty page ends paging: the footer switches to its no-more-data state and
        // nothing is appended. Otherwise the page goes after the existing rows.
        if (auctionProductBeanResultList.getData() == null || auctionProductBeanResultList.getData().isEmpty()) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mBinding.refreshLayout.finishLoadMore();
            mAdapter.addData(auctionProductBeanResultList.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        // Errors from both first loads and load-more go to the failure view. The refresh
        // indicators are finished here as well.
        mBinding.refreshLayout.finishRefresh(false);
        mBinding.refreshLayout.finishLoadMore(false);
        // Retrying from the failure view goes through the reload listener set in initView, which
        // calls loadFirst.
        mLoadStatus.showFailureState(error);
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_LONG).show();
        // The whole first page is reloaded instead of removing the row locally, and other
        // subscribers are told through a RefreshEvent.
        getPresenter().loadFirst();
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onOfflineSuccess() {
        Toast.makeText(getContext(), "下架成功", Toast.LENGTH_LONG).show();
        getPresenter().loadFirst();
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
