package com.mirero.jade.profile.repository;

import com.mirero.jade.core.network.YztBaseResponse;

import io.reactivex.functions.Function;

/**
 * Utility class for API response handling
 * Provides reusable functions for parsing and transforming API responses
 */
public class ResponseFunctions {

    /**
     * Parse API response and extract the result
     * Throws exception if error code is not 0
     * 
     * @param <T> The type of the result data
     * @return A function that transforms YztBaseResponse<T> to T
     */
    public static <T> Function<YztBaseResponse<T>, T> parseResponse() {
        // Only error code 0 yields the result; any other code throws a RuntimeException with the
        // server message, which RxJava delivers as onError.
        return response -> {
            if (response.getErrorCode() == 0) {
                return response.getResult();
            } else {
                throw new RuntimeException(response.getErrorMsg());
            }
        };
    }
}
