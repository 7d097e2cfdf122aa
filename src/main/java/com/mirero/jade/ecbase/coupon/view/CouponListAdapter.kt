/*
 * Binds CouponBean items to coupon_list_item rows for both the coupon list and coupon selection,
 * with load-more support from LoadMoreModule. convert fills the texts through getType,
 * getStatusContent and getTime, then colours the row by status. It then shows either the action
 * button or a checkbox, depending on couponAdapterEnum. Whether a coupon's rule text is expanded
 * is stored on the item itself in isVisible, so the state follows the data rather than the
 * recycled row.
 */
package com.mirero.jade.ecbase.coupon.view

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.ecbase.coupon.model.CouponSelect
import com.mirero.jade.service.yrouter.YRouter

class CouponListAdapter :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.coupon_list_item, null),
    LoadMoreModule {
    /**
     * convert reads this on every bind, so set it before showing data. It defaults to LIST.
     */
    var couponAdapterEnum = CouponAdapterEnum.LIST

    enum class CouponAdapterEnum {
        LIST,
        SELECT
    }

    override fun convert(helper: BaseViewHolder, item: CouponBean) {

        helper.setText(R.id.couponValue, item.value.toString())
            .setText(R.id.couponDescription, item.description)
            .setText(R.id.couponType, getType(item.type))
            .setText(R.id.couponName, item.name)
            .setText(R.id.couponBtn, getStatusContent(item.status))
            .setText(R.id.couponTime, getTime(item.startDate, item.endDate))
            .setText(R.id.couponRuleContent, item.ruleDescription)
        // The button opens the coupon's jumpLink through YRouter. In SELECT mode the button is
        // made invisible, so it cannot be tapped.
        helper.getView<TextView>(R.id.couponBtn).setOnClickListener {
            YRouter.getInstance().openUrl(item.jumpLink)
        }
        helper.getView<TextView>(R.id.couponRule).setOnClickListener {
            // Toggling the flag and redrawing the whole list runs convert again, and convert then
            // hides or shows couponRuleVg from isVisible.
            item.isVisible = !item.isVisible
            notifyDataSetChanged()
        }
        helper.setGone(R.id.couponRuleVg, !item.isVisible)
        // Status 1 gets the active red styling. Statuses 2 and 3 share grey text and background
        // and differ only in the button's text colour and drawable. Other statuses set no colours
        // here.
        when (item.status) {
            1 -> {
                helper.setTextColor(R.id.couponValue, Color.parseColor("#C82630"))
                    .setTextColor(R.id.rmb, Color.parseColor("#C82630"))
                    .setTextColor(R.id.couponDescription, Color.parseColor("#65000000"))
                    .setBackgroundColor(R.id.couponVg1, Color.parseColor("#FFEBC2"))
                    .setTextColor(R.id.couponBtn, Color.parseColor("#ffffff"))
                    .setBackgroundResource(R.id.couponBtn, com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2)
            }
            2 -> {
                helper.setTextColor(R.id.couponValue, Color.parseColor("#8C8C8C"))
                    .setTextColor(R.id.rmb, Color.parseColor("#8C8C8C"))
                    .setTextColor(R.id.couponDescription, Color.parseColor("#8C8C8C"))
                    .setBackgroundColor(R.id.couponVg1, Color.parseColor("#E5E5E5"))
                    .setTextColor(R.id.couponBtn, Color.parseColor("#8C8C8C"))
                    .setBackgroundResource(
                        R.id.couponBtn,
                        com.mirero.jade.ui.R.drawable.ui_bg_ffffff_strock_f2f2f2_corner_2
                    )
            }
            3 -> {
                helper.setTextColor(R.id.couponValue, Color.parseColor("#8C8C8C"))
                    .setTextColor(R.id.rmb, Color.parseColor("#8C8C8C"))
                    .setTextColor(R.id.couponDescription, Color.parseColor("#8C8C8C"))
                    .setBackgroundColor(R.id.couponVg1, Color.parseColor("#E5E5E5"))
                    .setTextColor(R.id.couponBtn, Color.parseColor("#ffffff"))
                    .setBackgroundResource(R.id.couponBtn, com.mirero.jade.ui.R.drawable.ui_bg_e5e5e5_corner_2)
            }
        }
        // Both branches set visibility explicitly, because a recycled row may come from the other
        // mode.
        if (couponAdapterEnum == CouponAdapterEnum.LIST) {
            helper.setVisible(R.id.couponBtn, true)
            helper.setVisible(R.id.couponCheckbox, false)
        } else if (couponAdapterEnum == CouponAdapterEnum.SELECT) {
            helper.setVisible(R.id.couponBtn, false)
            helper.setVisible(R.id.couponCheckbox, true)
            // The checkbox image follows item.select compared with the CouponSelect constants. A
            // value matching none of them sets no image.
            if (item.select == CouponSelect.OPTION.select) {
                helper.setImageResource(R.id.couponCheckbox, R.drawable.ecbase_unselected)
            } else if (item.select == CouponSelect.SELECTED.select) {
                helper.setImageResource(R.id.couponCheckbox, R.drawable.ecbase_selected)
            } else if (item.select == CouponSelect.DISABLE.select) {
                helper.setImageResource(R.id.couponCheckbox, R.drawable.shape_coupon_disable)
            }
        }

    }


    /**
     * Type 1 and any unknown type get the same label; only type 2 differs.
     */
    fun getType(type: Int): String {
        return when (type) {
            1 -> {
                "立减券"
            }
            2 -> {
                "满减券"
            }
            else -> {
                "立减券"
            }
        }
    }

    /**
     * An unknown status gives empty button text.
     */
    fun getStatusContent(status: Int): String {
        return when (status) {
            1 -> {
                "去使用"
            }
            2 -> {
                "已使用"
            }
            3 -> {
                "已过期"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Formats both millisecond timestamps as year.month.day and joins them with a separator. A
     * coupon that starts and ends on the same day shows the same date twice.
     */
    fun getTime(start: Long, end: Long): String {
        return TimeUtils.millis2String(start, "yyyy.MM.dd") + " 至 " + TimeUtils.millis2String(
            end,
            "yyyy.MM.dd"
        )
    }
}
