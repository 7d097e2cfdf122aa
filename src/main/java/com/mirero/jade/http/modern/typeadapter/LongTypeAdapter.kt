/*
 * Reads numbers and strings as trimmed text, trying a whole number first and then a decimal cut
 * toward zero; null gives null and any other token is skipped as null.
 */
package com.mirero.jade.http.modern.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Accepts JSON numbers and numeric strings; blank or unparsable strings and any other token are
 * read as null.
 */
class LongTypeAdapter : TypeAdapter<Long?>() {

    override fun read(reader: JsonReader): Long? {
        return when (reader.peek()) {
            // E.g. "1700000000000" gives that long, "12.5" fails toLongOrNull and gives 12, and a
            // decimal beyond the Long range is clamped by Double.toLong.
            JsonToken.NUMBER, JsonToken.STRING -> reader.nextString().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() }
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Long?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
