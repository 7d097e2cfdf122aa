/*
 * Declares Retrofit endpoints returning RxJava Observables for the member's details and the server
 * time.
 */
package com.mirero.jade.core.api;

import com.mirero.jade.http.BaseBean;
import com.mirero.jade.service.mmkvutils.UserBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonApi {
    /**
     * POST request with no body or query parameters.
     */
    @POST("member/api/memberCenter/queryMemberDetail")
    Observable<BaseBean<UserBean>> queryMemberDetail();

    @GET("member/syncTime/server")
    Observable<BaseBean<Long>> syncServerTime();
}
