/*
 * Retrofit declaration of a form-encoded POST that sends page, publisher id and type as fields and
 * returns a Call wrapping a BaseBean of DiscoverAuthorBean, which runs only once the caller
 * executes or enqueues it.
 */
package com.mirero.jade.home

import com.mirero.jade.home.bean.DiscoverAuthorBean
import com.mirero.jade.http.BaseBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeCoroutineApi {

    @FormUrlEncoded
    @POST("live/discover/v3/queryDisCoverPublisherInfo")
    fun queryDiscoverPublisherInfo(@Field("currentPage") currentPage: Int,
                                   @Field("publisherId") publisherId: Int,
                                   @Field("type") type: Int): Call<BaseBean<DiscoverAuthorBean>>

}
