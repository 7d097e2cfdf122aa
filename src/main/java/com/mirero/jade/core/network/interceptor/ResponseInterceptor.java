/*
 * OkHttp interceptor that times each call and logs a warning with the status, URL and elapsed time
 * for any non-2xx response, then passes the response on unchanged.
 */
package com.mirero.jade.core.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

/**
 * First interceptor of the api/ client: logs each response that is not a 2xx with its URL and how
 * long it took.
 */
public class ResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The measured time covers everything after this interceptor in the chain, up to the
        // moment proceed returns.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            Timber.tag("ResponseInterceptor").w("%d %s (%d ms)", response.code(), response.request().url(),
                    System.currentTimeMillis() - start);
        }
        return response;
    }
}
