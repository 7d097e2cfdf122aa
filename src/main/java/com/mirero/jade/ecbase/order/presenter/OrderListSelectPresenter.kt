/*
 * Loads a paged order list over HTTP and reports each outcome to the attached view. loadFirst
 * resets the page counter and asks for page zero. loadMore asks for the page after currentPage and
 * keeps the new number only on success. Both turn a reply the server flags as unsuccessful into a
 * BaseError, so the view has a single error callback per load kind.
 */
package com.mirero.jade.ecbase.order.presenter

import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.ecbase.order.model.OrderListBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError

class OrderListSelectPresenter : BasePresenter<OrderListSelectContract.View>(),
    OrderListSelectContract.Presenter {
    val api = RetrofitManager.getInstance().create(TradeAPI::class.java)
    /**
     * The last page the view has received. loadFirst sets it to 0 before its request is sent, even
     * if that request later fails. Each successful loadMore raises it by one, for example 0, then
     * 1, then 2.
     */
    var currentPage: Int = 0//当前页

    fun loadFirst() {
        currentPage = 0
        val map = HashMap<String, Any>()
        map["currentPage"] = currentPage
        HttpLauncher.execute(api.shopOrderListForQiyu(HttpLauncher.getRequestBody(map)), bindLifecycle(),
            object : HttpObserver<BaseBean<OrderListBean>>() {
                override fun onSuccess(response: BaseBean<OrderListBean>) {
                    if (response.isSuccess()) {
                        getView().onLoadFirstSuccess(response)
                    } else {
                        // The reply arrived but its success flag is false. The server message is
                        // wrapped as an error, so the view handles it the same way as a network
                        // failure.
                        getView().onLoadFirstError(BaseError.nullDataError(response.getErrorMsg()))
                    }
                }

                override fun onFailure(error: BaseError) {
                    getView().onLoadFirstError(error)
                }
            })
    }

    fun loadMore() {
        // The page counter advances only once the request succeeds, so a retry after an error
        // asks for the same page again.
        val page = currentPage + 1
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        HttpLauncher.execute(api.shopOrderListForQiyu(HttpLauncher.getRequestBody(map)), bindLifecycle(),
            object : HttpObserver<BaseBean<OrderListBean>>() {
                override fun onSuccess(response: BaseBean<OrderListBean>) {
                    if (response.isSuccess()) {
                        currentPage = page
                        getView().onLoadMoreSuccess(response)
                    } else {
                        getView().onLoadMoreError(BaseError.nullDataError(response.getErrorMsg()))
                    }
                }

                override fun onFailure(error: BaseError) {
                    getView().onLoadMoreError(error)
                }
            })
    }

}
