/*
 * Builds the gift receive-page URL for the configured environment and derives the mini-program
 * share parameters from that URL. Environments 1, 2 and 4 get a host; any other value returns
 * null.
 */
package com.mirero.jade.ecbase.gift.domain

import okhttp3.HttpUrl
import java.net.URI

/**
 * 根据礼物编号和当前环境生成礼物领取页链接和小程序分享参数。
 */
class GiftLinkFactory(private val environment: Int) {

    /** 生成小程序分享参数；礼物编号为空或环境不支持时返回 null。 */
    fun miniProgram(giftNo: String?): GiftMiniProgramShare? {
        // miniProgram gives null whenever receiveUrl does.
        val url = receiveUrl(giftNo) ?: return null
        val uri = URI(url)
        val releaseType = when (environment) {
            1 -> 1
            2 -> 2
            4 -> 0
            else -> return null
        }
        val page = uri.rawPath.removePrefix("/") + "?" + uri.rawQuery
        return GiftMiniProgramShare(
            userName = "gh_000000000000",
            path = page,
            type = releaseType
        )
    }

    fun receiveUrl(giftNo: String?): String? {
        if (giftNo.isNullOrBlank()) return null
        val host = when (environment) {
            1 -> "dev-h5.gift.example"
            2 -> "fat-h5.gift.example"
            4 -> "h5.gift.example"
            else -> return null
        }
        // addQueryParameter percent-encodes giftNo before it enters the URL.
        return HttpUrl.Builder().scheme("https").host(host).encodedPath(RECEIVE_PATH)
            .addQueryParameter("giftNo", giftNo).build().toString()
    }

    companion object {
        const val RECEIVE_PATH = "/packageActivity/pages/gift/receive/index"
    }
}
