package com.mirero.jade.ecbase.gift.domain

import com.mirero.jade.ecbase.gift.model.GiftInfo
import java.net.URI
import java.util.Locale

/**
 * 从礼物详情生成分享标题、描述和链接。
 * Resolves a [GiftInfo] into a [GiftShareLink], or `null` when a link can no longer be produced.
 */
fun interface GiftShareLinkProvider {

    /** Resolves [info] into a [GiftShareLink], or `null` when no link can be produced. */
    fun resolve(info: GiftInfo): GiftShareLink?
}

/**
 * Returns the trimmed [value] when it is a well-formed absolute `http(s)` URL with a host and
 * no user info, otherwise `null`.
 */
fun httpUrl(value: String?): String? = value
    ?.trim()
    ?.takeIf { it.isNotEmpty() && it.none(Char::isWhitespace) }
    ?.takeIf { candidate ->
        val uri = runCatching { URI(candidate) }.getOrNull() ?: return@takeIf false
        // URI parsing fails on malformed input and yields false; a relative URI has no scheme, and
        // an authority-less one such as "http:foo" has no host, so both are rejected.
        uri.scheme?.lowercase(Locale.ROOT) in setOf("http", "https") &&
            !uri.host.isNullOrBlank() && uri.rawUserInfo == null
    }
