/*
 * Turns a JSON code payload into a GiftCodeImage, using a URL when one is accepted and otherwise
 * validated base64 text.
 */
package com.mirero.jade.ecbase.gift.repository

import com.google.gson.JsonElement
import com.mirero.jade.ecbase.gift.domain.httpUrl
import com.mirero.jade.ecbase.gift.model.GiftCodeImage

private const val MAX_CODE_LENGTH = 8 * 1024 * 1024

fun decodeGiftCode(value: JsonElement): GiftCodeImage {
    fun JsonElement?.text(): String? =
        takeIf {
            it != null &&
                it.isJsonPrimitive &&
                it.asJsonPrimitive.isString
        }?.asString

    val obj = value.takeIf(JsonElement::isJsonObject)?.asJsonObject
    // A bare string, or else an object's url field, is tried with httpUrl first; if rejected, that
    // same text is then used as base64.
    val text = value.text() ?: obj?.get("url").text()
    httpUrl(text)?.let { return GiftCodeImage(url = it) }
    // Fallback order is that text, then base64, then buffer.result; if none is present,
    // GiftApiFailure is thrown with no message.
    val base64 =
        text
            ?: obj?.get("base64").text()
            ?: obj?.get("buffer")?.takeIf(JsonElement::isJsonObject)
                ?.asJsonObject
                ?.get("result")
                .text()
            ?: throw GiftApiFailure(null)
    val encoded =
        base64.removePrefix("data:image/png;base64,")
            .removePrefix("data:image/jpeg;base64,")
    // Only one png or jpeg data prefix is stripped, and the rest must be 4 to 8 MiB characters of
    // base64 alphabet, padding or line breaks, or IllegalArgumentException is thrown.
    require(
        encoded.length in 4..MAX_CODE_LENGTH &&
            encoded.matches(Regex("[A-Za-z0-9+/=\\r\\n]+")),
    )
    return GiftCodeImage(base64 = encoded)
}
