/*
 * Carries share text, the image and the URLs, plus optional mini-program parameters.
 */
package com.mirero.jade.ecbase.gift.domain

data class GiftShareLink(
    val longUrl: String,
    val shortUrl: String?,
    val shareTitle: String,
    val shareDoc: String,
    val sharePic: String,
    /** 链接是否在本机生成。 */
    val locallyGenerated: Boolean = false,
    /** 微信小程序对象分享参数；为空时不提供小程序分享。 */
    val miniProgram: GiftMiniProgramShare? = null,
) {
    /**
     * The short URL is preferred whenever it is present.
     */
    val copyUrl: String
        get() = shortUrl ?: longUrl
}
