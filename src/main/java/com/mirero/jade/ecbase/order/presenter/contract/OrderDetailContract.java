/*
 * MVP contract for an order detail screen: the view receives a loaded OrderDetailBean with a URL
 * string, a loading error, or an argument-free onReplenishOrderConsignee call; the presenter
 * declares no methods.
 */
package com.mirero.jade.ecbase.order.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.order.bean.OrderDetailBean;
import com.mirero.jade.http.error.BaseError;

public interface OrderDetailContract {
    interface View extends BaseContract.IView {

        void onOrderDetail(OrderDetailBean orderDetail, String url);

        void onLoadingError(BaseError error);

        void onReplenishOrderConsignee();
    }

    interface Presenter {
    }
}
