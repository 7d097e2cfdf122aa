/*
 * OkHttp interceptor that reads the current config on every request and adds its default headers.
 * When a sign package is set, it has SignHelper sign the request before the request proceeds.
 */
package com.mirero.jade.http.modern.okhttp

import com.mirero.jade.http.modern.RetrofitHttp
import com.mirero.jade.http.modern.sign.SignHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val configProvider: () -> RetrofitHttp.Config,
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val config = configProvider()
        val requestBuilder = chain.request().newBuilder()
        config.headersProvider()
            .forEach { (key, value) ->
                if (key.isBlank() || value.isBlank()) return@forEach
                // A header the request already carries with a non-blank value wins over the
                // configured default.
                if (chain.request().header(key)?.isNotBlank() == true) return@forEach
                requestBuilder.addHeader(key, value)
            }
        // A null or blank package skips signing.
        val signPackage = config.signPackageProvider() ?: ""
        if (signPackage.isNotBlank()) {
            SignHelper.sign(
                chain.request(),
                requestBuilder,
                signPackage,
                config.signSecretProvider
            )
        }
        return chain.proceed(requestBuilder.build())
    }

}
