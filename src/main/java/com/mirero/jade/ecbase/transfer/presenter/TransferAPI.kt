/*
 * Declares the Retrofit endpoints used by the transfer presenters. Three of them are form-encoded
 * POSTs that each send a single field, orderId or type. remittanceSave sends a whole
 * RemittanceSaveRequest as the request body. Every call returns an Observable of a BaseBean, and
 * callers run it through HttpLauncher and then check isSuccess. Retrofit leaves out a form field
 * whose value is null, so a null orderId is simply not sent.
 */
package com.mirero.jade.ecbase.transfer.presenter

import com.mirero.jade.ecbase.transfer.model.LinkCustomerBean
import com.mirero.jade.ecbase.transfer.model.RemittanceInfoResponse
import com.mirero.jade.ecbase.transfer.model.RemittanceSaveRequest
import com.mirero.jade.ecbase.transfer.model.RemittanceStatusResponse
import com.mirero.jade.http.BaseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TransferAPI {
    /**
     * 转账汇款信息结果
     */
    @POST("/trade/pay/v1/remittance/info")
    @FormUrlEncoded
    fun remittanceInfo(@Field("orderId") order: String? = null): Observable<BaseBean<RemittanceInfoResponse>>

    /**
     * 转账汇款信息保存
     */
    @POST("/trade/pay/v1/remittance/save")
    fun remittanceSave(@Body request: RemittanceSaveRequest): Observable<BaseBean<Boolean>>

    /**
     * 转账汇款状态
     */
    @POST("/trade/pay/v1/remittance/status")
    @FormUrlEncoded
    fun remittanceStatus(@Field("orderId") orderId: String? = null): Observable<BaseBean<RemittanceStatusResponse>>

    /**
     * 联系客服
     */
    @POST("/trade/order/v1/linkCustomer")
    @FormUrlEncoded
    fun linkCustomer(@Field("type") type: Int? = 0): Observable<BaseBean<LinkCustomerBean>>
}
