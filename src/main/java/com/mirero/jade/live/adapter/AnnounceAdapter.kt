/*
 * Binds each AnnouncementInfo to a row that shows its content and its creation time.
 */
package com.mirero.jade.live.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.live.R
import com.mirero.jade.live.bean.AnnouncementInfo
import com.mirero.jade.live.databinding.LiveItemAnnouncementBinding
import java.util.Date

class AnnounceAdapter :
    BaseQuickAdapter<AnnouncementInfo, BaseViewHolder>(R.layout.live_item_announcement) {
    override fun convert(helper: BaseViewHolder, item: AnnouncementInfo) {
        val binding = LiveItemAnnouncementBinding.bind(helper.itemView)
        binding.text.text = item.content
        // createTime goes through Date(Long), so it is read as epoch milliseconds; the pattern
        // drops the year, so a post at 14:03:09 on March 5 shows as 03/05 14:03:09.
        binding.time.text = TimeUtils.date2String(Date(item.createTime),"MM/dd HH:mm:ss")
    }
}
