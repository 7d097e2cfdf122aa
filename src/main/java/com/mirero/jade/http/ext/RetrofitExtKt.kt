package com.mirero.jade.http.ext

import com.mirero.jade.http.modern.awaitBody
import retrofit2.Call

/**
 * awaitBody returns non-null T, so this never actually yields null.
 */
suspend fun <T : Any> Call<T>.get(): T? {
    return awaitBody()
}
