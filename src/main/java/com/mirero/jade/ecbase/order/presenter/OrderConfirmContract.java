/*
 * Declares the callbacks the order confirmation screen gets from its presenter: a success and a
 * failure path for the pre-order price query, and another pair for placing the order.
 */
package com.mirero.jade.ecbase.order.presenter;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.order.model.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.model.PreOrderResponse;
import com.mirero.jade.http.error.BaseError;

public interface OrderConfirmContract {

    /**
     * Declares no methods, so callers use the concrete presenter class directly.
     */
    interface Presenter {
    }

    interface View extends BaseContract.IView {

        /**
         * 预下单查询成功
         *
         * @param orderConfirmResponse 返回值结果
         */
        void onPreOrderQuerySuccess(PreOrderResponse orderConfirmResponse);

        /**
         * 预下单查询失败
         *
         * @param baseError 错误信息
         */
        void onPreOrderQueryError(BaseError baseError);

        /**
         * 订单确认成功
         *
         * @param orderConfirmResponse 订单确认的结果
         */
        void onConfirmOrderSuccess(OrderConfirmResponse orderConfirmResponse);

        /**
         * 订单确认失败
         *
         * @param baseError 错误信息
         */
        void onConfirmOrderError(BaseError baseError);
    }
}
