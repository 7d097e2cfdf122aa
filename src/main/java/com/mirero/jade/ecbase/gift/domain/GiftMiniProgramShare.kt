package com.mirero.jade.ecbase.gift.domain

/**
 * 微信小程序分享所需的参数。
 */
data class GiftMiniProgramShare(
    val userName: String,
    /** 相对小程序页面路径，已包含礼物领取页的 giftNo 查询参数。 */
    val path: String,
    /** 目标小程序版本：0=正式、1=开发、2=体验。 */
    val type: Int
)
