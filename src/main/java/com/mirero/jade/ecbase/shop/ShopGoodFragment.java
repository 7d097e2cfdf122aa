/*
 * Shows a shop's fixed-price products in a two-column staggered grid and pages through them as the
 * user scrolls. onCreateView reads the shop id from the arguments, builds the adapter and
 * load-status view, resets paging and calls initData for the first page. Each load-more raises
 * mPage and calls initData again. The response supplies the scroll id sent with the next request,
 * and on any failure mPage is stepped back so the same page is asked for next time. The retry
 * handler on the status view resets mScrollId and mPage before reloading, and tapping an item
 * opens a detail screen chosen by its product kind.
 */
package com.mirero.jade.ecbase.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.RecommendProductTypeEnum;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.order.presenter.TradeAPI;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.databinding.UiFragmentRecyclerBinding;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import timber.log.Timber;

/**
 * 店铺商品列表
 */
public class ShopGoodFragment extends BaseFragment {

    /**
     * Product type sent with every query; 1 is the only value this fragment ever requests.
     */
    public static final int PRODUCT_FIXED = 1;
    private String mShopId;
    /**
     * Cursor returned by the last successful page; empty means start from the beginning, and it is
     * sent together with mPage.
     */
    private String mScrollId = "";
    /**
     * 1-based page number, raised before each load-more and lowered again if that load fails,
     * never going below 1.
     */
    private int mPage = 1;
    private UiFragmentRecyclerBinding mBinding;
    private RecommendRvAdapter mAdapter;
    private LoadStatus mLoadStatus;
    private TradeAPI mTradeApi;
    /**
     * Pixel height given to the status layout when a page comes back with no items, computed once
     * in onCreateView.
     */
    private int mEmptyHeight = 0;

    /**
     * Factory that stores the shop id under the "shopId" argument key, which onCreateView reads
     * back.
     */
    public static ShopGoodFragment getInstance(String shopId) {
        ShopGoodFragment fragment = new ShopGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = UiFragmentRecyclerBinding.inflate(inflater);
        initAdapter();
        // Without arguments there is no shop id, so no request is made.
        if (getArguments() !=  null) {
            mLoadStatus = new LoadStatus(mBinding.recycler, true, view -> {
                //重新加载数据,需要重置属性
                mLoadStatus.showState(ProgressCallback.class);
                mScrollId = "";
                mPage = 1;
                initData();
            });
            mLoadStatus.setEmptyRes(0, "空空如也", "商家正在备货的路上");
            mShopId = getArguments().getString("shopId");
            // Example: a 2340 px screen with an 80 px status bar, where 256 dp is 768 px at
            // density 3, gives 2340 - 80 - 768 = 1492 px.
            mEmptyHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(256);
            mScrollId = "";
            mPage = 1;
            // initAdapter keeps an adapter that survives from an earlier view, so stale items are
            // cleared before the first page is appended.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            initData();
        }
        return mBinding.getRoot();
    }

    private void initAdapter() {
        // The adapter is created once per fragment instance, while the layout manager, divider and
        // listeners are attached again to each newly inflated RecyclerView.
        if (mAdapter == null) {
            mAdapter = new RecommendRvAdapter(null);
        }
        mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recycler.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), false));
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多
            mPage++;
            //更新数据
            initData();
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Any exception while reading the item, such as a missing nested product, is caught
            // and ignored, so the tap has no effect.
            try {
                RecommendProductBean bean = mAdapter.getData().get(i);
                String productNo = "";
                // The item type picks which nested product holds the number; any other type leaves
                // productNo empty and the click does nothing.
                int type = bean.getItemType();
                // 1: 定额商品, 2: 拍卖商品
                switch (type) {
                    case 1:
                        productNo =  bean.getFixedProduct().getProductNo();
                        break;
                    case 2:
                        productNo = bean.getAuctionProduct().getProductNo();
                        break;
                }
                if (!StringUtils.isEmpty(productNo)) {
                    // Navigation is chosen by the type enum, separately from the item type used
                    // above; an enum matching neither kind opens nothing.
                    if (bean.getTypeEnum() == RecommendProductTypeEnum.FixedProduct) {
                        // 定额商品
                        EcBaseRouter.launchGoodsDetailActivity(getActivity(), productNo);
                    } else {
                        if (bean.getTypeEnum() == RecommendProductTypeEnum.AuctionProduct) {
                            EcBaseRouter.launchProductDetailActivity(getActivity(), productNo);
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        });
    }

    private void initData() {
        if (mTradeApi == null) {
            mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
        }
        Timber.d("ShopGoodFragment=== 店铺商品请求开始 ===");
        Log.d("ShopGoodFragment", "请求参数: shopId=" + mShopId + ", productType=" + PRODUCT_FIXED + ", scrollId=" + mScrollId + ", sortType=1, currentPage=" + mPage);
        Log.d("ShopGoodFragment", "请求URL: /search/shop/v1/product");
        Log.d("ShopGoodFragment", "请求方式: POST @FormUrlEncoded");
        
        // Arguments in order: shop id, product type, scroll cursor, sort type 1 and page number.
        HttpLauncher.execute(mTradeApi.queryShopProduct(mShopId, PRODUCT_FIXED, mScrollId, 1, mPage), new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<RecommendProductBean>> model) {
                Log.d("ShopGoodFragment", "=== 店铺商品请求成功 ===");
                Log.d("ShopGoodFragment", "响应状态: success=" + model.isSuccess() + ", errorCode=" + model.getErrorCode() + ", errorMsg=" + model.getErrorMsg());
                if (model.getData() != null) {
                    Log.d("ShopGoodFragment", "响应数据: totalCount=" + model.getData().getTotalCount() + 
                        ", dataSize=" + (model.getData().getData() != null ? model.getData().getData().size() : 0) + 
                        ", scrollId=" + model.getData().getScrollId());
                }
                
                // The whole response is passed to the status view before the list is updated,
                // whatever its success flag.
                mLoadStatus.showWithConvertor(model);
                if (model.isSuccess() && model.getData() != null) {
                    if (CollectionUtils.isEmpty(model.getData().getData())) {
                        // An empty page stretches the status layout to mEmptyHeight; this also
                        // runs when a later page returns nothing.
                        mLoadStatus.getLoadLayout().getLayoutParams().height = mEmptyHeight;
                    }
                    // With a null list the scroll id and load-more state are left unchanged.
                    if (model.getData().getData() != null) {
                        mScrollId =  model.getData().getScrollId();
                        mAdapter.addData(model.getData().getData());
                        // More remain while the reported total exceeds the items held: a total of
                        // 25 with 20 loaded keeps load-more on, while 25 loaded ends it.
                        if (model.getData().getTotalCount() > mAdapter.getData().size()) {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                } else {
                    // An unsuccessful reply undoes the page step so the next load-more asks for
                    // the same page; page 1 is never lowered.
                    if (mPage > 1) {
                        mPage--;
                    }
                    mAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onFailure(BaseError e) {
                Log.e("ShopGoodFragment", "=== 店铺商品请求失败 ===");
                Log.e("ShopGoodFragment", "错误信息: " + e.getMessage());
                Log.e("ShopGoodFragment", "错误代码: " + e.getCode());
                if (e.getMessage() != null) {
                    Timber.tag("ShopGoodFragment").e("异常详情: %s", e.getMessage());
                }
                // After the base failure handling, the page step is undone as in onSuccess, the
                // footer is marked failed and the message is toasted.
                super.onFailure(e);
                if (mPage > 1) {
                    mPage--;
                }
                mAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
