/*
 * Gson adapter that reads nullable booleans leniently. JSON null gives null and real booleans pass
 * through. Strings convert only when exactly "true" or "false", and any other token yields null.
 */
package com.mirero.jade.http.modern.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean?>() {

    override fun read(reader: JsonReader): Boolean? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // The strict check is case-sensitive, so "True" or "1" becomes null.
            JsonToken.STRING -> reader.nextString().toBooleanStrictOrNull()
            else -> {
                // Skipping consumes the whole value, including nested objects, so the next field
                // still parses.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Boolean?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
