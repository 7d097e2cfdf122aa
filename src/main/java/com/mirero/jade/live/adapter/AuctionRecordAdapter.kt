/*
 * Renders a paged auction history in which each LiveAuctionBean row shows a 1-based rank, a
 * rounded cover, start and end times, and a section that depends on status. Statuses 1 and 3 show
 * the start price and raise unit. Statuses 2, 4, 5 and 6 show the winning price, the winner and a
 * paid or unpaid label. Any other status hides the row's root view. LoadMoreModule lets the list
 * append further pages.
 */
package com.mirero.jade.live.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.LiveAuctionBean
import com.mirero.jade.live.databinding.LiveItemAuctionRecordBinding
import com.mirero.jade.ui.utils.UserLevUtils
import java.text.SimpleDateFormat
import java.util.Date

class AuctionRecordAdapter :
    BaseQuickAdapter<LiveAuctionBean, BaseViewHolder>(R.layout.live_item_auction_record),
    LoadMoreModule {
    /**
     * One formatter is shared by every row, and it formats in the device's default time zone and
     * locale.
     */
    private val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    override fun convert(helper: BaseViewHolder, item: LiveAuctionBean) {
        val binding = LiveItemAuctionRecordBinding.bind(helper.itemView)
        // getItemPosition gives the 0-based index in data, so adding one makes the third item show
        // 3.
        val pos = getItemPosition(item) + 1
        binding.sortNum.text = pos.toString()
        GlideUtil.loadImageRound(item.image,binding.cover,2)
        binding.auctionStartTime.text =  timeFormat.format(Date(item.startTime))
        binding.auctionEndTime.text =  timeFormat.format(Date(item.endTime))
        when(item.status){
            // 1: 竞拍中, 3: 已流拍
            1,3 ->{
                // Each branch sets the visibility of all three groups because holders are recycled
                // between items of different status.
                binding.abortiveGroup.visibility = View.VISIBLE
                binding.winnerGroup.visibility = View.GONE
                binding.payStatus.visibility = View.GONE
                // Both statuses share the abortive layout, so only the status caption tells them
                // apart.
                binding.auctionStatus.text = if(item.status==1) "竞拍中" else "已流拍"
                binding.text7.text = "流拍时间"
                binding.auctionStartPrice.text = "¥${item.startPrice}"
                binding.auctionMarkup.text = "¥${item.raiseUnit}"
            }
            // 6: 已支付
            2,4,5,6 ->{
                binding.abortiveGroup.visibility = View.GONE
                binding.winnerGroup.visibility = View.VISIBLE
                binding.payStatus.visibility = View.VISIBLE
                binding.auctionStatus.text = "已截拍"
                binding.text7.text = "中拍时间"
                binding.winPrice.text = "¥${item.winnerPrice}"
                // With no winnerUser, the user views are cleared so a recycled holder shows no
                // earlier winner (winnerGroup sets their visibility, so they are emptied instead).
                item.winnerUser?.let {
                    binding.userHead.setUserHead(it.avatar)
                    binding.userHead.setUserSex(it.sex)
                    binding.userName.text = it.nickName
                    UserLevUtils.userLevShow(binding.userLevel,it.level)
                } ?: run {
                    binding.userHead.setUserHead("")
                    binding.userHead.setUserSex(0)
                    binding.userName.text = ""
                    binding.userLevel.setImageDrawable(null)
                }
                // Only status 6 counts as paid, so 2, 4 and 5 all get the red unpaid label.
                if(item.status==6){
                    //已支付
                    binding.payStatus.text = "已支付"
                    binding.payStatus.setTextColor(Color.parseColor("#00C076"))
                }else{
                    //未支付
                    binding.payStatus.text = "未支付"
                    binding.payStatus.setTextColor(Color.parseColor("#C82630"))
                }

            }
        else ->{
            binding.root.visibility = View.GONE
            }
        }
    }
}
