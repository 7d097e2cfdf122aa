/*
 * Renders coupon cards and styles each card's button by claim state. The button starts as a red
 * filled "claim now" button. A finished coupon switches it to a faint background with red text
 * marked as all claimed. Otherwise, a coupon already received gets the same colors with a received
 * label.
 */
package com.mirero.jade.live.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.CouponShowModel
import com.mirero.jade.ui.utils.BgFactory

class CouponShowAdapter :
    BaseQuickAdapter<CouponShowModel, BaseViewHolder>(R.layout.live_item_coupon_show),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CouponShowModel) {
        helper.setText(R.id.amountTv, item.value.toString())
            .setText(R.id.couponNumberTv, "总共${item.number}张")

        val couponType = helper.getView<TextView>(R.id.couponTypeTv)
        // Only types 4 and 5 map to a label here.
        if (item.type == 4) {
            couponType.text = "直播优惠券"
        } else if (item.type == 5) {
            couponType.text = "分享立减券"
        }

        val couponBtn = helper.getView<TextView>(R.id.couponBtnTv)
        // Colors are ARGB, so #0A000000 is black at an alpha of 10 out of 255, about 4%.
        var color = Color.parseColor("#FFC82630")
        var textColor = Color.parseColor("#FFFFFFFF")
        var text = "立即领取"
        // isFinish is checked first, so it decides the label when both flags are true.
        if (item.isFinish) {

            color = Color.parseColor("#0A000000")
            textColor = Color.parseColor("#FFC82630")
            text = "已领完"
        } else if (item.received) {
            color = Color.parseColor("#0A000000")
            textColor = Color.parseColor("#FFC82630")
            text = "已领取"
        }
        // A new drawable is made on each bind with the chosen color and a corner value of 2, so a
        // button never keeps another card's background.
        couponBtn.background = BgFactory.createSolidCornerDrawable(
            color, 2
        )
        couponBtn.setTextColor(textColor)
        couponBtn.text = text
    }
}
