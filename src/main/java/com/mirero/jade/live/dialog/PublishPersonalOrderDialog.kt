/*
 * Bottom sheet for sending a personal order to a chosen user in the live room. The caller supplies
 * the user through setUser and the cover image through setCover, while tapping the cover only
 * notifies mListener. Publishing validates the entered price and uploads the cover to OSS if it
 * has no remote URL yet. It then calls LiveAuctionPublishService.personalOrderPublish with the
 * live id, price, user id, URL, OSS key and image size. mCoverUploading and the progress bar's
 * visibility act as in-flight flags that block repeated taps.
 */
package com.mirero.jade.live.dialog

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mirero.jade.core.bean.LiveUser
import com.mirero.jade.core.manager.OssUploadManager
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.databinding.LiveDialogPublishPersonalOrderBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.service.serviceinterface.LiveAuctionPublishService
import com.mirero.jade.ui.dialog.BaseBottomDialog
import java.io.File

class PublishPersonalOrderDialog(val activity: FragmentActivity) :
    BaseBottomDialog(activity, SizeUtils.dp2px(274f)) {
    private val mBinding = LiveDialogPublishPersonalOrderBinding.inflate(activity.layoutInflater)
    private var mCoverFile: File? = null
    /**
     * Empty means the current cover has not been uploaded. setCover resets it, so a new file gets
     * uploaded again. A successful upload fills it, so a retry after a failed publish skips the
     * upload.
     */
    private var mCoverHttpUrl: String = ""
    private var mOssKey: String = ""
    private var mImageSize: Int = 0
    /**
     * True only while an OSS upload is pending; it is cleared in both the success and fail
     * callbacks.
     */
    private var mCoverUploading = false

    /**
     * Filled by setUser and sent as the target user id. It stays empty if setUser was never given
     * a user.
     */
    private var mUserId: String = ""

    var mListener: RecaptureListener? = null

    init {
        setContentView(mBinding.root)
        window?.setDimAmount(0f)
        initView()
        initListener()
    }

    private fun initView() {

    }

    private fun initListener() {
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.cover.setOnClickListener {
            mListener?.onReCapture()
        }
        mBinding.publishAuction.setOnClickListener {
            Log.d("PublishDebug", "点击事件触发")
            uploadAndPublish()
        }
    }

    private fun uploadAndPublish() {
        Log.d("uploadAndPublish", "1.uploadAndPubilsh开始执行")
        // The guards run in order: pending upload, empty price, a price that parses to 0, and
        // finally an already visible progress bar, which means a publish is in flight.
        if (mCoverUploading) {
            Log.d("PublishDebug", "2. 图片上传中，直接返回")
            ToastUtils.showShort("图片上传中，请稍后再试")
            return
        }
        val orderPrice = mBinding.orderPrice.text.toString()
        Log.d("PublishDebug", "3. 订单价格: $orderPrice")
        if (TextUtils.isEmpty(orderPrice)) {
            ToastUtils.showShort("订单总价不能为空")
            return
        }
        // toIntOrNull gives 0 for inputs like "0" or "00", and those are rejected here. The price
        // is later sent as a Long.
        if (orderPrice.toIntOrNull() == 0) {
            ToastUtils.showShort("订单总价必须大于0元")
            return
        }
        if (mBinding.progressBar.visibility == View.VISIBLE) {
            return
        }
        mBinding.progressBar.visibility = View.VISIBLE
        Log.d("PublishDebug", "4. 显示进度条")
        // The cover is already on the server, so publishing goes ahead directly without an upload.
        if (!TextUtils.isEmpty(mCoverHttpUrl)) {
            Log.d("PublishDebug", "5. 直接调用publishPersonalOrder")
            publishPersonalOrder(orderPrice.toLong())
            return
        }
        Log.d("PublishDebug", "6. 开始图片上传")
        mCoverUploading = true
        // The upload is asynchronous. The price string captured above is reused in the success
        // callback, so edits made during the upload are not sent.
        OssUploadManager.getInstance().asyncPutImage(
            "product",
            mCoverFile?.absolutePath,
            object :
                OssUploadManager.OssUpLoadCallback {
                override fun onOssProgress(progress: Int) {
                    Log.d("PublishDebug", "7. 图片上传进度: $progress")
                }

                // Failure resets both flags so the user can tap publish again. The URL stays
                // empty, so the next attempt uploads again.
                override fun onOssFail(info: String?) {
                    Log.d("PublishDebug", "8. 图片上传失败: $info")
                    mCoverUploading = false
                    ToastUtils.showShort("图片上传失败，请重新拍摄上传")
                    mBinding.progressBar.visibility = View.GONE
                }

                override fun onOssSuccess(
                    result: PutObjectResult,
                    httpUrl: String,
                    fileName: String
                ) {
                    Log.d("PublishDebug", "9. 图片上传成功，调用publishPersonalOrder")
                    mCoverUploading = false
                    // The URL and key are stored before publishing so they are included in the
                    // request and reused if publishing must be retried.
                    mCoverHttpUrl = httpUrl
                    mOssKey = fileName
                    publishPersonalOrder(orderPrice.toLong())
                }
            })
    }


    /**
     * 发布订单
     */
    private fun publishPersonalOrder(price: Long) {
        Log.d("PublishDebug", "10. publishPersonalOrder开始执行")
        // The service is looked up through ARouter on each publish, and the ?. call skips the
        // request when the lookup returns null.
        val service = ARouter.getInstance().navigation(LiveAuctionPublishService::class.java)
        Log.d("PublishDebug", "11. 获取service: $service")
        service?.personalOrderPublish(
            LiveDataManager.getInstance().getLiveId(),
            price,
            mUserId,
            mCoverHttpUrl,
            mOssKey,
            mImageSize,
            object : HttpObserver<BaseBean<Any>>() {
                override fun onSuccess(response: BaseBean<Any>) {
                    Log.d("PublishDebug", "12. API调用成功: ${response.isSuccess()}")
                    mBinding.progressBar.visibility = View.GONE
                    // The progress bar is hidden on every reply. The sheet closes only when the
                    // response reports success; otherwise the server's errorMsg is shown.
                    if (response.isSuccess()) {
                        ToastUtils.showShort("发送订单成功")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError?) {
                    Log.d("PublishDebug", "13. API调用失败: ${error?.message}")
                    super.onFailure(error)
                    ToastUtils.showShort("发送订单失败")
                    mBinding.progressBar.visibility = View.GONE
                }
            })
        Log.d("PublishDebug", "14. personalOrderPublish调用完成")
    }

    fun setUser(user: LiveUser?) {
        // A null user leaves the previous id and header unchanged.
        if (user == null) return
        mUserId = user.id
        mBinding.userHead.setUserHead(user.avatar)
        mBinding.userHead.setUserSex(user.sex)
        mBinding.userName.text = user.nick
    }

    fun setCover(file: File, imageSize: Int) {
        mCoverFile = file
        // Clearing the URL forces the next publish to upload this file, and hiding the progress
        // bar also unlocks publishing.
        mCoverHttpUrl = ""
        mImageSize = imageSize
        mBinding.progressBar.visibility = View.GONE
        // If the view cannot take a Glide load, the file is still stored for upload but is not
        // previewed.
        if (!GlideUtil.isAvailable(mBinding.cover)) return
        // CenterCrop runs first, so the 2dp corner rounding applies to the cropped image.
        val transformation = MultiTransformation(
            CenterCrop(),
            RoundedCorners(SizeUtils.dp2px(2f))
        )
        GlideApp.with(mBinding.cover).load(file).apply(
            RequestOptions.bitmapTransform(
                transformation
            )
        ).into(mBinding.cover)
    }
}
