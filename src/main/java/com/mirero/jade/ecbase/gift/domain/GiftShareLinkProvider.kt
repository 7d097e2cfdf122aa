package com.mirero.jade.ecbase.gift.domain

import com.mirero.jade.ecbase.gift.model.GiftInfo

/**
 * 从礼物详情生成分享标题、描述和链接。
 */
interface GiftShareLinkProvider {
    /**
     * Always returns a link; there is no null result for missing share data.
     */
    fun resolve(info: GiftInfo): GiftShareLink
}
