/*
 * Defines the callbacks CouponSelectPresenter uses. onLoadFirst receives a successful response
 * whose list may be null, and onLoadError receives failures and non-success responses.
 */
package com.mirero.jade.ecbase.coupon.presenter

import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError

//View回调接口
interface CouponSelectContract {

    interface View : BaseContract.IView {

        //第一次加载
        fun onLoadFirst(result: BaseBean<MutableList<CouponBean>?>)
        fun onLoadError(error: BaseError)
    }

    //Presenter接口
    interface Presenter
}
