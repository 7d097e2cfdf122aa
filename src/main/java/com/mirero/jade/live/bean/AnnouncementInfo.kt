package com.mirero.jade.live.bean

//公告信息
data class AnnouncementInfo(
    var content: String,
    var createTime: Long
) {
}
