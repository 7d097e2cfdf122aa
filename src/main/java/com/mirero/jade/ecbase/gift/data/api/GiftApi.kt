/*
 * Declares the Retrofit endpoints for gifts: listing, detail, creation, card update, share code,
 * claiming, address lookup and fill-in, order confirmation and delivery tracking. Each method
 * returns an unexecuted Call wrapped in BaseBean, so callers choose whether to execute or enqueue
 * it and must handle a null payload.
 */
package com.mirero.jade.ecbase.gift.data.api

import com.google.gson.JsonElement
import com.mirero.jade.ecbase.address.model.AddressRequest
import com.mirero.jade.ecbase.gift.model.GiftAddressRequest
import com.mirero.jade.ecbase.gift.model.GiftCardRequest
import com.mirero.jade.ecbase.gift.model.GiftCodeRequest
import com.mirero.jade.ecbase.gift.model.GiftCreateRequest
import com.mirero.jade.ecbase.gift.model.GiftDelivery
import com.mirero.jade.ecbase.gift.model.GiftInfo
import com.mirero.jade.ecbase.gift.model.GiftListRequest
import com.mirero.jade.ecbase.gift.model.GiftNoRequest
import com.mirero.jade.ecbase.gift.model.GiftOrderQueryRequest
import com.mirero.jade.ecbase.gift.model.GiftOrderRequest
import com.mirero.jade.ecbase.order.model.OrderConfirmResponse
import com.mirero.jade.http.BaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftApi {

    /**
     * The list payload stays a raw JsonElement, so callers parse its shape themselves.
     */
    @POST("customer/gift/list")
    fun list(@Body body: GiftListRequest): Call<BaseBean<JsonElement?>>

    @POST("customer/gift/detail")
    fun detail(@Body body: GiftNoRequest): Call<BaseBean<GiftInfo?>>

    @POST("customer/gift/create")
    fun create(@Body body: GiftCreateRequest): Call<BaseBean<GiftInfo?>>

    @POST("customer/gift/updateCard")
    fun updateCard(@Body body: GiftCardRequest): Call<BaseBean<Boolean?>>

    /**
     * This uses the customer/wxacode path rather than customer/gift, and its result is also left
     * as raw JSON.
     */
    @POST("customer/wxacode/create")
    fun code(@Body body: GiftCodeRequest): Call<BaseBean<JsonElement?>>

    @POST("customer/gift/claim")
    fun claim(@Body body: GiftNoRequest): Call<BaseBean<Boolean?>>

    /**
     * This is the only form-encoded endpoint; the id is sent as a field, not a JSON body.
     */
    @FormUrlEncoded
    @POST("member/api/memberAddress/queryMemberAddressById")
    fun address(@Field("id") id: String): Call<BaseBean<AddressRequest?>>

    @POST("customer/gift/fillAddress")
    fun fillAddress(@Body body: GiftAddressRequest): Call<BaseBean<Boolean?>>

    @POST("trade/order/v1/confirmOrder")
    fun confirmOrder(@Body body: GiftOrderRequest): Call<BaseBean<OrderConfirmResponse?>>

    @POST("trade/delivery/v1/kd/process")
    fun delivery(@Body body: GiftOrderQueryRequest): Call<BaseBean<GiftDelivery?>>
}
