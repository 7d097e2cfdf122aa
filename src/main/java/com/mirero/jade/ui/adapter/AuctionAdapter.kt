/*
 * Binds auction items to a recycled list row. The row's look and click targets depend on the
 * constructor's type (1, 2 or 3) and, within those, on the item's personalStatus or status. A full
 * bind in the two-argument convert sets the image, texts and click handlers, then dispatches to
 * one of three handle methods. The payload convert only reruns updateTime, so a refresh with
 * payloads redraws just the countdown. updateStatus and handleAuctionHome both restyle the shared
 * viewGood button, and load-more support comes from LoadMoreModule.
 */
package com.mirero.jade.ui.adapter

import android.graphics.Color
import android.os.SystemClock
import android.view.View

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.AuctionBean
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SpanText
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiItemAuctionBinding
import com.mirero.jade.ui.utils.BgFactory

class AuctionAdapter(private val type: Int) :
    BaseQuickAdapter<AuctionBean, BaseViewHolder>(R.layout.ui_item_auction),
    LoadMoreModule {
    /**
     * Colors are resolved once per adapter from the application resources, not on each bind.
     */
    private val _redColor = Utils.getApp().resources.getColor(R.color.color_c82630)
    private val _grayColor = Utils.getApp().resources.getColor(R.color.color_8c8c8c)
    private val _262626Color = Utils.getApp().resources.getColor(R.color.color_262626)


    /**
     * Partial rebind: only the countdown text changes, and the rest of the row stays as the last
     * full bind left it.
     */
    override fun convert(helper: BaseViewHolder, item: AuctionBean, payloads: List<Any>) {
        val binding = UiItemAuctionBinding.bind(helper.itemView)
        updateTime(binding, item)
    }

    override fun convert(helper: BaseViewHolder, item: AuctionBean) {
        val binding = UiItemAuctionBinding.bind(helper.itemView)
        GlideUtil.loadImageRound(item.productPicture, binding.goodImg, 2, R.drawable.ui_placeholder)
        binding.goodName.text = item.title
        binding.goodPrice.text = "¥${item.leadPrice}"

        val auctionPrice = "¥${item.raiseUnit}"
        val newAuctionPrice = "$auctionPrice/次"
        val auctionNum = "已出${item.bidCount}次"

        // Highlighted bid texts apply to type 1 and to type 3 rows whose status is 2, the same
        // rule that lets updateTime write the countdown.
        if (type == 1 || (type == 3 && item.status == 2)) {
            SpanText.setTextColor(binding.auctionPrice, newAuctionPrice, auctionPrice, _redColor)
            SpanText.setTextColor(binding.auctionNum, auctionNum, item.bidCount.toString(), _redColor)
        } else {
            binding.auctionPrice.text = newAuctionPrice
            binding.auctionNum.text = auctionNum
        }

        // For type 2 with personalStatus 2 or 3, which updateStatus labels 查看订单, the button opens
        // orderUrl. Every other case opens linkUrl, as the row itself does.
        binding.viewGood.setOnClickListener {
            if (type == 2 && (item.personalStatus == 2 || item.personalStatus == 3)) {
                YRouter.getInstance().openUrl(item.orderUrl)
            } else {
                YRouter.getInstance().openUrl(item.linkUrl)
            }
        }
        binding.root.setOnClickListener {
            YRouter.getInstance().openUrl(item.linkUrl)
        }
        // Any other type value gets no type-specific styling.
        when (type) {
            1 -> handleAuctionIn(binding, item)
            2 -> handleAuctionEnd(binding, item)
            3 -> handleAuctionHome(binding, item)
        }
    }

    /**
     * endAuctionTime is compared with SystemClock.elapsedRealtime, so it must be on that
     * boot-relative clock rather than wall time. Example: 3,725,000 ms left is 3725 s, shown as
     * 01:02:05. A time already past clamps to 00:00:00.
     */
    private fun updateTime(binding: UiItemAuctionBinding, item: AuctionBean) {
        // Type 2 rows, and type 3 rows not at status 2, keep whatever countdown text was set
        // elsewhere.
        if (type == 2) return
        if (type == 3 && item.status != 2) return

        val currentTime = SystemClock.elapsedRealtime()
        val duration = if (currentTime < item.endAuctionTime) {
            (item.endAuctionTime - currentTime)
        } else {
            0L
        }
        val timeString = String.format(
            "%02d:%02d:%02d",
            duration / 1000 / 60 / 60,
            duration / 1000 / 60 % 60,
            duration / 1000 % 60
        )
        val countDownString = "距截拍还剩 $timeString"
        SpanText.setTextColor(binding.countDownText, countDownString, timeString, _redColor)
    }

    private fun handleAuctionIn(binding: UiItemAuctionBinding, item: AuctionBean) {
        updateTime(binding, item)
        updateStatus(binding, item)
    }

    private fun handleAuctionEnd(binding: UiItemAuctionBinding, item: AuctionBean) {
        // Type 2 rows hide the whole countdown area and show only the personal status badge and
        // button.
        binding.countDownContainer.visibility = View.GONE
        updateStatus(binding, item)
    }

    private fun handleAuctionHome(binding: UiItemAuctionBinding, item: AuctionBean) {
        // The first item in the list gets a different background drawable from the rest.
        val bgRes =
            if (getItemPosition(item) == 0) R.drawable.ui_bg_ffffff_corner_bottom_2 else R.drawable.ui_bg_ffffff_corner_2
        binding.root.setBackgroundResource(bgRes)
        binding.schedule.visibility = View.GONE
        binding.viewGood.setTextColor(Color.WHITE)

        // For status 1 and 3 this returns early, and the branches below set countDownText
        // themselves. For status 2 it writes the live countdown.
        updateTime(binding, item)

        // Each handled status sets every color, text and visibility it touches, since a recycled
        // row may still carry another status's styling. Other status values leave the previous
        // styling in place.
        when (item.status) {
            1 -> {
                binding.countDownText.setTextColor(_grayColor)
                binding.countDownText.text = item.startTimeStr
                binding.auctionPrice.setTextColor(_grayColor)
                binding.auctionNum.setTextColor(_grayColor)
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                binding.viewGood.visibility = View.INVISIBLE
                binding.line.visibility = View.GONE
                binding.auctionNum.visibility = View.GONE
            }

            2 -> {
                binding.countDownText.setTextColor(_262626Color)
                binding.auctionPrice.setTextColor(Color.BLACK)
                binding.auctionNum.setTextColor(Color.BLACK)
                binding.viewGood.background = BgFactory.createSolidCornerDrawable(_redColor)
                binding.viewGood.text = "马上参拍"
                binding.viewGood.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.auctionNum.visibility = View.VISIBLE
            }

            3 -> {
                binding.countDownText.setTextColor(_grayColor)
                binding.countDownText.text = "拍卖已结束"
                binding.auctionPrice.setTextColor(_grayColor)
                binding.auctionNum.setTextColor(_grayColor)
                binding.viewGood.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#D9D9D9"))
                binding.viewGood.text = "已截拍"
                binding.viewGood.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.auctionNum.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    private fun updateStatus(binding: UiItemAuctionBinding, item: AuctionBean) {
        binding.schedule.visibility = View.VISIBLE
        // personalStatus picks the badge text and color, plus the button's label, background and
        // text color. Value 1 uses an outlined button with red text, and the other handled values
        // use filled buttons with white text. Unknown values keep the row's previous styling.
        when (item.personalStatus) {
            0 -> {
                binding.schedule.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#EF9914"))
                binding.schedule.text = "落后"
                binding.viewGood.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#C82630"))
                binding.viewGood.text = "去加价"
                binding.viewGood.setTextColor(Color.WHITE)
            }

            1 -> {
                binding.schedule.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#C82630"))
                binding.schedule.text = "领先"
                binding.viewGood.background =
                    BgFactory.createStrokeCornerDrawable(Color.parseColor("#C82630"))
                binding.viewGood.text = "去看看"
                binding.viewGood.setTextColor(_redColor)
            }

            2 -> {
                binding.schedule.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#20C28F"))
                binding.schedule.text = "成交"
                binding.viewGood.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#C82630"))
                binding.viewGood.text = "查看订单"
                binding.viewGood.setTextColor(Color.WHITE)
            }

            3 -> {
                binding.schedule.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#509CFF"))
                binding.schedule.text = "中拍"
                binding.viewGood.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#C82630"))
                binding.viewGood.text = "查看订单"
                binding.viewGood.setTextColor(Color.WHITE)
            }

            4 -> {
                binding.schedule.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#73000000"))
                binding.schedule.text = "出局"
                binding.viewGood.background =
                    BgFactory.createSolidCornerDrawable(Color.parseColor("#BFBFBF"))
                binding.viewGood.text = "已截拍"
                binding.viewGood.setTextColor(Color.WHITE)
            }

            else -> {}
        }
    }

}
