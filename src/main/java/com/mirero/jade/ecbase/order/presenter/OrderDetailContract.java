/*
 * Declares the callbacks the order detail screen gets: the order itself, its progress, a shared
 * error path, and confirmation that a missing delivery address was filled in.
 */
package com.mirero.jade.ecbase.order.presenter;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.order.model.OrderDetailBean;
import com.mirero.jade.ecbase.order.model.OrderProcessBean;
import com.mirero.jade.http.error.BaseError;

public interface OrderDetailContract {

    interface Presenter {
    }

    interface View extends BaseContract.IView {

        /**
         * 获取订单详情
         *
         * @param bean
         * @param msg  订单剩余支付时间
         */
        void onOrderDetail(OrderDetailBean bean, String msg);

        /**
         * 获取订单进度
         *
         * @param bean
         */
        void onOrderProcess(OrderProcessBean bean);

        /**
         * 错误数据
         *
         * @param error
         */
        void onLoadingError(BaseError error);

        /**
         * 补充收货地址成功
         */
        void onReplenishOrderConsignee();
    }
}
