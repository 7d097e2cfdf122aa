/*
 * Defines the view callbacks for the remittance status screen. TransferPayResultPresenter reports
 * either the status response or an error built from a failed or unsuccessful reply.
 */
package com.mirero.jade.ecbase.transfer.presenter

import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.ecbase.transfer.model.RemittanceStatusResponse
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError

interface TransferPayResultContract {

    interface View: BaseContract.IView {
        fun onRemittanceStatusError(error: BaseError?)
        fun onRemittanceStatusSuccess(result: BaseBean<RemittanceStatusResponse>)
    }

    interface Presenter {
    }
}
