/*
 * Fills each row of a paged red-packet receiver list from a RedpkgBean: avatar, nickname, level
 * badge, receive time and amount. Rows use the live_item_redpkg_list layout. Implementing
 * LoadMoreModule gives the adapter the loadMoreModule that RedpkgListDialog uses for paging.
 */
package com.mirero.jade.live.dialog

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.RedpkgBean
import com.mirero.jade.live.databinding.LiveItemRedpkgListBinding
import com.mirero.jade.ui.utils.UserLevUtils

class RedpkgAdapter : BaseQuickAdapter<RedpkgBean, BaseViewHolder>(R.layout.live_item_redpkg_list), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RedpkgBean) {
        val binding = LiveItemRedpkgListBinding.bind(helper.itemView)
        GlideUtil.loadImageRound(item.avatar, binding.headView, 2)
        binding.userName.text = item.nickName
        UserLevUtils.userLevShow(binding.userLevel, item.level)
        // receiveTime is read as epoch milliseconds and shown to the minute, without seconds.
        val time = TimeUtils.millis2String(item.receiveTime, "yyyy-MM-dd HH:mm")
        binding.receiveTime.text = "领取时间：$time"
        binding.redpkgAmount.text = "¥${item.resultAmount}"
    }
}
