/*
 * Fetches one page of finished-goods orders through a Retrofit seller API and forwards the result
 * to the attached view. The API is created once at construction. Each getShopOrderList call
 * launches a request bound to the presenter lifecycle. Successes go to onOrderList and failures go
 * to onLoadingError.
 */
package com.mirero.jade.seller.order.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.order.bean.ShopOrderBean

/**
 * 成品订单
 */
class ShopOrderPresenter : BasePresenter<ShopOrderContract.View>(), ShopOrderContract.Presenter {

    private var mSellerApi: SellerOrderApi? = null

    init {
        mSellerApi = RetrofitManager.getInstance().create(SellerOrderApi::class.java)
    }

    fun getShopOrderList(mSearchType: String?, page: Int) {
        // The page size is fixed at "10", and the two middle filters are always sent as empty
        // strings.
        HttpLauncher.execute(
            mSellerApi?.getShopOrderList(mSearchType, "", "", page, "10"),
            bindLifecycle(),
            object : HttpObserver<BaseBean<ResultList<ShopOrderBean>>>() {
                override fun onSuccess(response: BaseBean<ResultList<ShopOrderBean>>?) {
                    // onOrderList is called only when both the response and its errorMsg are
                    // non-null. If errorMsg is null, the view gets no callback for that page.
                    response?.errorMsg?.let {
                        view?.onOrderList(response, it)
                    }
                }

                override fun onFailure(error: BaseError) {
                    // Skipped if the view has already been detached when the failure arrives.
                    view?.onLoadingError(error)
                }
            })

    }

}
