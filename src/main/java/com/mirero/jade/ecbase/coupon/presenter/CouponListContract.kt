/*
 * Defines the callbacks CouponListPresenter uses to deliver paged coupons to its view. First-page
 * and next-page results go to separate methods, and every failure arrives as a BaseError,
 * including a non-success response.
 */
package com.mirero.jade.ecbase.coupon.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError

//View回调接口
interface CouponListContract {

    interface View : BaseContract.IView {

        //第一次加载
        fun onLoadFirst(result: BaseBean<ResultList<CouponBean>>)

        //加载更多
        fun onLoadMore(result: BaseBean<ResultList<CouponBean>>)

        fun onLoadError(error: BaseError)
    }

    //Presenter接口
    interface Presenter
}
