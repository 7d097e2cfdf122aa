/*
 * Shows the review state of an order's remittance and offers the next step. initView wires the
 * buttons after injecting orderId, and initData passes orderId to the presenter and requests
 * remittanceStatus. The result picks an icon, texts and a button set in onRemittanceStatusSuccess.
 * The back arrow and the finish button post EcBaseEvent type 5, so a TransferPayActivity still
 * open closes along with this screen. A rejected status repurposes the finish button to reopen the
 * transfer form for the same order.
 */
package com.mirero.jade.ecbase.transfer.view

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.mvp.BaseMvpActivity
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.TransferPayReusltActivityBinding
import com.mirero.jade.ecbase.transfer.model.RemittanceStatusEnum
import com.mirero.jade.ecbase.transfer.model.RemittanceStatusResponse
import com.mirero.jade.ecbase.transfer.presenter.TransferPayResultContract
import com.mirero.jade.ecbase.transfer.presenter.TransferPayResultPresenter
import com.mirero.jade.ecbase.utils.EcBaseEvent
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.yrouter.YRouter
import org.greenrobot.eventbus.EventBus

@Route(path = "/ecbase/payTransferResult")
class TransferPayResultActivity : BaseMvpActivity<TransferPayResultPresenter, TransferPayReusltActivityBinding>(), TransferPayResultContract.View {

    @JvmField
    @Autowired
    var orderId: String? = null

    var binding: TransferPayReusltActivityBinding? = null

    override fun getLayoutBinding(): ViewBinding {
        binding = TransferPayReusltActivityBinding.inflate(layoutInflater)
        return binding as TransferPayReusltActivityBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

        binding?.let {
            it.titleBar.leftImg.setOnClickListener {
                EventBus.getDefault().post(EcBaseEvent.getInstance(5))
                finish()
            }
            it.btnBackHome.setOnClickListener {
                // Going home finishes only this screen and posts no close event.
                RouterUtil.navigateMain()
                finish()
            }
            it.btnIm.setOnClickListener {
                // imUrl is read from the presenter at click time, so it reflects whatever value
                // the presenter holds then.
                YRouter.getInstance().openUrl(presenter.imUrl)
            }
            it.btnFinish.setOnClickListener {
                EventBus.getDefault().post(EcBaseEvent.getInstance(5))
                finish()
            }
        }
    }

    override fun initData() {
        presenter.orderId = orderId
        presenter.remittanceStatus()
    }

    override fun setPresenter(): TransferPayResultPresenter {
        return TransferPayResultPresenter()
    }

    override fun setImmerseColor(): String {
        return "#ffffff"
    }

    override fun onRemittanceStatusSuccess(result: BaseBean<RemittanceStatusResponse>) {

        binding?.let {
            // The status is compared against each enum's status value in turn; null data or an
            // unmatched status changes nothing on screen.
            if (result.data?.status == RemittanceStatusEnum.INREVIEW.status) {
                it.imgStatus.setImageResource(R.drawable.ui_pay_success)

                it.tvStatus.text = RemittanceStatusEnum.INREVIEW.desc
                it.tvStatusSub.text = RemittanceStatusEnum.INREVIEW.subDesc

                it.btnBackHome.visibility = View.VISIBLE
                // The success states keep the home button and the finish listener set in initView.
                it.btnFinish.text = "完成"


            } else if (result.data?.status == RemittanceStatusEnum.VERIFILED.status) {
                it.imgStatus.setImageResource(R.drawable.ui_pay_success)

                it.tvStatus.text = RemittanceStatusEnum.VERIFILED.desc
                it.tvStatusSub.text = RemittanceStatusEnum.VERIFILED.subDesc
                it.btnBackHome.visibility = View.VISIBLE
                it.btnFinish.text = "完成"


            } else if (result.data?.status == RemittanceStatusEnum.REJECT.status) {
                it.imgStatus.setImageResource(R.drawable.ui_pay_fail)

                it.tvStatus.text = RemittanceStatusEnum.REJECT.desc
                it.tvStatusSub.text = RemittanceStatusEnum.REJECT.subDesc
                // A rejected remittance hides the home button and relabels finish as a resubmit
                // action.
                it.btnBackHome.visibility = View.GONE
                it.btnFinish.text = "重新提交"
                // Replaces the listener from initView, so this button no longer posts the close
                // event; instead it opens a new transfer form with the same orderId and closes
                // this screen.
                it.btnFinish.setOnClickListener { _ ->
                    ARouter.getInstance().build("/ecbase/payTransfer")
                        .withString("orderId", orderId).navigation()
                    finish()
                }
            }
        }
    }

    override fun onRemittanceStatusError(error: BaseError?) {
        ToastUtils.showLong(error?.message)
    }


}
