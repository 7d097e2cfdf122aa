/*
 * Turns a Retrofit response into its result value and throws on failure.
 */
package com.mirero.jade.http.modern.request

import retrofit2.Response

interface ResultDecoder<T> {
    fun decode(response: Response<T>): T
}
