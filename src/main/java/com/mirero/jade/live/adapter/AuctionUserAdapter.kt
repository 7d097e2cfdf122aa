/*
 * Lists bidders as WinnerUser rows with avatar, sex, level and offered price, and marks each row
 * as leading or trailing.
 */
package com.mirero.jade.live.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.WinnerUser
import com.mirero.jade.live.R
import com.mirero.jade.live.databinding.LiveItemAuctionUserBinding
import com.mirero.jade.ui.utils.UserLevUtils

class AuctionUserAdapter :
    BaseQuickAdapter<WinnerUser, BaseViewHolder>(R.layout.live_item_auction_user) {
    override fun convert(helper: BaseViewHolder, item: WinnerUser) {
        val binding = LiveItemAuctionUserBinding.bind(helper.itemView)
        binding.userName.text = item.nickName
        binding.headView.setUserHead(item.avatar)
        binding.headView.setUserSex(item.sex)
        UserLevUtils.userLevShow(binding.userLevel,item.level)
        binding.goodPrice.text = "¥${item.price}"
        // Only position 0 is marked leading, so the leader is whichever bidder comes first in
        // data, and prices are never compared here.
        val pos = getItemPosition(item)
        // Both branches set the text and the color, so a recycled holder never keeps the other
        // state's look.
        if(pos==0){
            binding.status.text = "（领先）"
            binding.status.setTextColor(Color.parseColor("#FF2F3C"))
        }else{
            binding.status.text = "（落后）"
            binding.status.setTextColor(Color.parseColor("#000000"))
        }
    }
}
