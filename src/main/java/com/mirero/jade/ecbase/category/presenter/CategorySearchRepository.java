/*
 * Holds the current category, filter, sort and paging state for a product search, and turns that
 * state into requests on CategoryApi. loadFirst starts a fresh query at page 1 with an empty
 * scroll id. loadMore then advances the page and sends the scroll id from the previous reply, so
 * loadFirst must run before loadMore. Results and errors reach the caller through a
 * CommonCallback, and they are mirrored to an optional LoadStatus view when one is set. All paging
 * fields live on this instance and are shared by every in-flight request.
 */
package com.mirero.jade.ecbase.category.presenter;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.ecbase.category.model.CategoryEntity;
import com.mirero.jade.ecbase.category.model.GetBackCategoryRequest;
import com.mirero.jade.ecbase.category.model.ModuleTypeEnum;
import com.mirero.jade.ecbase.category.model.QueryProductRequest;
import com.mirero.jade.ecbase.category.model.SortTypeEnum;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.List;

public class CategorySearchRepository {
    private String mSearchText;
    /**
     * Sent as the front category id in both the product query and the back-category lookup.
     */
    private String mCurrentL2CategoryId;
    /**
     * Sent as the back category id in product queries; it may stay null if no third-level category
     * is chosen.
     */
    private String mCurrentL3CategoryId;
    /**
     * Server cursor taken from each successful product reply and sent on the next loadMore.
     */
    private String mCurrentScrollId;
    private ModuleTypeEnum mCurrentModuleType = ModuleTypeEnum.Goods;
    private SortTypeEnum mCurrentSortType = SortTypeEnum.DefaultSort;
    /**
     * The page most recently requested; loadFirst resets it to 1 and loadMore moves it up by one.
     */
    private Integer mCurrentPage = 1;
    /**
     * Optional view-state sink; every use is null-checked, so leaving it unset only skips the
     * status display.
     */
    private LoadStatus loadStatus;

    /**
     * Looks up back categories under the current L2 id. On success the data list is handed over as
     * is, so the callback may receive null or an empty list.
     */
    public void loadL3Category(CommonCallback<List<CategoryEntity>> commonCallback) {
        GetBackCategoryRequest request = new GetBackCategoryRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);

