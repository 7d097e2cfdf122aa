/*
 * Lists auction products for one status page by page and lets the seller take a single product
 * offline or delete it, sending each request through HttpLauncher and handing results to the
 * attached view. loadFirst and loadMore share the currentPage counter: the first resets it to 1,
 * and the second advances it before sending and steps it back when a failed or empty page is
 * reported to the view. An optional LoadStatus widget mirrors list results when one is set. Each
 * callback returns early when no view is attached.
 */
package com.mirero.jade.seller.productmanager.presenter;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.ObservableSubscriber;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.productmanager.model.AuctionProductBean;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.HashMap;
import java.util.Map;

public class AuctionProductManagerPresenter extends BasePresenter<AuctionProductManagerContract.View> implements AuctionProductManagerContract.Presenter {
    private SellerApi mAPI = RetrofitManager.getInstance().create(SellerApi.class);
    /**
     * Page number of the most recent list request, starting at 1; it is kept between calls so
     * loadMore can continue from where the last page stopped.
     */
    private int currentPage;
    /**
     * Read each time a list body is built, so it must be set before loading; if it is never set, 0
     * is sent.
     */
    private int productStatus;
    private LoadStatus mLoadStatus;

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public void setLoadStatus(LoadStatus loadStatus) {
        this.mLoadStatus = loadStatus;
    }

    @Override
    public void loadFirst() {
        currentPage = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("productStatus", productStatus);
        map.put("currentPage", currentPage);
        // Page size is fixed at 20, so page n covers items (n-1)*20+1 to n*20; page 3, for
        // example, holds items 41 to 60.
        map.put("pageSize", 20);
        HttpLauncher.execute(mAPI.auctionList(HttpLauncher.getRequestBody(map)), bindLifecycle(), new ObservableSubscriber<BaseBean<ResultList<AuctionProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<AuctionProductBean>> baseBean) {
                if (getView() == null) {
                    return;
                }
                // The widget gets the whole response before the data check, so it is updated even
                // when the view then receives an error.
                if(mLoadStatus != null) {
                    mLoadStatus.showWithConvertor(baseBean);
                }
                // A response without data becomes an error carrying the server message, so the
                // view never gets a null first page.
                if (baseBean.getData() != null) {
                    getView().onLoadFirst(baseBean.getData());
                } else {
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                if(mLoadStatus != null) {
                    mLoadStatus.showFailureState(e);
                }
                getView().onLoadingError(e);
            }
        });
    }

    @Override
    public void loadMore() {
        // The counter goes up before the request and is rolled back on failure, so a retry
        // after an error asks for the failed page again.
        currentPage ++;
        // Same body as loadFirst but with the advanced page: after loadFirst and one successful
        // loadMore, this call sends currentPage 3.
        Map<String, Object> map = new HashMap<>();
        map.put("productStatus", productStatus);
        map.put("currentPage", currentPage);
        map.put("pageSize", 20);
        HttpLauncher.execute(mAPI.auctionList(HttpLauncher.getRequestBody(map)), bindLifecycle(), new ObservableSubscriber<BaseBean<ResultList<AuctionProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<AuctionProductBean>> baseBean) {
                if (getView() == null) {
                    return;
                }
                // The widget is not touched on success here, so it keeps whatever state the first
                // page set.
                if (baseBean.getData() != null) {
                    getView().onLoadMore(baseBean.getData());
                } else {
                    // Missing data counts as a failed page: if page 3 comes back empty, the
                    // counter returns to 2 and the next loadMore asks for 3 again.
                    currentPage --;
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if (getView() == null) {
                    return;
                }
                currentPage --;
                if(mLoadStatus != null) {
                    mLoadStatus.showFailureState(e);
                }
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * Sends the product's number as a form field to the offline endpoint; the server's success
     * flag alone decides between onOfflineSuccess and a toast of its error message.
     */
    @Override
    public void offline(AuctionProductBean productBean) {
        HttpLauncher.execute(mAPI.offline(productBean.getProductNo()), bindLifecycle(),
                new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                if(getView() == null) {
                    return;
                }
                if(baseBean.isSuccess()) {
                    getView().onOfflineSuccess();
                } else {
                    getView().showToast(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null) {
                    return;
                }
                getView().showToast(e.getMessage());
            }
        });
    }

    /**
     * Works like offline, but posts to the delete endpoint and reports onDeleteSuccess.
     */
    @Override
    public void delete(AuctionProductBean productBean) {
        HttpLauncher.execute(mAPI.delete(productBean.getProductNo()), bindLifecycle(),
                new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                if(getView() == null) {
                    return;
                }
                if(baseBean.isSuccess()) {
                    getView().onDeleteSuccess();
                } else {
                    getView().showToast(baseBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(BaseError e) {
                if(getView() == null) {
                    return;
                }
                getView().showToast(e.getMessage());
            }
        });
    }
}
