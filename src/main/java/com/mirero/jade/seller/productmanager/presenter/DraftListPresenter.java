/*
 * Loads the seller's draft products page by page for one status and deletes a single draft,
 * posting bodies built from maps by HttpLauncher.getRequestBody and passing results to the
 * attached view. loadFirst sets the shared currentPage to 1. loadMore advances it before sending
 * and rolls it back when a page fails, and also when an empty page is reported to the view. Only a
 * successful first page updates the optional LoadStatus widget.
 */
package com.mirero.jade.seller.productmanager.presenter;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.ObservableSubscriber;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.seller.productmanager.model.DraftProductBean;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.HashMap;
import java.util.Map;

public class DraftListPresenter extends BasePresenter<DraftListContract.View> implements DraftListContract.Presenter {
    private SellerApi mAPI = RetrofitManager.getInstance().create(SellerApi.class);
    private int currentPage;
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
        // Twenty drafts per page, so page 2 starts at the 21st item.
        map.put("pageSize", 20);
        HttpLauncher.execute(mAPI.draftList(HttpLauncher.getRequestBody(map)), bindLifecycle(), new ObservableSubscriber<BaseBean<ResultList<DraftProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<DraftProductBean>> baseBean) {
                if (getView() == null) {
                    return;
                }
                // Only this success path updates the widget; neither failure path nor loadMore
                // touches it, so after a failed first load it keeps its earlier state.
                if(mLoadStatus != null) {
                    mLoadStatus.showWithConvertor(baseBean);
                }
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
                getView().onLoadingError(e);
            }
        });
    }

    @Override
    public void loadMore() {
        // Raised before the request and rolled back on failure, so after a failure the same page is
        // asked for again.
        currentPage ++;
        // Sends the page just advanced to, for example 2 straight after loadFirst.
        Map<String, Object> map = new HashMap<>();
        map.put("productStatus", productStatus);
        map.put("currentPage", currentPage);
        map.put("pageSize", 20);
        HttpLauncher.execute(mAPI.draftList(HttpLauncher.getRequestBody(map)), bindLifecycle(), new ObservableSubscriber<BaseBean<ResultList<DraftProductBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<DraftProductBean>> baseBean) {
                if (getView() == null) {
                    return;
                }
                if (baseBean.getData() != null) {
                    getView().onLoadMore(baseBean.getData());
                } else {
                    // A response with no data is handled as a failed page and reported as an error
                    // carrying the server message.
                    currentPage --;
                    getView().onLoadingError(BaseError.nullDataError(baseBean.getErrorMsg()));
                }
            }

            @Override
            public void onFailure(BaseError e) {
                // Here the rollback comes before the view check, so the counter is restored even
                // if the view has gone.
                currentPage --;
                if (getView() == null) {
                    return;
                }
                getView().onLoadingError(e);
            }
        });
    }

    /**
     * Unlike the listed-product delete, which posts productNo as a form field, this puts it into a
     * map-built request body for deleteDraft.
     */
    @Override
    public void delete(DraftProductBean productBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("productNo", productBean.getProductNo());
        HttpLauncher.execute(mAPI.deleteDraft(HttpLauncher.getRequestBody(map)), bindLifecycle(), new ObservableSubscriber<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> baseBean) {
                if(getView() == null) {
                    return;
                }
                // A delivered response can still report failure; in that case the server's error
                // message is shown as a toast instead of calling onDeleteSuccess.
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
                // Request errors are only shown as a toast; the list is not reloaded here.
                getView().showToast(e.getMessage());
            }
        });
    }
}
