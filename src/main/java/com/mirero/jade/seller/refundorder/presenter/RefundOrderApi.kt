/*
 * Retrofit service for merchant refund orders, where every call returns an RxJava Observable of a
 * BaseBean envelope. The list call posts a serialized RefundOrderListRequest body. The others are
 * form-encoded and send one field, refundNo or orderNo. The agree, reject and exchange-confirm
 * actions report their outcome as a Boolean payload.
 */
package com.mirero.jade.seller.refundorder.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.seller.order.bean.LogisticBean
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.model.RefundOrderListRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefundOrderApi {
    @POST("/trade/orderMerchant/v1/orderRefundListForApp")
    fun orderRefundListForApp(@Body request: RefundOrderListRequest): Observable<BaseBean<ResultList<RefundOrderBean>>>

    //同意退款
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/refund/agree")
    fun agree(@Field("refundNo") refundNo: String?): Observable<BaseBean<Boolean>>

    //驳回退款
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/refund/reject")
    fun reject(@Field("refundNo") refundNo: String?): Observable<BaseBean<Boolean>>


    //确认换货
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/refund/confirmOrder")
    fun confirmOrder(@Field("refundNo") refundNo: String?): Observable<BaseBean<Boolean>>


    /**
     * Fetches the full RefundOrderBean for one refund number.
     */
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/orderRefundDetailForApp")
    fun orderRefundDetailForApp(@Field("refundNo") refundNo: String?): Observable<BaseBean<RefundOrderBean>>

    /**
     * Keyed by the original order number, and it takes a non-null String, unlike the refund-number
     * calls.
     */
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/orderKDProcessInfoForApp")
    fun getLogistic(@Field("orderNo") orderNo: String): Observable<BaseBean<LogisticBean>>


    /**
     * Fetches the return shipment's logistics by refund number, in the same LogisticBean shape as
     * getLogistic.
     */
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/orderRefundKDProcessInfoForApp")
    fun getRefundOrderLogistic(@Field("refundNo") refundNo: String?): Observable<BaseBean<LogisticBean>>
}
