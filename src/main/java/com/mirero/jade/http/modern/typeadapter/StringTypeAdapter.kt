/*
 * Gson adapter for nullable strings: JSON null maps to null, everything else goes through
 * nextString, and writing mirrors this.
 */
package com.mirero.jade.http.modern.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String?>() {

    override fun read(reader: JsonReader): String? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            // nextString also accepts numbers as their text, but throws on objects, arrays and
            // booleans.
            reader.nextString()
        }
    }

    override fun write(writer: JsonWriter, value: String?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
