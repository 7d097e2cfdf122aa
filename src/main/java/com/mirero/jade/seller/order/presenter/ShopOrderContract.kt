/*
 * Declares the view and presenter roles for the finished-goods order screen. The presenter role is
 * empty, and the view receives either an order page with a message or a loading error.
 */
package com.mirero.jade.seller.order.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.order.bean.ShopOrderBean

/**
 * 成品订单
 */
interface ShopOrderContract {
    interface View : BaseContract.IView {
        fun onOrderList(listBaseBean: BaseBean<ResultList<ShopOrderBean>>?, errorMsg: String)
        fun onLoadingError(error: BaseError?)
    }

    interface Presenter {

    }
}
