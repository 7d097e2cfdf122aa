package com.mirero.jade.ecbase.gift.repository

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.mirero.jade.ecbase.gift.model.GiftListItem

/**
 * Accepts either a bare JSON array or an object wrapping one; any other shape fails with
 * IllegalStateException from check.
 */
internal fun JsonElement?.giftListArray(): JsonArray =
    if (this != null && isJsonArray) {
        asJsonArray
    } else {
        check(this != null && isJsonObject) { "gift list format" }
        val root = asJsonObject
        // Tries "list", then "records", then "data.list", and the first key present wins even if
        // it is not an array, which then fails the check below.
        val list = root.get("list")
            ?: root.get("records")
            ?: root.getAsJsonObject("data")?.get("list")
        check(list != null && list.isJsonArray)
        list.asJsonArray
    }

/**
 * Skips entries with a null or blank giftNo, and keeps only the first entry for a repeated giftNo,
 * so [A, "", A, B] gives [A, B].
 */
fun decodeGiftList(value: JsonElement): List<GiftListItem> {
    val gson = Gson()
    return value.giftListArray()
        .map { gson.fromJson(it, GiftListItem::class.java) }
        .filter { !it.giftNo.isNullOrBlank() }
        .distinctBy { it.giftNo }
}
