/*
 * Defines the callbacks the refund presenter drives: one for the first page, one for each appended
 * page, and one for errors. The Presenter side declares no methods.
 */
package com.mirero.jade.seller.refundorder.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.refundorder.model.RefundOrderBean

interface RefundOrderContract {
    interface View : BaseContract.IView {
        fun onLoadFirst(result: BaseBean<ResultList<RefundOrderBean>>?)
        fun onLoadMore(result: BaseBean<ResultList<RefundOrderBean>>?)
        fun onLoadError(error: BaseError?)
    }

    interface Presenter {

    }
}
