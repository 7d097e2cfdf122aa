/*
 * Declares two form-encoded POST calls that follow or unfollow a product for a user. Both take the
 * same five fields and return an unexecuted Retrofit Call wrapping a BaseBean with an untyped
 * payload.
 */
package com.mirero.jade.home.productpreview.data

import com.mirero.jade.http.BaseBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProductPreviewApi {
    @FormUrlEncoded
    @POST("/member/api/member/follow")
    fun favorite(
        @Field("associationsType") associationsType: Int,
        @Field("productNo") productNo: String,
        @Field("fromId") fromId: String,
        @Field("toId") toId: String,
        @Field("scene") scene: Int
    ): Call<BaseBean<Any?>>

    /**
     * Mirrors favorite field for field; only the request path differs.
     */
    @FormUrlEncoded
    @POST("/member/api/member/unFollow")
    fun unfavorite(
        @Field("associationsType") associationsType: Int,
        @Field("productNo") productNo: String,
        @Field("fromId") fromId: String,
        @Field("toId") toId: String,
        @Field("scene") scene: Int
    ): Call<BaseBean<Any?>>
}
