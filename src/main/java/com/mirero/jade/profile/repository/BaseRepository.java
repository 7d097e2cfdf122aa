package com.mirero.jade.profile.repository;

import com.mirero.jade.core.network.YztBaseResponse;

import io.reactivex.Observable;

/**
 * Repository base class
 * Provides common functionality for all repositories
 */
public abstract class BaseRepository {

    /**
     * Parse API response and extract the result
     * Throws exception if error code is not 0
     */
    protected <T> Observable<T> parseResponse(Observable<YztBaseResponse<T>> apiCall) {
        // Error code 0 is the only success value; any other code becomes an error in the stream,
        // carrying the server's message.
        return apiCall.map(response -> {
            if (response.getErrorCode() == 0) {
                return response.getResult();
            } else {
                throw new RuntimeException(response.getErrorMsg());
            }
        });
    }
}
