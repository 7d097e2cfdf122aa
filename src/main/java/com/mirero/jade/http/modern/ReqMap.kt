/*
 * A string-keyed map of request fields that serializes itself into a JSON request body through the
 * shared Gson instance.
 */
package com.mirero.jade.http.modern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.collections.HashMap

class ReqMap : HashMap<String, Any> {
    constructor() : super()
    /**
     * Later pairs with a repeated key overwrite earlier ones.
     */
    constructor(vararg pairs: Pair<String, String>) : super() {
        pairs.forEach {
            put(it.first, it.second)
        }
    }

    constructor(map: Map<String, Any>) : super() {
        map.forEach {
            put(it.key, it.value)
        }
    }

    fun toRequestBody(): RequestBody {
        // Gson writes the map as one JSON object of its entries.
        val bodyStr = RetrofitHttp.defaultGson.toJson(this)
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return bodyStr.toRequestBody(mediaType)
    }
}
