/*
 * Drives one auction publish from the bottom sheet. It checks the prices and the chosen duration,
 * and uses the progress bar to block a second tap. It uploads the cover file to OSS unless an
 * uploaded url is already held, then calls LiveAuctionPublishService through ARouter on the UI
 * thread. The host supplies the cover through setCover and is asked for a new one through
 * mListener. mCoverHttpUrl and mOssKey carry the upload result from the OSS callback to publish.
 * Success dismisses the sheet; every other ending hides the progress bar so the user can try
 * again.
 */
package com.mirero.jade.live.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mirero.jade.core.manager.OssUploadManager
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.adapter.TimeAdapter
import com.mirero.jade.live.bean.AuctionTimeBean
import com.mirero.jade.live.databinding.LiveDialogPublishAuctionBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.service.serviceinterface.LiveAuctionPublishService
import com.mirero.jade.ui.dialog.BaseBottomDialog
import java.io.File

/**
 * Bottom sheet for putting the snapshot up for auction in the room: start price, bid step and
 * how long the auction runs. The cover is uploaded to OSS first, then the auction is published
 * from now until now plus the chosen duration.
 */
class PublishAuctionDialog(val activity: FragmentActivity) :
    BaseBottomDialog(activity, SizeUtils.dp2px(320f)) {
    /**
     * Inflated with the activity's inflater at construction, so the views exist before init wires
     * them up.
     */
    private val mBinding = LiveDialogPublishAuctionBinding.inflate(activity.layoutInflater)
    private val mTimeAdapter = TimeAdapter()
    private var mCoverFile: File? = null
    private var mCoverHttpUrl: String = ""
    private var mOssKey: String = ""
    /**
     * Size handed in by setCover with the snapshot and sent along unchanged; it is 0 until a cover
     * is set.
     */
    private var mImageSize: Int = 0

    /**
     * Tapping the cover asks the host to retake the snapshot; it answers through setCover.
     */
    var mListener: RecaptureListener? = null

    init {
        setContentView(mBinding.root)
        // A dim amount of 0 leaves the room behind the sheet undimmed.
        window?.setDimAmount(0f)
        // Four columns, so the four duration options sit in one row.
        mBinding.timeRecycler.layoutManager = GridLayoutManager(activity, 4)
        mBinding.timeRecycler.adapter = mTimeAdapter
        // The values are seconds: publish multiplies the chosen one by 1000 for the end time. For
        // example, 180 gives an auction ending 180000 ms after it begins.
        mTimeAdapter.setNewInstance(
            mutableListOf(
                AuctionTimeBean("30秒", 30),
                AuctionTimeBean("1分钟", 60),
                AuctionTimeBean("3分钟", 180),
                AuctionTimeBean("5分钟", 300)
            )
        )
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.cover.setOnClickListener { mListener?.onReCapture() }
        mBinding.publishAuction.setOnClickListener { uploadAndPublish() }
    }

    private fun uploadAndPublish() {
        val startPrice = mBinding.startPrice.text.toString().trim()
        val stepPrice = mBinding.stepPrice.text.toString().trim()
        // The start price is checked only for emptiness and is sent on as typed.
        if (TextUtils.isEmpty(startPrice)) {
            ToastUtils.showShort("起拍价不能为空")
            return
        }
        // A step that parses to exactly 0 is refused; for example, "0" and "0.00" both give 0.0.
        if (TextUtils.isEmpty(stepPrice) || stepPrice.toDoubleOrNull() == 0.0) {
            ToastUtils.showShort("加价幅度必须大于0元")
            return
        }
        // A duration of 0 or less is refused before anything is sent.
        val duration = mTimeAdapter.getAuctionDuration()
        if (duration <= 0) {
            ToastUtils.showShort("请选择竞拍时长")
            return
        }
        // The visible progress bar marks a publish in flight; every end path hides it again.
        if (mBinding.progressBar.visibility == View.VISIBLE) {
            return
        }
        // Set before the upload starts, so a tap during the upload or the publish returns at the
        // check above.
        mBinding.progressBar.visibility = View.VISIBLE
        // A cover uploaded for an earlier, failed publish is reused.
        if (!TextUtils.isEmpty(mCoverHttpUrl)) {
            publish(startPrice, stepPrice, duration)
            return
        }
        // Uploads the cover under the product folder. Both results switch back with runOnUiThread
        // before touching views.
        OssUploadManager.getInstance().asyncPutImage("product", mCoverFile?.absolutePath,
            object : OssUploadManager.OssUpLoadCallback {
                override fun onOssProgress(progress: Int) {
                }

                override fun onOssFail(info: String?) {
                    activity.runOnUiThread {
                        ToastUtils.showShort("图片上传失败，请重新拍摄上传")
                        mBinding.progressBar.visibility = View.GONE
                    }
                }

                override fun onOssSuccess(result: PutObjectResult, httpUrl: String, fileName: String) {
                    // Stored before publish, so a failed publish can be retried without uploading
                    // again.
                    mCoverHttpUrl = httpUrl
                    mOssKey = fileName
                    activity.runOnUiThread { publish(startPrice, stepPrice, duration) }
                }
            })
    }

    private fun publish(startPrice: String, stepPrice: String, duration: Int) {
        // Looked up through ARouter on every publish. Without a provider the progress bar is
        // hidden and nothing is sent.
        val service = ARouter.getInstance().navigation(LiveAuctionPublishService::class.java)
        if (service == null) {
            mBinding.progressBar.visibility = View.GONE
            return
        }
        // The window uses server time rather than the device clock: from a start T, the end is T
        // plus the duration times 1000. For example, 30 gives T + 30000. mCoverHttpUrl, mOssKey
        // and mImageSize go along with the prices.
        val begin = ServerTime.getServerTime()
        service.auctionPublish(
            LiveDataManager.getInstance().liveId,
            begin,
            begin + duration * 1000L,
            startPrice,
            stepPrice,
            mCoverHttpUrl,
            mOssKey,
            mImageSize,
            object : HttpObserver<BaseBean<Any>>() {
                override fun onSuccess(response: BaseBean<Any>) {
                    mBinding.progressBar.visibility = View.GONE
                    // If isSuccess is false, the sheet stays open showing the server's message,
                    // and the uploaded url stays held for the next try.
                    if (response.isSuccess) {
                        ToastUtils.showShort("发布拍品成功")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError?) {
                    super.onFailure(error)
                    ToastUtils.showShort("发布拍品失败")
                    mBinding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * The host's way to set a cover, first or retaken. It clears the held url so the next publish
     * uploads this file.
     */
    fun setCover(file: File, imageSize: Int) {
        mCoverFile = file
        // A new snapshot must be uploaded again.
        mCoverHttpUrl = ""
        mImageSize = imageSize
        mBinding.progressBar.visibility = View.GONE
        // The preview is skipped when GlideUtil reports the view unavailable, but the new file is
        // still kept for upload.
        if (!GlideUtil.isAvailable(mBinding.cover)) return
        GlideApp.with(mBinding.cover).load(file).apply(
            RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(2f))))
        ).into(mBinding.cover)
    }
}
