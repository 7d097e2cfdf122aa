/*
 * Wraps a Retrofit Call as a ModelRequest that is awaited with the default decoder.
 */
package com.mirero.jade.http.modern.request

import okhttp3.Request
import retrofit2.Call

class RetrofitModelRequest<T>(private val call: Call<T>) : Model.ModelRequest<T> {

    override suspend fun getResp(): T {
        return call.await(DefaultResultDecoder())
    }

    override fun cancel() {
        call.cancel()
    }

    /**
     * Gives the OkHttp request that the call was built for.
     */
    fun getRequest(): Request {
        return call.request()
    }
}
