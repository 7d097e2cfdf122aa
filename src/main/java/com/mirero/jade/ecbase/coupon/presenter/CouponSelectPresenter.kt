/*
 * Fetches, in one request, the coupons offered for an order and forwards the outcome to a
 * CouponSelectContract.View. loadFirst copies type, productInfoList and codeList into a fresh
 * CouponSelectRequest when it is called. These fields must therefore be set beforehand, and later
 * changes affect only the next request. A response whose isSuccess is false becomes a BaseError
 * built from its errorMsg. A successful response is passed on even when its list is null.
 */
package com.mirero.jade.ecbase.coupon.presenter

import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.ecbase.coupon.model.CouponSelectRequest
import com.mirero.jade.ecbase.order.model.ProductInfoBean
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.ObservableSubscriber
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError

class CouponSelectPresenter : BasePresenter<CouponSelectContract.View>(),
    CouponSelectContract.Presenter {
    private val mAPI = RetrofitManager.getInstance().create(CouponApi::class.java)
    var type: Int? = 1
    var productInfoList: MutableList<ProductInfoBean>? = null
    var codeList: MutableList<String>? = null
    fun loadFirst() {
        val param = CouponSelectRequest()
        param.codeList = codeList
        param.productInfoList = productInfoList
        param.type = type
        HttpLauncher.execute(mAPI.couponSelect(param), bindLifecycle(),
            object : ObservableSubscriber<BaseBean<MutableList<CouponBean>?>>() {
                override fun onSuccess(response: BaseBean<MutableList<CouponBean>?>) {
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


}
