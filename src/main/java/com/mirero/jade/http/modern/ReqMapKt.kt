/*
 * Builds a JSON request body from key-value pairs, dropping every pair whose value is null.
 */
package com.mirero.jade.http.modern

import okhttp3.RequestBody
import kotlin.collections.HashMap

fun reqBodyOf(vararg pairs: Pair<String, Any?>): RequestBody {
    val map: HashMap<String, Any> = HashMap()
    pairs.forEach { pair ->
        pair.second?.let { map[pair.first] = it }
    }
    return ReqMap(map).toRequestBody()
}
