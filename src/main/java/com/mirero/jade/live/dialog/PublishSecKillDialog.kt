/*
 * Runs the same publish flow as the auction sheet: check the inputs, block a second tap with the
 * progress bar, upload a snapshot cover to OSS when no url is held, then call secKillPublish
 * through ARouter. The host chooses the source. For a snapshot it calls setActivityType(false)
 * with setCover. For a room product it calls setActivityType(true) with setGoodBean, whose image
 * url is stored as the uploaded url so no upload happens. The activity type, the product number
 * and the live's title go along with the prices, stock and time slice.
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
import com.mirero.jade.core.util.GlideApp
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.adapter.TimeAdapter
import com.mirero.jade.live.bean.AuctionTimeBean
import com.mirero.jade.live.bean.LiveGoodsBean
import com.mirero.jade.live.databinding.LiveDialogPublishSeckillBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.service.serviceinterface.LiveAuctionPublishService
import com.mirero.jade.ui.dialog.BaseBottomDialog
import java.io.File

/**
 * Bottom sheet for starting a seckill in the room: original price, seckill price, stock and how
 * long it runs. The goods are either a new snapshot (its cover is uploaded to OSS first) or a
 * product of the room turned into a seckill (setGoodBean: its own picture is kept).
 */
class PublishSecKillDialog(val activity: FragmentActivity) :
    BaseBottomDialog(activity, SizeUtils.dp2px(360f)) {
    private val mBinding = LiveDialogPublishSeckillBinding.inflate(activity.layoutInflater)
    private val mTimeAdapter = TimeAdapter()
    private var mCoverFile: File? = null
    private var mCoverHttpUrl: String = ""
    private var mOssKey: String = ""
    private var mImageSize: Int = 0
    /**
     * Product number sent with the seckill: empty for a snapshot, set by setGoodBean for a room
     * product.
     */
    private var mProductNo: String = ""
    /**
     * Set by setActivityType. It decides which activity type is sent and whether tapping the cover
     * asks for a retake.
     */
    private var mFromTransform = false

    /**
     * Tapping the cover asks the host to retake the snapshot; it answers through setCover.
     */
    var mListener: RecaptureListener? = null

    init {
        setContentView(mBinding.root)
        window?.setDimAmount(0f)
        mBinding.timeRecycler.layoutManager = GridLayoutManager(activity, 4)
        mBinding.timeRecycler.adapter = mTimeAdapter
        // These values go to secKillPublish unchanged as timeSlice, with no conversion here,
        // unlike the auction sheet.
        mTimeAdapter.setNewInstance(
            mutableListOf(
                AuctionTimeBean("1分钟", 1),
                AuctionTimeBean("3分钟", 3),
                AuctionTimeBean("5分钟", 5),
                AuctionTimeBean("10分钟", 10)
            )
        )
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.cover.setOnClickListener {
            // A product of the room keeps its own picture.
            if (!mFromTransform) mListener?.onReCapture()
        }
        mBinding.publishAuction.setOnClickListener { uploadAndPublish() }
    }

    /**
     * true: the seckill is made of a product already in the room; false: of a new snapshot.
     */
    fun setActivityType(fromTransform: Boolean) {
        mFromTransform = fromTransform
        // Switching to a snapshot drops any product number left from an earlier setGoodBean, so a
        // new snapshot is not sent under an old number.
        if (!fromTransform) mProductNo = ""
    }

    fun setGoodBean(bean: LiveGoodsBean) {
        mProductNo = bean.productNo ?: ""
        mCoverFile = null
        // The product's own image url counts as already uploaded, so uploadAndPublish goes
        // straight to publish. mOssKey and mImageSize are reset because no upload happened.
        mCoverHttpUrl = bean.image ?: ""
        mOssKey = ""
        mImageSize = 0
        // The original price is prefilled from the product and can still be edited before
        // publishing.
        mBinding.goodOriginalPrice.setText(bean.price)
        mBinding.progressBar.visibility = View.GONE
        if (GlideUtil.isAvailable(mBinding.cover)) {
            GlideUtil.loadImageRound(bean.image, mBinding.cover, 2)
        }
    }

    private fun uploadAndPublish() {
        val price = mBinding.goodOriginalPrice.text.toString().trim()
        val secKillPrice = mBinding.secKillPrice.text.toString().trim()
        // Stock that is empty or not an integer reads as 0 and is refused below. For example, 5
        // passes, while 0 and -2 do not.
        val stock = mBinding.goodNum.text.toString().trim().toIntOrNull() ?: 0
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("原价不能为空")
            return
        }
        if (TextUtils.isEmpty(secKillPrice) || secKillPrice.toDoubleOrNull() == 0.0) {
            ToastUtils.showShort("秒杀价必须大于0元")
            return
        }
        if (stock <= 0) {
            ToastUtils.showShort("秒杀数量必须大于0")
            return
        }
        val timeSlice = mTimeAdapter.getAuctionDuration()
        if (timeSlice <= 0) {
            ToastUtils.showShort("请选择秒杀时长")
            return
        }
        // The visible progress bar marks a publish in flight; every path that ends it hides the
        // bar again.
        if (mBinding.progressBar.visibility == View.VISIBLE) {
            return
        }
        mBinding.progressBar.visibility = View.VISIBLE
        // Held either from setGoodBean for a room product or from an earlier upload; in both cases
        // the upload is skipped.
        if (!TextUtils.isEmpty(mCoverHttpUrl)) {
            publish(price, secKillPrice, timeSlice, stock)
            return
        }
        // Reached only when no url is held, that is, for a snapshot cover. Both results switch
        // back to the UI thread before touching views.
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
                    // Kept so that a failed publish can retry without uploading the same snapshot
                    // again.
                    mCoverHttpUrl = httpUrl
                    mOssKey = fileName
                    activity.runOnUiThread { publish(price, secKillPrice, timeSlice, stock) }
                }
            })
    }

    private fun publish(price: String, secKillPrice: String, timeSlice: Int, stock: Int) {
        val service = ARouter.getInstance().navigation(LiveAuctionPublishService::class.java)
        if (service == null) {
            mBinding.progressBar.visibility = View.GONE
            return
        }
        // mProductNo goes out as an empty string for a snapshot. The title is the loaded live's
        // title, or empty when no live bean is loaded. mFromTransform true sends
        // ACTIVITY_TRANSFORM (2), false sends ACTIVITY_NEW (1).
        service.secKillPublish(
            LiveDataManager.getInstance().liveId,
            mProductNo,
            LiveDataManager.getInstance().liveBean?.title ?: "",
            if (mFromTransform) ACTIVITY_TRANSFORM else ACTIVITY_NEW,
            price,
            secKillPrice,
            timeSlice,
            stock,
            mCoverHttpUrl,
            mOssKey,
            mImageSize,
            object : HttpObserver<BaseBean<Any>>() {
                override fun onSuccess(response: BaseBean<Any>) {
                    mBinding.progressBar.visibility = View.GONE
                    // If isSuccess is false, the sheet stays open showing the server's message,
                    // and the held url is kept for the next try.
                    if (response.isSuccess) {
                        ToastUtils.showShort("发布秒杀成功")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError?) {
                    super.onFailure(error)
                    ToastUtils.showShort("发布秒杀失败")
                    mBinding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * A new snapshot clears the held url and key so the next publish uploads this file. It leaves
     * mFromTransform and mProductNo untouched.
     */
    fun setCover(file: File, imageSize: Int) {
        mCoverFile = file
        mCoverHttpUrl = ""
        mOssKey = ""
        mImageSize = imageSize
        mBinding.progressBar.visibility = View.GONE
        if (!GlideUtil.isAvailable(mBinding.cover)) return
        GlideApp.with(mBinding.cover).load(file).apply(
            RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(SizeUtils.dp2px(2f))))
        ).into(mBinding.cover)
    }

    /**
     * Activity type codes sent to secKillPublish, chosen by mFromTransform.
     */
    companion object {
        /** A seckill of a new product from a snapshot. */
        const val ACTIVITY_NEW = 1

        /** A seckill of a product already shown in the room. */
        const val ACTIVITY_TRANSFORM = 2
    }
}
