package com.mirero.jade.http.ext

import com.mirero.jade.http.modern.awaitBody
import retrofit2.Call

/**
 * The body of this call (awaitBody returns a non-null T).
 */
suspend fun <T : Any> Call<T>.get(): T {
    return awaitBody()
}
