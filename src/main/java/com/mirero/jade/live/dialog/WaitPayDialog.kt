/*
 * Prompts the user to pay, either for a won auction or for an order the merchant sent, in a single
 * dialog. Both setters write the same title, cover, time, price and pay button. Whichever setter
 * runs last decides what is shown and where the pay button leads.
 */
package com.mirero.jade.live.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.TimeUtils
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.live.bean.AuctionStartBean
import com.mirero.jade.live.bean.OrderBean
import com.mirero.jade.live.databinding.LiveDialogWaitPayBinding
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.dialog.BaseDialog
import com.mirero.jade.ui.utils.BgFactory

class WaitPayDialog(private val activity: FragmentActivity) : BaseDialog(activity) {
    private val mBinding = LiveDialogWaitPayBinding.inflate(activity.layoutInflater)

    /**
     * Built once per dialog and applied in init: a top-to-bottom two-colour gradient for the root
     * and a solid fill for the info box.
     */
    private val bgDrawable = BgFactory.createGradientCornerDrawable(
        4,
        GradientDrawable.Orientation.TOP_BOTTOM,
        Color.parseColor("#FFF5E3"),
        Color.parseColor("#F7DBAE"))

    private val whiteBgDrawable = BgFactory.createSolidCornerDrawable(Color.parseColor("#FFFBF0"))

    init {
        setContentView(mBinding.root)

        mBinding.rootView.background = bgDrawable
        mBinding.auctionInfoContainer.background = whiteBgDrawable

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    fun setAuctionStartBean(bean: AuctionStartBean) {
        mBinding.title.text = "恭喜您，竞拍成功！"
        GlideUtil.loadImageRound(bean.image, mBinding.cover, 2)
        mBinding.auctionTime.text = TimeUtils.millis2String(bean.endTime, "yyyyMMdd HH:mm")
        mBinding.auctionPrice.text = "¥${bean.leadPrice}"
        // This call replaces any earlier click listener. A click dismisses the dialog first and
        // then opens the bean's linkUrl through YRouter.
        mBinding.auctionPay.setOnClickListener {
            dismiss()
            YRouter.getInstance().openUrl(bean.linkUrl)
        }
    }

    fun setOrderBean(bean: OrderBean) {
        mBinding.title.text = "商家给你私发了一个订单"
        GlideUtil.loadImageRound(bean.image, mBinding.cover, 2)
        // Shows buyTime here, while the auction variant shows endTime, both in the same compact
        // pattern.
        mBinding.auctionTime.text = TimeUtils.millis2String(bean.buyTime, "yyyyMMdd HH:mm")
        mBinding.auctionPrice.text = "¥${bean.price}"
        mBinding.auctionPay.setOnClickListener {
            dismiss()
            YRouter.getInstance().openUrl(bean.linkUrl)
        }
    }
}
