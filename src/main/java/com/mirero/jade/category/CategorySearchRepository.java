/*
 * Holds the current category search state and turns it into product-search and sub-category
 * requests sent through HttpLauncher. Callers set the category ids, module type and sort type
 * through the setters, then call loadFirst to start a listing and loadMore for each following
 * page. Both load methods share mCurrentPage and mCurrentScrollId: loadFirst resets the page to 1
 * and stores the scroll id returned by the server, and loadMore sends that id back while advancing
 * the page. When a LoadStatus is attached, it is updated from each product-search response or
 * failure.
 */
package com.mirero.jade.category;

import com.mirero.jade.category.entity.CategoryEntity;
import com.mirero.jade.category.entity.GetBackCategoryRequest;
import com.mirero.jade.category.entity.ModuleTypeEnum;
import com.mirero.jade.category.entity.QueryProductRequest;
import com.mirero.jade.category.entity.SortTypeEnum;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.List;

public class CategorySearchRepository {
    /**
     * Optional view-state target; every use is null-checked, so the repository also works without
     * a view attached.
     */
    private LoadStatus loadStatus;//数据声明

    /**
     * Module type and sort type are dereferenced when a request is built, so setting either to
     * null makes the next loadFirst or loadMore throw a NullPointerException.
     */
    private ModuleTypeEnum mCurrentModuleType;
    private SortTypeEnum mCurrentSortType;
    /**
     * Page number of the last request sent. loadMore raises it before sending and lowers it again
     * on failure.
     */
    private Integer mCurrentPage;
    private String mSearchText;
    private String mCurrentL2CategoryId;
    private String mCurrentL3CategoryId;
    /**
     * Cursor returned by the server with each page; loadMore sends it back so the server can
     * continue from where the previous page ended.
     */
    private String mCurrentScrollId;

    public CategorySearchRepository() {
        mCurrentModuleType = ModuleTypeEnum.Goods;
        mCurrentSortType = SortTypeEnum.DefaultSort;
        mCurrentPage = 1;
    }

    /**
     * Fetches the third-level categories under the current second-level id. The result is handed
     * to the callback unchecked, so a response with no data reaches onSuccess as null rather than
     * onFailed.
     */
    public void loadL3Category(final CommonCallback<List<CategoryEntity>> commonCallback) {
        GetBackCategoryRequest request = new GetBackCategoryRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);
        HttpLauncher.execute(RetrofitManager.getInstance().create(CategoryApi.class).getBackCategory(request), new HttpObserver<BaseBean<List<CategoryEntity>>>() {
            @Override
            public void onSuccess(BaseBean<List<CategoryEntity>> bean) {
                List<CategoryEntity> entities = bean.getData();
                commonCallback.onSuccess(entities);
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                commonCallback.onFailed(e);
            }
        });
    }

    /**
     * Starts a new listing with the current filters. Because it always sends page 1 with an empty
     * scroll id, it is also the way to restart after any filter change.
     */
    public void loadFirst(final CommonCallback<ResultList<RecommendProductBean>> callback) {
        mCurrentPage = 1;
        QueryProductRequest request = new QueryProductRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);
        request.setBackCategoryId(mCurrentL3CategoryId);
        request.setModuleType(mCurrentModuleType.moduleType);
        request.setSortType(mCurrentSortType.sortType);
        request.setCurrentPage(mCurrentPage);
        // An empty scroll id asks the server for a fresh result set instead of continuing an
        // earlier one.
        request.setScrollId("");
        request.setPageSize(10);
        HttpLauncher.execute(RetrofitManager.getInstance().create(CategoryApi.class).queryProduct(request), new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<RecommendProductBean>> bean) {
                // The view state is updated from the raw response before the data check, so it may
                // change even when the callback then reports a failure.
                if (loadStatus != null) {
                    loadStatus.showWithConvertor(bean);
                }

                if (bean != null && bean.getData() != null) {
                    ResultList<RecommendProductBean> resultList = bean.getData();
                    // Only a response with data replaces the stored scroll id; a failed first load
                    // leaves the previous one in place.
                    mCurrentScrollId = bean.getData().getScrollId();
                    callback.onSuccess(resultList);
                } else {
                    // A response without data is reported as a plain Exception, so callers cannot
                    // tell it apart by type from other empty results.
                    callback.onFailed(new Exception());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                callback.onFailed(e);
                if (loadStatus != null) {
                    loadStatus.showFailureState(e);
                }
            }
        });
    }

    /**
     * The page is raised before the request and rolled back on failure, so a failed call
     * followed by a retry asks for the same page again.
     */
    public void loadMore(final CommonCallback<ResultList<RecommendProductBean>> callback) {
        mCurrentPage++;
        // The page number is captured for this request so the rollback can tell whether another
        // call has changed the page in the meantime.
        final int requestedPage = mCurrentPage;
        QueryProductRequest request = new QueryProductRequest();
        request.setFrontCategoryId(mCurrentL2CategoryId);
        request.setBackCategoryId(mCurrentL3CategoryId);
        request.setModuleType(mCurrentModuleType.moduleType);
        request.setSortType(mCurrentSortType.sortType);
        request.setCurrentPage(mCurrentPage);
        request.setScrollId(mCurrentScrollId);
        request.setPageSize(10);
        HttpLauncher.execute(RetrofitManager.getInstance().create(CategoryApi.class).queryProduct(request), new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<RecommendProductBean>> bean) {
                if (loadStatus != null) {
                    loadStatus.showWithConvertor(bean);
                }

                if (bean != null && bean.getData() != null) {
                    ResultList<RecommendProductBean> resultList = bean.getData();
                    mCurrentScrollId = bean.getData().getScrollId();
                    callback.onSuccess(resultList);
                } else {
                    // The page is rolled back only if no later call has moved it. Example: at page
                    // 3, loadMore sends page 4; if this fails the page returns to 3. But if
                    // loadFirst reset it to 1 first, 1 is not 4 and the reset is kept.
                    if (mCurrentPage == requestedPage) {
                        mCurrentPage = requestedPage - 1;
                    }
                    callback.onFailed(new Exception());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                if (mCurrentPage == requestedPage) {
                    mCurrentPage = requestedPage - 1;
                }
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

    /**
     * A page set here is raised by one before the next loadMore sends it, so setting 2 requests
     * page 3.
     */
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
