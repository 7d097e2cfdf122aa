/*
 * Collects a bank-transfer remittance for one order. It shows the receiving account that the
 * presenter fetches, lets the user pick a time and one cropped image, and submits the form fields
 * to the presenter. initData reads orderId, so it relies on the ARouter injection in initView
 * having already run. Presenter results come back through the Contract.View callbacks, and a
 * successful save opens /ecbase/payTransferResult with the same orderId. The screen stays
 * registered on EventBus from initView until onDestroy, and it closes itself when an EcBaseEvent
 * of type 5 arrives.
 */
package com.mirero.jade.ecbase.transfer.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.mirero.jade.core.mvp.BaseMvpActivity
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.TransferPayActivityBinding
import com.mirero.jade.ecbase.transfer.model.RemittanceInfoResponse
import com.mirero.jade.ecbase.transfer.presenter.TransferPayContract
import com.mirero.jade.ecbase.transfer.presenter.TransferPayPresenter
import com.mirero.jade.ecbase.utils.EcBaseEvent
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.ui.utils.GlideEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/ecbase/payTransfer")
class TransferPayActivity : BaseMvpActivity<TransferPayPresenter, TransferPayActivityBinding>(),
    TransferPayContract.View {

    /**
     * Filled from the "orderId" intent extra when initView calls ARouter.inject; it stays null if
     * the extra is absent.
     */
    @JvmField
    @Autowired
    var orderId: String? = null

    /**
     * Set in getLayoutBinding, and all view access goes through it with ?. so a null binding skips
     * the work.
     */
    var binding: TransferPayActivityBinding? = null
    /**
     * Created on the first tap of the time field and reused afterwards, so its confirm listener is
     * attached only once.
     */
    var timePickFragment: YztTimePickFragment? = null

    override fun getLayoutBinding(): ViewBinding {
        binding = TransferPayActivityBinding.inflate(layoutInflater)
        return binding as TransferPayActivityBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy; without this registration onEvent would never
        // receive the close event.
        EventBus.getDefault().register(this)

        binding?.let {
            it.btnSubmit.setOnClickListener {
                // Sends the five fields as strings in this order: name, phone, amount, time, memo.
                presenter.remittanceSave(
                    binding?.etRemittanceName?.text.toString(),
                    binding?.etRemittancePhone?.text.toString(),
                    binding?.etRemittanceAmount?.text.toString(),
                    binding?.etRemittanceTime?.text.toString(),
                    binding?.etRemittanceMemo?.text.toString()
                )
            }

            // Tapping the time field opens the date picker, and the chosen date is written back
            // into this field.
            it.etRemittanceTime.setOnClickListener {
                chooseDealLineAct()
            }
            it.imgRemittancePics.setOnClickListener {
                // Only a single image can be picked, so the result handler reads just the first
                // entry.
                PictureSelector.create(this@TransferPayActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)
                    .isWeChatStyle(true)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置屏幕朝向
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1) // 最大图片选择数量
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(false)
                    .rotateEnabled(false)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>) {
                            // An empty result list uploads nothing; otherwise the cropped file
                            // path of the first item is sent, not its original path.
                            if (result.isNotEmpty()) {
                                // 取“裁剪路径”
                                presenter.uploadOssPic(
                                    result[0].cutPath,
                                    true
                                )
                            }
                        }

                        // Cancelling the gallery leaves the current image as it was.
                        override fun onCancel() {}
                    })
            }
        }
    }

    override fun initData() {
        // The presenter gets orderId once, before the info request, so remittanceInfo and a later
        // remittanceSave use the same order.
        presenter.orderId = orderId
        presenter.remittanceInfo()
    }

    override fun setPresenter(): TransferPayPresenter {
        return TransferPayPresenter()
    }

    override fun setImmerseColor(): String{
        return "#ffffff"
    }

    override fun onRemittanceInfoSuccess(result: BaseBean<RemittanceInfoResponse>) {
        binding?.let {
            // A response with null data leaves the account, name and bank fields unchanged.
            result.data?.let { info ->
                it.tvYztAccount.text = info.yztAccount
                it.tvYztAccountName.text = info.yztAccountName
                it.tvYztOpenBank.text = info.yztOpenBank
            }
        }
    }

    override fun onRemittanceInfoError(error: BaseError) {
        ToastUtils.showLong(error.message)
    }

    override fun onRemittanceSaveSuccess(result: BaseBean<Boolean>) {
        // Passes the same orderId on so the result screen can query its status; this screen stays
        // open until event type 5 arrives.
        ARouter.getInstance().build("/ecbase/payTransferResult").withString("orderId", orderId)
            .navigation()
    }

    override fun onRemittanceSaveError(error: BaseError) {
        ToastUtils.showLong(error.message)
    }

    override fun onUploadPicSuccess(
        ossPath: String?,
        filePath: String?,
        ossName: String?,
        typeClass: Boolean
    ) {
        // runOnUiThread keeps the view work on the main thread whichever thread delivers the
        // callback; the image view shows ossPath, not the local filePath.
        runOnUiThread {
            dismissProgress()
            GlideUtil.loadImage(ossPath, binding?.imgRemittancePics)
        }
    }

    override fun onUploadPicError(info: String?) {
        runOnUiThread {
            // Same main-thread handling as the success path, with dismissProgress running before
            // the toast.
            dismissProgress()
            ToastUtils.showLong(info)
        }
    }

    /**
     * Shows the date picker, building it and its confirm listener only on first use; later calls
     * show the same instance again.
     */
    fun chooseDealLineAct() {

        if(timePickFragment == null){
            timePickFragment = YztTimePickFragment.getInstance(false)
            // On confirm, only mDate is used: the dialog is dismissed and the date fills the time
            // field.
            timePickFragment!!.setOnSelectConfirmList { mDate, mDealLineTimes ->
                timePickFragment?.dismiss()
                binding?.let {
                    it.etRemittanceTime?.setText(mDate)
                }

            }
        }

        timePickFragment?.show(supportFragmentManager)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps the default EventBus from holding this finished activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: EcBaseEvent) {
        // Only event type 5 closes this screen; TransferPayResultActivity posts it from its back
        // and finish buttons so that both screens close together.
        if (5 == event.eventType) {
            finish()
        }
    }

}
