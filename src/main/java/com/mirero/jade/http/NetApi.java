/*
 * Retrofit definition of a GET endpoint that returns the chapter list as a BaseBean.
 */
package com.mirero.jade.http;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface NetApi {

    @GET("wxarticle/chapters/json")
    Observable<BaseBean>  getList();
}
