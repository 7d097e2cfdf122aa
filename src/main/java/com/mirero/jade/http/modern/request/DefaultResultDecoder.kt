/*
 * Default decoder that turns a non-2xx Retrofit response or a null body into a
 * NetworkErrorException and otherwise returns the body.
 */
package com.mirero.jade.http.modern.request

import com.mirero.jade.http.modern.error.NetErrorType
import com.mirero.jade.http.modern.error.NetworkErrorException
import retrofit2.Response

class DefaultResultDecoder<T> : ResultDecoder<T> {

    override fun decode(response: Response<T>): T {
        // Built up front so both failure paths carry the status code and URL.
        val error = NetworkErrorException()
        error.statusCode = response.code()
        error.url = response.raw().request.url.toString()
        if (!response.isSuccessful) {
            error.type = NetErrorType.ERROR_NETWORK
            throw error
        }

        return response.body() ?: run {
            error.type = NetErrorType.ERROR_EMPTY_BODY
            throw error
        }
    }


}
