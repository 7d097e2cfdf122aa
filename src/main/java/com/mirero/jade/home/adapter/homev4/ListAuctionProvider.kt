/*
 * Binds a two-column feed card for an auction lot and shows only the first product of the item's
 * shopGoods list. convert sizes and loads the image, fills the text, then picks a status badge,
 * time text and bid count by the lot's status. updateTime turns a start or end timestamp into a
 * relative-day label by comparing the local midnights of now and the target. Tapping the card
 * opens the product preview with the adapter's whole data list and this lot's product number.
 */
package com.mirero.jade.home.adapter.homev4

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.RatioUtils
import com.mirero.jade.core.util.SpanText
import com.mirero.jade.home.R
import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.productpreview.ProductPreviewLauncher
import com.mirero.jade.ui.databinding.UiHomeItemAuctionBinding
import com.mirero.jade.ui.utils.BgFactory
import java.util.Calendar

class ListAuctionProvider : BaseItemProvider<HomeBean>() {
    /**
     * Width of one column: screen width less 36dp, halved. For example, a 1080 px screen at 3x
     * density gives (1080 − 108) / 2 = 486 px.
     */
    val mImageWidth =  (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f))/2

    override val layoutId: Int get() = R.layout.ui_home_item_auction

    override val itemViewType: Int get() = 5

    override fun convert(helper: BaseViewHolder, data: HomeBean) {
        val binding = UiHomeItemAuctionBinding.bind(helper.itemView)
        val prods = data.shopGoods?.prods
        // Cards with no products are left unbound. Otherwise only the first product is used.
        if (CollectionUtils.size(prods) >= 1) {
            val info = data.shopGoods?.prods?.get(0) ?: return
            // Image height comes from the product's w and h at the column width, and it is written
            // to the view's layout params before the load.
            val calHeight = RatioUtils.calHeight(info.w, info.h, mImageWidth)
            val layoutParams = binding.goodImg.layoutParams
            layoutParams?.height = calHeight
            GlideUtil.loadImageTopRound(info.image, binding.goodImg, 8, R.drawable.ui_placeholder)

            binding.goodName.text = info.title
            binding.shopName.text = info.shopName
            binding.city.text = info.remark
            SpanText.setTextSize(
                binding.goodPrice,
                "¥" + info.priceString,
                "¥",
                13
            )

            // Status 0 shows the preview badge and start time. Status 1 shows the live badge, end
            // time and bid count. Status 2 hides the badge and shows the closed text. Any other
            // status leaves these views as they were last bound.
            when (info.status) {
                0 -> {
                    binding.auctionStatusText.visibility = View.VISIBLE
                    binding.auctionStatusText.setTextColor(Color.parseColor("#CB2E32"))
                    binding.auctionStatusText.text = "预展中"
                    binding.auctionStatusText.background =
                        BgFactory.createSolidCornerDrawable(Color.parseColor("#FAEBEB"))
                    updateTime(helper, info.startTime, info.status)
                    binding.auctionNum.text = "预展中"
                }
                1 -> {
                    binding.auctionStatusText.visibility = View.VISIBLE
                    binding.auctionStatusText.setTextColor(Color.WHITE)
                    binding.auctionStatusText.text = "竞拍中"
                    binding.auctionStatusText.background =
                        BgFactory.createSolidCornerDrawable(Color.parseColor("#CB2E32"))
                    updateTime(helper, info.endTime, info.status)
                    val num = info.bidCount
                    SpanText.setTextColor(
                        binding.auctionNum,
                        "已出价：" + num + " 次",
                        num,
                        Color.parseColor("#CB2E32")
                    )
                }
                2 -> {
                    binding.auctionStatusText.visibility = View.GONE

                    // The closed case sets the time text directly and does not call updateTime.
                    binding.auctionTime.text = "已截拍"
                    val num = info.bidCount
                    SpanText.setTextColor(
                        binding.auctionNum,
                        "已出价：" + num + " 次",
                        num,
                        Color.parseColor("#CB2E32")
                    )

                }
            }
            // The click passes the whole adapter list, not just this item. A null productNo is
            // sent as an empty string.
            binding.root.setOnClickListener {
                ProductPreviewLauncher.launch(it.context, getAdapter()?.data ?: emptyList(), info.productNo ?: "")
            }
        }
    }

    /**
     * Builds the time label for status 0 (start) or 1 (end) and writes it into auctionTime. Any
     * other status writes the closed text.
     */
    private fun updateTime(helper: BaseViewHolder, targetTime: Long, status: Int) {
        val leftTime = targetTime - System.currentTimeMillis()
        // The day count is calendar days between today and the target day, in local time. A time
        // earlier today gives 0, an earlier day gives a negative number, and a negative number
        // falls to the full date format.
        val dayCount = Math.round((startOfDay(targetTime) - startOfDay(targetTime - leftTime)) / 86400000.0)
        val pre: String = when {
            dayCount.toInt() == 0 -> {
                "今天 " + TimeUtils.millis2String(targetTime, "HH:mm")
            }
            dayCount.toInt() == 1 -> {
                "明天 " + TimeUtils.millis2String(targetTime, "HH:mm")
            }
            dayCount.toInt() == 2 -> {
                "后天 " + TimeUtils.millis2String(targetTime, "HH:mm")
            }
            else -> {
                TimeUtils.millis2String(targetTime, "MM月dd日 HH:mm")
            }
        }
        // Only the suffix depends on status; the day prefix is the same for start and end times.
        val timeText = when {
            status == 0 -> {
                pre + " 开始"
            }
            status == 1 -> {
                pre + " 结束"
            }
            else -> {
                "已截拍"
            }
        }
        helper.setText(R.id.auctionTime, timeText)

    }

    /**
     * Truncates a timestamp to midnight of its day in the device's default time zone.
     */
    private fun startOfDay(millis: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

}
