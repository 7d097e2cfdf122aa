/*
 * Contract for a request that can be cancelled and whose result is awaited by suspending.
 */
package com.mirero.jade.http.modern.request

interface Model {
    interface ModelRequest<T> {
        suspend fun getResp(): T
        fun cancel()
    }
}
