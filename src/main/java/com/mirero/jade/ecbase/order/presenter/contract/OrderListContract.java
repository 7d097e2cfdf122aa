/*
 * MVP contract for an order list screen: the view receives an OrderListBean with a tag string, or
 * a loading error; the presenter interface is empty.
 */
package com.mirero.jade.ecbase.order.presenter.contract;

import com.mirero.jade.core.mvp.BaseContract;
import com.mirero.jade.ecbase.order.bean.OrderListBean;
import com.mirero.jade.http.error.BaseError;

public interface OrderListContract {
    interface View extends BaseContract.IView {

        void onOrderList(OrderListBean orderListBean, String tag);

        void onLoadingError(BaseError error);
    }

    interface Presenter {
    }
}
