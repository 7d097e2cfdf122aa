/*
 * Exception carrying an optional server message and code, whose businessMessage gives text fit to
 * show. That is null for a missing or blank message, the trimmed text when it does not start with
 * a brace or bracket, and null when strict parsing reads exactly one complete JSON object or
 * array. Malformed or trailing input such as "{}x" or "[note] retry" fails that parse and is
 * returned as text.
 */
package com.mirero.jade.ecbase.gift.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader

class GiftApiFailure(
    val serverMessage: String?,
    val code: Int? = null,
) : IllegalStateException() {
    val businessMessage: String?
        get() {
            val message = serverMessage?.trim()?.takeIf(String::isNotEmpty) ?: return null
            if (!message.startsWith("{") && !message.startsWith("[")) return message
            // Raw JSON objects and arrays are not shown as messages
            val structured =
                runCatching {
                    JsonReader(StringReader(message)).use { reader ->
                        reader.isLenient = false
                        Gson().getAdapter(JsonElement::class.java).read(reader)
                            .also { check(reader.peek() == JsonToken.END_DOCUMENT) }
                    }
                }.getOrNull()
            return message.takeUnless { structured?.isJsonObject == true || structured?.isJsonArray == true }
        }
}
