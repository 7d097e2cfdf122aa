/*
 * Shows one category's home feed as a two-column staggered grid, loading pages from HomeApi and
 * sending product exposure events to Sensors analytics. The category id comes from the arguments,
 * through getInstance and the ARouter injection in initView, or from saved state. initView builds
 * the list, wires load-more to advance mPg, and requests page 1. getHomeData keeps only items with
 * style 1 to 6; page 1 replaces the list and later pages append to it. refreshData runs only after
 * initView has finished, which mInit records.
 */
package com.mirero.jade.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.base.fragment.LazyFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.exposure.AbsExposeScroller;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.adapter.HomeCategoryAdapter;
import com.mirero.jade.home.bean.HomeBean;
import com.mirero.jade.home.databinding.HomeFragmentAuctionBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.recyclerview.MarginItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HomeCategoryFragment extends LazyFragment {

    /**
     * Created once per fragment instance and reused for every page request.
     */
    private final HomeApi mApi = RetrofitManager.getInstance().create(HomeApi.class);
    private HomeFragmentAuctionBinding mBinding;
    private HomeCategoryAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Page to request next. It starts at 1, load-more pre-increments it, and refreshData puts it
     * back to 1.
     */
    private int mPg = 1;
    /**
     * Set as the last step of initView, so refreshData does nothing until the adapter and binding
     * are ready.
     */
    private boolean mInit = false;
    /**
     * Public so the ARouter injector can assign it. 0 is the default and is treated as "no id"
     * when saved state is read.
     */
    public int mCategoryId = 0;

    /**
     * Stores the id under "catalog_id", the same key the injector and onCreateViewLazy read.
     */
    public static HomeCategoryFragment getInstance(int catalogId) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("catalog_id", catalogId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateViewLazy(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mBinding = HomeFragmentAuctionBinding.inflate(inflater, parent, false);
        // A saved id of 0 is ignored, so the current mCategoryId stays.
        if (savedInstanceState != null) {
            int catalogId = savedInstanceState.getInt("catalog_id");
            if (catalogId != 0) {
                mCategoryId = catalogId;
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        // Overwrites mCategoryId from the arguments, so it must run before getHomeData(mPg) below,
        // or the first request would use the old id.
        ARouter.getInstance().inject(this);
        mAdapter = new HomeCategoryAdapter();
        mBinding.auctionRecycler.setNestedScrollingEnabled(true);
        // The layout manager comes from the inflated layout, and the cast assumes it is staggered.
        // When it is absent, the span count is left unset.
        mLayoutManager = ((StaggeredGridLayoutManager)mBinding.auctionRecycler.getLayoutManager());
        if (mLayoutManager != null) {
            mLayoutManager.setSpanCount(2);
        }
        mBinding.auctionRecycler.setAdapter(mAdapter);
        MarginItemDecoration marginItemDecoration = new MarginItemDecoration(6, 0, 6, 12, false);
        mBinding.auctionRecycler.addItemDecoration(marginItemDecoration);
        if (mAdapter.getLoadMoreModule() != null) {
            // Pre-increment: after page 1 is shown, the first load-more requests page 2, the next
            // page 3, and so on.
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getHomeData(++mPg));
        }
        getHomeData(mPg);
        // For each exposed item that is a style-1 HomeBean with a non-empty product list, one
        // "content_home_exposure_product" event is tracked per product. Both product_id and
        // productNo carry getProductNo().
        mBinding.auctionRecycler.addOnScrollListener(new AbsExposeScroller(mBinding.auctionRecycler) {
            @Override
            public void reportSomething(int firstPosition, Object data) {
                if (data instanceof HomeBean) {
                    HomeBean bean = (HomeBean) data;
                    if (bean.getStyle() == 1 && !CollectionUtils.isEmpty(bean.getShopGoods().getProds())) {
                        bean.getShopGoods().getProds().forEach(productsBean -> {
                            try {
                                JSONObject properties = new JSONObject();
                                properties.put("product_id", productsBean.getProductNo());
                                properties.put("productPrice", productsBean.getPriceString());
                                properties.put("productNo", productsBean.getProductNo());
                                properties.put("productTitle", productsBean.getTitle());
                                properties.put("productType", productsBean.getType());
                                SensorsDataAPI.sharedInstance().track("content_home_exposure_product", properties);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }
        });
        mInit = true;
    }

    /**
     * pg is captured by the callbacks, so each response is handled against the page it asked for,
     * not the current mPg.
     */
    private void getHomeData(int pg) {

        Timber.i("getHomeData mCategoryId=%d, pg=%d", mCategoryId, pg);
        HttpLauncher.execute(mApi.requestHomeListData(mCategoryId, pg), new HttpObserver<BaseBean<ResultList<HomeBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<HomeBean>> response) {
                // This reads getData() before isSuccess is checked, so a null payload is logged as
                // a null total count.
                Timber.i("获取首页瀑布流列表数据成功 getTotalCount:%s", response.getData() != null ? response.getData().getTotalCount() : null);
                // Called on every success, even when isSuccess() is false, so the load-more
                // spinner always stops.
                if (mAdapter.getLoadMoreModule() != null) {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                // Items outside style 1 to 6 are dropped. For example, a page with styles [1, 7,
                // 3] shows two items. A page whose items are all dropped still takes this branch,
                // so loadMoreEnd is not called.
                if (response.isSuccess() && !CollectionUtils.isEmpty(response.getData().getData())) {
                    List<HomeBean> datas = new ArrayList<>();
                    for (HomeBean d : response.getData().getData()) {
                        if (d.getStyle() >= 1 && d.getStyle() <= 6) {
                            datas.add(d);
                        }
                    }
                    // Page 1 replaces the list and scrolls to the top; any later page is appended.
                    if (pg == 1) {
                        mAdapter.setNewData(datas);
                        mBinding.auctionRecycler.scrollToPosition(0);
                    } else {
                        mAdapter.addData(datas);
                    }
                } else if (response.isSuccess() && mAdapter.getLoadMoreModule() != null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
                
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                // Ends load-more on any failure, so the listener stops asking for pages until the
                // list is reset.
                if (mAdapter.getLoadMoreModule() != null) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
                // Only a failed first page shows the network error toast; a failed later page just
                // ends load-more quietly.
                if (pg == 1) {
                    toastShort("网络错误,请刷新重试");
                }
            }
        });
    }

    /**
     * Resets mPg as well, so the next load-more after a refresh asks for page 2.
     */
    public void refreshData() {
        if (mInit) {
            mPg = 1;
            getHomeData(1);
        }
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        
    }

    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
    }

    /**
     * Returns null until onCreateViewLazy has inflated the binding.
     */
    public RecyclerView getRecyclerView() {
        if (mBinding != null) {
            return mBinding.auctionRecycler;
        }
        return null;
    }
}
