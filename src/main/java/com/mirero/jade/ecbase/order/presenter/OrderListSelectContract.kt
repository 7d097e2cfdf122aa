/*
 * Declares the callbacks that the order list presenter uses to report to its view, with a success
 * and an error callback for the first page and another pair for each later page.
 */
package com.mirero.jade.ecbase.order.presenter

import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.ecbase.order.model.OrderListBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError

interface OrderListSelectContract {
    interface View : BaseContract.IView {
        fun onLoadFirstSuccess(result: BaseBean<OrderListBean>)
        fun onLoadFirstError(error: BaseError)
        fun onLoadMoreSuccess(result: BaseBean<OrderListBean>)
        fun onLoadMoreError(error: BaseError)
    }

    interface Presenter {

    }
}
