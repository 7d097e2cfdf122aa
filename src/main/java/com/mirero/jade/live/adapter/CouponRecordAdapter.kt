/*
 * Shows paged coupon-creation records, each with the total value, the single coupon value, the
 * issue and limit counts, and the creation time.
 */
package com.mirero.jade.live.adapter

import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.CouponRecordModel

class CouponRecordAdapter :
    BaseQuickAdapter<CouponRecordModel, BaseViewHolder>(R.layout.live_item_coupon_record),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: CouponRecordModel) {
        // setText returns the holder, so the four calls chain; number and limitNumber are shown as
        // they are, with no prefix.
        helper.setText(R.id.totalAmountTv, "总额：¥${item.totalCouponValue}")
            .setText(R.id.couponValueTv, "¥${item.value}")
            .setText(R.id.couponNumberTv, item.number)
            .setText(R.id.limitNumberTv, item.limitNumber)
        // createTime is read as epoch milliseconds, and the pattern stops at minutes, so seconds
        // are not shown.
        helper.getView<TextView>(R.id.couponTimeTv).text =
            "创建时间：${TimeUtils.millis2String(item.createTime, "yyyy.MM.dd HH:mm")}"
    }
}
