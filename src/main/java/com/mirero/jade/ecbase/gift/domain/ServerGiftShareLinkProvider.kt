package com.mirero.jade.ecbase.gift.domain

import com.mirero.jade.ecbase.gift.model.GiftInfo
import com.mirero.jade.ecbase.gift.model.GiftProduct

/**
 * [GiftShareLinkProvider] built from the server-supplied share fields, falling back to [factory]
 * and the given defaults where a field is missing.
 */
class ServerGiftShareLinkProvider(
    private val factory: GiftLinkFactory? = null,
    private val defaultTitle: String? = null,
    private val defaultDoc: String? = null,
    private val cardImages: List<String> = emptyList(),
) : GiftShareLinkProvider {

    override fun resolve(info: GiftInfo): GiftShareLink? {
        // Every fallback below is keyed on giftNo, so a blank one ends resolution early.
        val giftNo = info.giftNo?.takeIf { it.isNotBlank() } ?: return null
        // The first well-formed URL wins in this order; a blank or malformed longUrl falls through
        // to giftUrl, then shareUrl.
        val executable = listOf(info.longUrl, info.giftUrl, info.shareUrl).firstNotNullOfOrNull(::httpUrl)
        // Without a server URL the factory link is used; with neither, no share link exists.
        val link = executable ?: factory?.receiveUrl(giftNo) ?: return null
        val image = httpUrl(info.sharePic)
            // Card ids are 1-based; a missing id falls back to the first card image.
            ?: httpUrl(cardImages.getOrNull((info.cardId ?: 1) - 1))
            ?: info.orderProductList.orEmpty().firstNotNullOfOrNull { httpUrl(it.cover) }
            ?: return null
        // A blank server title or doc falls back to the default; a missing default makes the whole
        // link unavailable.
        val title = info.shareTitle?.takeIf { it.isNotBlank() } ?: defaultTitle ?: return null
        val doc = info.shareDoc?.takeIf { it.isNotBlank() } ?: defaultDoc ?: return null
        // locallyGenerated marks links that came from the factory rather than the server.
        return GiftShareLink(
            longUrl = link,
            shortUrl = httpUrl(info.shortUrl),
            shareTitle = title,
            shareDoc = doc,
            sharePic = image,
            locallyGenerated = executable == null,
            miniProgram = factory?.miniProgram(giftNo),
        )
    }
}
