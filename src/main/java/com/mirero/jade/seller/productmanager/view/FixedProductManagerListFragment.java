/*
 * Shows one paged list of fixed-price products for a single status and handles the per-row
 * actions. The status from getInstances goes to both the presenter and the adapter, and the
 * presenter answers through onLoadFirst, onLoadingError and operationSuccess. currentPage is
 * shared by the load-more listener, initData and those callbacks: page 1 replaces the data, later
 * pages append, and a failed later page rolls the counter back. Refreshes and operationSuccess
 * post RefreshEvent so the parent ProductManagerStatusFragment refetches its tab counts.
 */
package com.mirero.jade.seller.productmanager.view;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.mvp.BaseMvpFragment;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerGoodsmanagerListBinding;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductBean;
import com.mirero.jade.seller.productmanager.presenter.FixedProductManagerContract;
import com.mirero.jade.seller.productmanager.presenter.FixedProductManagerPresenter;
import com.mirero.jade.seller.utils.SellerRouteUtils;
import com.mirero.jade.service.seller.OpenGoodDetailService;
import com.mirero.jade.ui.dialog.TipDialog;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import org.greenrobot.eventbus.EventBus;

public class FixedProductManagerListFragment extends BaseMvpFragment<FixedProductManagerPresenter, SellerGoodsmanagerListBinding> implements FixedProductManagerContract.View {

    /**
     * Page last requested; reset to 1 by initData and incremented before each load-more request.
     */
    private int currentPage = 1;
    private FixedProductManagerAdapter mAdapter;
    private LoadStatus mLoadStatus;
    private int mProductType;
    private int mProductStatus;
    private SellerGoodsmanagerListBinding mBinding;
    private static final String KEY_PRODUCT_TYPE = "product_type";
    private static final String KEY_PRODUCT_STATUS = "product_status";

    /**
     * Values go in the arguments bundle rather than fields so the fragment keeps them when the
     * system recreates it.
     */
    public static FixedProductManagerListFragment getInstances(int productType, int productStatus) {
        FixedProductManagerListFragment fragment = new FixedProductManagerListFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_PRODUCT_TYPE, productType);
        bundle.putInt(KEY_PRODUCT_STATUS, productStatus);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ViewBinding getLayoutBinding() {
        mBinding = SellerGoodsmanagerListBinding.inflate(LayoutInflater.from(getActivity()));
        return mBinding;
    }

    @Override
    protected FixedProductManagerPresenter setPresenter() {
        return new FixedProductManagerPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        mProductType = getArguments().getInt(KEY_PRODUCT_TYPE);
        mProductStatus = getArguments().getInt(KEY_PRODUCT_STATUS);

        // Paging comes from the adapter's load-more module, so the refresh layout handles only
        // pull-to-refresh.
        mBinding.refreshLayout.setEnableLoadMore(false);
        getPresenter().setProductStatus(mProductStatus);

        mAdapter = new FixedProductManagerAdapter(mProductStatus);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.addItemDecoration(new ProductManagerDividerItemDecoration());
        mBinding.recyclerView.setAdapter(mAdapter);
        // The counter is bumped before the request so onLoadFirst sees the page being loaded; e.g.
        // from page 2 the request is for page 3.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            currentPage++;
            getPresenter().loadFixList(currentPage);
        });

        mAdapter.addChildClickViewIds(R.id.btnOffline, R.id.btnOnline, R.id.btnDelete, R.id.vgProduct);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FixedPriceProductBean item = mAdapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.btnOnline) {//发布
                // A nonzero supply product id routes to the supplier publish flow with that id as
                // a string; zero uses the plain publish flow.
                if (item.getSupplyProductId() != 0) {
                    SellerRouteUtils.providerProductPub(requireActivity(),item.getProductNo(), String.valueOf(item.getSupplyProductId()));
                } else {
                    SellerRouteUtils.productPub(requireActivity(), item.getProductNo());
                }

            } else if (id == R.id.btnDelete) {

                TipDialog tipDialog = new TipDialog(getContext());
                // The presenter call runs only after the user confirms; cancel just dismisses.
                tipDialog.setDesc("确认要将该商品删除吗？").setCancelText("保留").setConfirmText("删除").setConfirmClickListener(v -> {
                    tipDialog.dismiss();
                    getPresenter().deleteProduct(item.getProductNo());
                }).setCancelClickListener(v -> {
                    tipDialog.dismiss();
                });
                if (!requireActivity().isDestroyed() && !tipDialog.isShowing()) {
                    tipDialog.show();
                }
            } else if (id == R.id.btnOffline) {

                TipDialog tipDialog = new TipDialog(getContext());
                tipDialog.setDesc("确认要将该商品下架吗？").setCancelText("保留").setConfirmText("下架").setConfirmClickListener(v -> {
                    tipDialog.dismiss();
                    getPresenter().offlineProduct(item.getProductNo());
                }).setCancelClickListener(v -> {
                    tipDialog.dismiss();
                });
                if (!requireActivity().isDestroyed() && !tipDialog.isShowing()) {
                    tipDialog.show();
                }

            } else if (id == R.id.vgProduct) {
                // Looks up the detail opener as an ARouter service by path and casts it, then
                // opens the product with the fixedProduct source tag.
                OpenGoodDetailService openGoodDetailService = (OpenGoodDetailService) ARouter.getInstance().build("/module_profile/openGoodDetail").navigation();
                openGoodDetailService.openGoodDetail(item.getProductNo(), "fixedProduct", false);
            }
        });
        // Pull-to-refresh reloads page 1 and also posts RefreshEvent so the parent fragment
        // refetches the counts in its tab titles.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
            EventBus.getDefault().post(new RefreshEvent());
        });

        // The retry action of the failure view reloads from page 1; this LoadStatus is then handed
        // to the presenter.
        mLoadStatus = new LoadStatus(mBinding.recyclerView, true, view -> {
            initData();
        });
        getPresenter().setLoadStatus(mLoadStatus);
    }

    @Override
    protected void initData() {
        currentPage = 1;
        getPresenter().loadFixList(currentPage);
    }

    @Override
    public void onLoadFirst(ResultList<FixedPriceProductBean> data) {
        mBinding.refreshLayout.finishRefresh();
        // currentPage still holds the requested page, so page 1 replaces the list and later pages
        // append.
        if (currentPage == 1) {
            mAdapter.setNewData(data.getData());
        } else {
            mAdapter.addData(data.getData());
        }

        // Load-more ends when the page just loaded equals the total page count; e.g. with 3 total
        // pages, reaching page 3 stops further requests while pages 1 and 2 leave it enabled.
        if (currentPage == data.getTotalPage()) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onLoadingError(BaseError error) {
        mBinding.refreshLayout.finishRefresh();
        // A failed later page undoes the increment so a retry asks for the same page: failing on
        // page 3 resets to 2 and the next load-more asks for 3 again. A first-page failure shows
        // the failure view instead.
        if (currentPage > 1) {
            currentPage--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        } else {
            mLoadStatus.showFailureState(error);
        }
    }

    @Override
    public void operationSuccess() {
        // Reloads from page 1 and posts RefreshEvent, so both the list and the parent's tab counts
        // are requested again.
        initData();

        EventBus.getDefault().post(new RefreshEvent());
    }

}
