/*
 * Logs each request and its response body through Timber, then returns a response with a rebuilt
 * body.
 */
package com.mirero.jade.http.modern.okhttp

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Timber.i("okhttp3 request: %s", request)
        val response = chain.proceed(request)
        val body = response.body ?: return response
        val contentType = body.contentType()
        // string() consumes the body, so the body is rebuilt from this text below, and the whole
        // body is held in memory.
        val string = body.string()
        Timber.i("okhttp3 response body: %s", string)
        return response.newBuilder().body(string.toResponseBody(contentType)).build()
    }

}
