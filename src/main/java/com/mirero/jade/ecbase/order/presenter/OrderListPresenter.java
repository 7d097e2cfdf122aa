/*
 * Fetches one page of shop orders and passes the result to the attached OrderListContract.View.
 * getOrderList posts the page number and search type through the TradeAPI service created in the
 * constructor. The response is bound to the presenter's lifecycle, and a response that carries no
 * data is reported to the view as an error instead of as a list.
 */
package com.mirero.jade.ecbase.order.presenter;

import com.mirero.jade.core.mvp.BasePresenter;
import com.mirero.jade.ecbase.order.model.OrderListBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter{
    /**
     * Created once in the constructor and reused for every page request.
     */
    private TradeAPI mTradeApi;

    public OrderListPresenter(){
        mTradeApi = RetrofitManager.getInstance().create(TradeAPI.class);
    }

    public void getOrderList(String searchType, int currentPage) {
        // Without a service instance the call returns without notifying the view at all.
        if (mTradeApi == null) {
            return;
        }
        // These two keys make up the whole request body; HttpLauncher.getRequestBody turns the map
        // into the RequestBody that shopOrderList expects.
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", currentPage);
        param.put("searchType", searchType);
        HttpLauncher.execute(mTradeApi.shopOrderList(HttpLauncher.getRequestBody(param)),
                bindLifecycle(),
                new HttpObserver<BaseBean<OrderListBean>>() {
                    @Override
                    public void onFailure(BaseError error) {
                        // The view may already be detached when the response arrives, so both
                        // callbacks drop the result instead of calling into it.
                        if(getView() == null) {
                            return;
                        }
                        getView().onLoadingError(error);
                    }

                    @Override
                    public void onSuccess(BaseBean<OrderListBean> bean) {
                        if(getView() == null) {
                            return;
                        }
                        // A success response with null data becomes a nullDataError that carries
                        // the server message, so the view only sees onOrderList with non-null
                        // data.
                        if (bean.getData() != null) {
                            getView().onOrderList(bean.getData(), bean.getErrorMsg());
                        } else {
                            getView().onLoadingError(BaseError.nullDataError(bean.getErrorMsg()));
                        }
                    }
                });
    }
}
