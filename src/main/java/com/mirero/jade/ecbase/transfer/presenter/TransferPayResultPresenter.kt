/*
 * Fetches the remittance status for orderId and passes it to TransferPayResultContract.View. The
 * same call also requests the customer-service link and stores its serviceUrl in imUrl. imUrl is
 * set only by that request's success callback, so it stays null after a failure or an
 * isSuccess-false reply, and the view is never told when it changes.
 */
package com.mirero.jade.ecbase.transfer.presenter

import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.ecbase.transfer.model.LinkCustomerBean
import com.mirero.jade.ecbase.transfer.model.RemittanceStatusResponse
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.ObservableSubscriber
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError

class TransferPayResultPresenter : BasePresenter<TransferPayResultContract.View>(),
    TransferPayResultContract.Presenter {
    val mAPI: TransferAPI = RetrofitManager.getInstance().create(TransferAPI::class.java)
    var orderId: String? = null
    var imUrl: String? = null

    fun remittanceStatus() {
        HttpLauncher.execute(
            mAPI.remittanceStatus(orderId),
            bindLifecycle(),
            object : ObservableSubscriber<BaseBean<RemittanceStatusResponse>>() {
                override fun onSuccess(response: BaseBean<RemittanceStatusResponse>) {
                    // An unsuccessful reply becomes a nullDataError that carries the server's
                    // errorMsg.
                    if (response.isSuccess) {
                        view?.onRemittanceStatusSuccess(response)
                    } else {
                        view?.onRemittanceStatusError(BaseError.nullDataError(response.errorMsg))
                    }
                }

                override fun onFailure(error: BaseError) {
                    view?.onRemittanceStatusError(error)
                }
            })
        // Every status load also requests the link again, so each remittanceStatus call can
        // overwrite imUrl.
        linkCustomer()
    }


    //联系客服
    fun linkCustomer() {
        HttpLauncher.execute(
            mAPI.linkCustomer(7), bindLifecycle(),
            object : ObservableSubscriber<BaseBean<LinkCustomerBean>>() {
                override fun onSuccess(response: BaseBean<LinkCustomerBean>) {
                    if (response.isSuccess) {
                        imUrl = response.data?.serviceUrl
                    }
                }

                override fun onFailure(error: BaseError) {}
            })
    }

}
