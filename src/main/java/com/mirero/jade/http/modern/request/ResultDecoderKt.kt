/*
 * Bridges a Retrofit Call into a coroutine. await enqueues the call and resumes with the decoder's
 * result, or rethrows whatever decode or the transport threw. If the coroutine is cancelled, it
 * cancels the call.
 */
@file:JvmName("ResultDecoderKt")

package com.mirero.jade.http.modern.request

import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> Call<T>.await(decoder: ResultDecoder<T> = DefaultResultDecoder()): T {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    continuation.resume(decoder.decode(response))
                } catch (throwable: Throwable) {
                    continuation.resumeWithException(throwable)
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // A failure caused by cancelling the call surfaces as a CancellationException
                // instead of the transport error.
                if (call.isCanceled) {
                    continuation.resumeWithException(CancellationException())
                } else {
                    continuation.resumeWithException(throwable)
                }
            }
        })

        continuation.invokeOnCancellation {
            // Errors from cancel are ignored so that cancelling the coroutine cannot throw.
            try {
                cancel()
            } catch (ignored: Throwable) {
            }
        }
    }
}
