/*
 * Declares the Retrofit endpoints for payment, order address and member queries. Each endpoint
 * returns an RxJava Observable of a BaseBean wrapper. The form-encoded calls send single fields,
 * while paySign and addAddressWithConsignee send a whole object as the request body. Under
 * Retrofit's rules, paths that begin with a slash resolve from the host root, and the others
 * resolve relative to the base URL.
 */
package com.mirero.jade.ecbase.pay.presenter

import com.mirero.jade.ecbase.address.model.AddressRequest
import com.mirero.jade.ecbase.pay.model.AliPaySignResponse
import com.mirero.jade.ecbase.pay.model.PayResultResponse
import com.mirero.jade.ecbase.pay.model.PaySignRequest
import com.mirero.jade.ecbase.pay.model.PrePayResponse
import com.mirero.jade.http.BaseBean
import com.mirero.jade.service.mmkvutils.UserBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PayAPI {
    @POST("/trade/pay/v1/paySign")
    fun paySign(@Body paySignRequest: PaySignRequest): Observable<BaseBean<AliPaySignResponse>>

    @FormUrlEncoded
    @POST("/trade/order/v1/payResultQuery")
    fun payResultQuery(@Field("orderId") orderId: String): Observable<BaseBean<PayResultResponse>>

    @FormUrlEncoded
    @POST("/trade/pay/v1/checkstand")
    fun prePayQuery(@Field("orderId") orderId: String, @Field("scene") scene: Int): Observable<BaseBean<PrePayResponse>>

    @FormUrlEncoded
    @POST("member/api/memberAddress/queryMemberAddressById")
    fun queryAddressFromId(@Field("id") id: String): Observable<BaseBean<AddressRequest>>

    @POST("member/api/memberAddress/queryMemberAddressList")
    fun queryAddressList(): Observable<BaseBean<List<AddressRequest>>>

    @POST("trade/order/v1/addAddressWithConsignee")//添加所在地区
    fun addAddressWithConsignee(@Body addressRequest: AddressRequest): Observable<BaseBean<Any>>

    @POST("member/api/memberCenter/queryMemberDetail")
    fun queryMemberDetail(): Observable<BaseBean<UserBean>>
}
