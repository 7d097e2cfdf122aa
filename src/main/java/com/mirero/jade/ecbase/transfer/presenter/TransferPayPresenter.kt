/*
 * Runs the remittance form. It loads account details for orderId, uploads one proof image to OSS
 * and submits the form, reporting every outcome to TransferPayContract.View. Both requests send
 * orderId, so it must be set first. An upload stores its URL in uploadImageHttpUrl, which
 * remittanceSave reads, so the image is included only if an upload succeeded before the save.
 */
package com.mirero.jade.ecbase.transfer.presenter

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.StringUtils
import com.mirero.jade.core.manager.OssUploadManager
import com.mirero.jade.core.mvp.BasePresenter
import com.mirero.jade.ecbase.transfer.model.RemittanceInfoResponse
import com.mirero.jade.ecbase.transfer.model.RemittanceSaveRequest
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.ObservableSubscriber
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError

class TransferPayPresenter : BasePresenter<TransferPayContract.View>(), TransferPayContract.Presenter {

    val mAPI: TransferAPI = RetrofitManager.getInstance().create(TransferAPI::class.java)

    var orderId: String? = null
    var remittanceTime: String? = null
    /**
     * Keeps only the URL of the latest successful upload. It stays null until an upload succeeds,
     * and a failed upload leaves any earlier URL in place.
     */
    var uploadImageHttpUrl: String? = null

    fun remittanceInfo() {
        HttpLauncher.execute(
            mAPI.remittanceInfo(orderId),
            bindLifecycle(),
            object : ObservableSubscriber<BaseBean<RemittanceInfoResponse>>() {
                override fun onSuccess(response: BaseBean<RemittanceInfoResponse>) {
                    // A response with isSuccess false becomes a nullDataError that carries the
                    // server's errorMsg, so the view handles rejections and transport failures on
                    // the same error path.
                    if (response.isSuccess) {
                        getView().onRemittanceInfoSuccess(response)
                    } else {
                        getView().onRemittanceInfoError(BaseError.nullDataError(response.errorMsg))
                    }
                }

                override fun onFailure(error: BaseError) {
                    this@TransferPayPresenter.getView()?.onRemittanceInfoError(error)
                }
            })
    }

    fun remittanceSave(
        remittanceName: String?,
        remittancePhone: String?,
        remittanceAmount: String?,
        remittanceTime: String?,
        remittanceMemo: String?
    ) {
        val request: RemittanceSaveRequest = RemittanceSaveRequest()
        request.remittanceName = remittanceName
        request.remittancePhone = remittancePhone
        request.remittanceAmount = remittanceAmount
        request.remittanceTime = remittanceTime
        // When nothing has been uploaded this is an empty list; otherwise it is a single-element
        // list holding the last URL.
        request.remittancePics =
            if (uploadImageHttpUrl.isNullOrEmpty()) emptyList() else listOf(uploadImageHttpUrl!!)
        request.remittanceMemo = remittanceMemo
        // The order comes from the presenter's orderId field, not from a parameter.
        request.orderId = this.orderId
        HttpLauncher.execute(
            mAPI.remittanceSave(request),
            bindLifecycle(),
            object : ObservableSubscriber<BaseBean<Boolean>>() {
                override fun onSuccess(response: BaseBean<Boolean>) {
                    if (response.isSuccess) {
                        this@TransferPayPresenter.getView().onRemittanceSaveSuccess(response)
                    } else {
                        getView().onRemittanceSaveError(BaseError.nullDataError(response.errorMsg))
                    }
                }

                override fun onFailure(error: BaseError) {
                    getView().onRemittanceSaveError(error)
                }
            })
    }

    fun uploadOssPic(
        photoPath: String?,
        checkPicClick: Boolean
    ) {
        // For a null or empty path it returns without showing progress or calling back.
        if (StringUtils.isEmpty(photoPath)) {
            return
        }
        view?.showProgress()
        OssUploadManager.getInstance().asyncPutImage(
            "product",
            photoPath,
            object : OssUploadManager.OssUpLoadCallback {
                override fun onOssSuccess(
                    result: PutObjectResult,
                    httpUrl: String,
                    fileName: String
                ) {
                    // The URL is stored before the view is notified, so a save started from this
                    // callback already includes it.
                    uploadImageHttpUrl = httpUrl
                    view?.onUploadPicSuccess(httpUrl, photoPath, fileName, checkPicClick)
                }

                override fun onOssFail(info: String) {
                    // The OSS failure detail is dropped, and the view always gets the same fixed
                    // message.
                    view?.onUploadPicError("上传失败")
                }

                // Progress updates are ignored; only the earlier showProgress call signals that
                // work is going on.
                override fun onOssProgress(progress: Int) {}
            })
    }

}
