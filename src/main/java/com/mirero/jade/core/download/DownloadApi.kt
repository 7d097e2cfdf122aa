/*
 * Retrofit endpoint fetching any full URL as a streamed, unbuffered response body.
 */
package com.mirero.jade.core.download

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @GET
    @Streaming
    fun download(@Url url: String): Observable<ResponseBody>
}
