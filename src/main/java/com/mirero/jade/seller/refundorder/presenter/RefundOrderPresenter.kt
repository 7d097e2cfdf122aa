/*
 * Loads refund orders page by page through RefundOrderApi and passes each outcome to the attached
 * view. loadFirst restarts at page 1 and loadMore asks for the next page. Both send pageSize and
 * searchStatus. A reply whose isSuccess() is not true becomes a nullDataError that carries the
 * server's message.
 */
package com.mirero.jade.seller.refundorder.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.ObservableSubscriber
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.model.RefundOrderListRequest

class RefundOrderPresenter : BasePresenter<RefundOrderContract.View>(), RefundOrderContract.Presenter {
    /**
     * Built once per presenter and shared by both load methods.
     */
    private val mAPI = RetrofitManager.getInstance().create(RefundOrderApi::class.java)
    var searchType: Int? = 0
    var searchStatus: Int? = 0
    var searchContent: String? = ""
    /**
     * Page numbers start at 1; this holds the last page requested.
     */
    var page = 1
    var pageSize = 10

    /**
     * Resets page, so the following loadMore asks for page 2.
     */
    fun loadFirst() {
        page = 1
        val request = RefundOrderListRequest()
        request.currentPage = page
        request.pageSize = pageSize
        request.searchStatus = searchStatus
        HttpLauncher.execute(mAPI.orderRefundListForApp(request), bindLifecycle(), object : ObservableSubscriber<BaseBean<ResultList<RefundOrderBean>>>() {
            override fun onSuccess(result: BaseBean<ResultList<RefundOrderBean>>?) {
                // A null result compares as not true, so it goes to onLoadError instead of
                // onLoadFirst.
                if (result?.isSuccess() == true) {
                    getView()?.onLoadFirst(result)
                } else {
                    getView()?.onLoadError(BaseError.nullDataError(result?.errorMsg))
                }
            }

            override fun onFailure(error: BaseError) {
                getView()?.onLoadError(error)
            }

        })
    }

    fun loadMore() {
        // Page goes up before the request and is rolled back if it fails, so the next loadMore
        // requests that page again.
        page = page.plus(1)
        val request = RefundOrderListRequest()
        request.currentPage = page
        request.pageSize = pageSize
        request.searchStatus = searchStatus
        HttpLauncher.execute(mAPI.orderRefundListForApp(request), bindLifecycle(), object : ObservableSubscriber<BaseBean<ResultList<RefundOrderBean>>>() {
            override fun onSuccess(result: BaseBean<ResultList<RefundOrderBean>>?) {
                if (result?.isSuccess() == true) {
                    getView()?.onLoadMore(result)
                } else {
                    // For example, if page 3 is rejected, page returns to 2 and the next loadMore
                    // asks for 3 again.
                    page = page.minus(1)
                    getView()?.onLoadError(BaseError.nullDataError(result?.errorMsg))
                }
            }

            override fun onFailure(error: BaseError) {
                // A transport or parse failure rolls back the page the same way a rejected reply
                // does.
                page = page.minus(1)
                getView()?.onLoadError(error)
            }

        })
    }


}
