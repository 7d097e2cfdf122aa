/*
 * Defines the callbacks that TransferPayPresenter drives for the remittance form: loading the
 * info, uploading the image and saving each report either success or error to the View.
 */
package com.mirero.jade.ecbase.transfer.presenter

import com.mirero.jade.core.mvp.BaseContract
import com.mirero.jade.ecbase.transfer.model.RemittanceInfoResponse
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError

interface TransferPayContract {

    interface View: BaseContract.IView {
        fun onRemittanceSaveError(error: BaseError)
        fun onRemittanceSaveSuccess(result: BaseBean<Boolean>)
        fun onRemittanceInfoError(error: BaseError)

        /**
         * ossPath is the uploaded URL, filePath is the local path, ossName is the stored file
         * name, and typeClass passes back the caller's checkPicClick flag unchanged.
         */
        fun onUploadPicSuccess(
            ossPath: String?,
            filePath: String?,
            ossName: String?,
            typeClass: Boolean
        )

        fun onUploadPicError(info: String?)
        fun onRemittanceInfoSuccess(result: BaseBean<RemittanceInfoResponse>)
    }

    interface Presenter {
    }
}
