/*
 * Loads the user's coupons page by page for one status and forwards the results to a
 * CouponListContract.View. loadFirst resets currentPage to 1 and reports through onLoadFirst,
 * while loadMore advances currentPage and reports through onLoadMore. Both turn a response whose
 * isSuccess is false into a BaseError built from its errorMsg, and bindLifecycle ties each request
 * to the view. status, currentPage and pageSize are read when each request is built, so set status
 * before loading.
 */
package com.mirero.jade.ecbase.coupon.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.ObservableSubscriber
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError

class CouponListPresenter : BasePresenter<CouponListContract.View>(),
    CouponListContract.Presenter {
    private val mAPI = RetrofitManager.getInstance().create(CouponApi::class.java)
    /**
     * The default 0 is not one of the statuses 1 to 3 documented on CouponApi.myCoupon.
     */
    var status: Int? = 0
    var currentPage: Int? = 1
    var pageSize: Int? = 10
    fun loadFirst() {
        // A first load discards any page progress made by loadMore, and a failure here leaves
        // currentPage at 1.
        currentPage = 1
        HttpLauncher.execute(mAPI.myCoupon(currentPage, pageSize, status), bindLifecycle(),
            object : ObservableSubscriber<BaseBean<ResultList<CouponBean>>>() {
                override fun onSuccess(response: BaseBean<ResultList<CouponBean>>) {
                    if (response.isSuccess) {
                        view?.onLoadFirst(response)
                    } else {
                        view?.onLoadError(
                            BaseError.nullDataError(
                                response.errorMsg
                            )
                        )
                    }
                }

                override fun onFailure(error: BaseError) {
                    view?.onLoadError(error)
                }
            })
    }

    fun loadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed load
        // is requested again on the next call. A null currentPage stays null.
        this.currentPage = this.currentPage?.plus(1)
        // This is captured so that a failure rolls back only the page this call advanced to.
        val requestedPage = this.currentPage
        HttpLauncher.execute(
            mAPI.myCoupon(currentPage, pageSize, status),
            bindLifecycle(),
            object : ObservableSubscriber<BaseBean<ResultList<CouponBean>>>() {
                override fun onSuccess(response: BaseBean<ResultList<CouponBean>>?) {
                    if (response == null || !response.isSuccess) {
                        rollBackPage(requestedPage)
                        view?.onLoadError(BaseError.nullDataError(response?.errorMsg))

                    } else {
                        view?.onLoadMore(response)
                    }

                }

                override fun onFailure(error: BaseError) {
                    rollBackPage(requestedPage)
                    view?.onLoadError(error)
                }
            }
        )
    }

    /**
     * Steps back only if currentPage still equals the page this call requested. For example, two
     * quick loadMore calls from page 1 request pages 2 and 3. If page 2 then fails, currentPage is
     * 3 and stays unchanged.
     */
    private fun rollBackPage(requestedPage: Int?) {
        if (currentPage == requestedPage) currentPage = requestedPage?.minus(1)
    }
}