        // A fresh service proxy is created per call from the shared Retrofit instance.
        CategoryApi service = RetrofitManager.getInstance().create(CategoryApi.class);
        HttpLauncher.execute(service.getBackCategory(request), new HttpObserver<BaseBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(BaseBean<List<CategoryEntity>> basebean) {
                List<CategoryEntity> data = basebean.getData();
                commonCallback.onSuccess(data);
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                commonCallback.onFailed(e);
            }
        });
    }


    /**
     * Starts a new result set: the page goes back to 1 before the request is built, so a later
     * loadMore asks for page 2.
     */
    public void loadFirst(CommonCallback<ResultList<RecommendProductBean>> callback) {
        mCurrentPage = 1;
        QueryProductRequest request = new QueryProductRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);
        request.setBackCategoryId(mCurrentL3CategoryId);
        request.setModuleType(mCurrentModuleType.moduleType);
        request.setSortType(mCurrentSortType.sortType);
        request.setCurrentPage(mCurrentPage);
        // An empty scroll id tells the server to start over rather than continue the previous
        // cursor.
        request.setScrollId("");
        request.setPageSize(10);

        CategoryApi service = RetrofitManager.getInstance().create(CategoryApi.class);
        HttpLauncher.execute(service.queryProduct(request), new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<RecommendProductBean>> rateBean) {
                // Status is shown from the raw bean before the null check, so a null or data-less
                // reply still reaches the view before the caller hears of failure.
                if (loadStatus != null) {
                    loadStatus.showWithConvertor(rateBean);
                }
                // A reply without data is treated as failure, with a plain Exception because no
                // server error object exists here.
                if (rateBean == null || rateBean.getData() == null) {
                    callback.onFailed(new Exception());
                    return;
                }
                ResultList<RecommendProductBean> data = rateBean.getData();
                // Stored so that the next loadMore continues from where this page ended.
                mCurrentScrollId = rateBean.getData().getScrollId();//更新scroll
                callback.onSuccess(data);

            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                // Unlike loadMore, the page is not touched here; it is already 1, and a retry
                // calls loadFirst again.
                callback.onFailed(e);
                if (loadStatus != null) {
                    loadStatus.showFailureState(e);
                }
            }
        });
    }

    /**
     * The page is incremented before the request and rolled back if the request fails, so a retry
     * asks for the same page again.
     */
    public void loadMore(CommonCallback<ResultList<RecommendProductBean>> callback) {
        mCurrentPage++;
        // Captured so the callbacks can tell whether the page has moved since this request left.
        // For example, loadMore from page 2 sends page 3 and, if it fails, restores page 2.
        final int requestedPage = mCurrentPage;
        QueryProductRequest request = new QueryProductRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);
        request.setBackCategoryId(mCurrentL3CategoryId);
        request.setModuleType(mCurrentModuleType.moduleType);
        request.setSortType(mCurrentSortType.sortType);
        request.setCurrentPage(mCurrentPage);
        // Reuses the cursor saved by the previous reply; if no reply has arrived yet this is still
        // null.
        request.setScrollId(mCurrentScrollId);
        request.setPageSize(10);

        CategoryApi service = RetrofitManager.getInstance().create(CategoryApi.class);
        HttpLauncher.execute(service.queryProduct(request), new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<RecommendProductBean>> rateBean) {
                if (loadStatus != null) {
                    loadStatus.showWithConvertor(rateBean);
                }
                if (rateBean == null || rateBean.getData() == null) {
                    // Rolls back only while no other call has changed the page. If loadFirst reset
                    // it to 1, or a second loadMore moved it to 4, the value stays as it is.
                    if (mCurrentPage == requestedPage) mCurrentPage = requestedPage - 1;
                    callback.onFailed(new Exception());
                    return;
                }
                ResultList<RecommendProductBean> data = rateBean.getData();
                mCurrentScrollId = rateBean.getData().getScrollId();//更新scroll
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                // Rollback happens before the callback, so a caller that retries from onFailed
                // reads the restored page.
                if (mCurrentPage == requestedPage) mCurrentPage = requestedPage - 1;
                callback.onFailed(e);
                if (loadStatus != null) {
                    loadStatus.showFailureState(e);
                }
            }
        });
    }

    public String getmSearchText() {
        return mSearchText;
    }

    public void setMSearchText(String mSearchText) {
        this.mSearchText = mSearchText;
    }

    public String getmCurrentL2CategoryId() {
        return mCurrentL2CategoryId;
    }

    public void setMCurrentL2CategoryId(String mCurrentL2CategoryId) {
        this.mCurrentL2CategoryId = mCurrentL2CategoryId;
    }

    public String getmCurrentL3CategoryId() {
        return mCurrentL3CategoryId;
    }

    public void setMCurrentL3CategoryId(String mCurrentL3CategoryId) {
        this.mCurrentL3CategoryId = mCurrentL3CategoryId;
    }

    public String getmCurrentScrollId() {
        return mCurrentScrollId;
    }

    public void setMCurrentScrollId(String mCurrentScrollId) {
        this.mCurrentScrollId = mCurrentScrollId;
    }

    public ModuleTypeEnum getmCurrentModuleType() {
        return mCurrentModuleType;
    }

    public void setMCurrentModuleType(ModuleTypeEnum mCurrentModuleType) {
        this.mCurrentModuleType = mCurrentModuleType;
    }

    public SortTypeEnum getmCurrentSortType() {
        return mCurrentSortType;
    }

    public void setMCurrentSortType(SortTypeEnum mCurrentSortType) {
        this.mCurrentSortType = mCurrentSortType;
    }

    public Integer getmCurrentPage() {
        return mCurrentPage;
    }

    public void setMCurrentPage(Integer mCurrentPage) {
        this.mCurrentPage = mCurrentPage;
    }

    public LoadStatus getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        this.loadStatus = loadStatus;
    }
}
