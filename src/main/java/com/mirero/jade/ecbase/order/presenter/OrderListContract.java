/*
 * Defines the view callbacks for the order list: a failure callback for errors and a success
 * callback that receives the OrderListBean together with the server's message.
 */
package com.mirero.jade.ecbase.order.presenter;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.order.model.OrderListBean;
import com.mirero.jade.http.error.BaseError;

public interface OrderListContract {
    interface Presenter {
    }

    interface View extends BaseContract.IView {
        /**
         * 网络请求出错
         * @param error
         */
        void onLoadingError(BaseError error);

        /**
         * 订单列表
         * @param orderListBean
         */
        void onOrderList(OrderListBean orderListBean, String errorMsg);
    }
}
