/*
 * Declares Retrofit POST endpoints to create a store appointment, page through the user's
 * appointments, and request an SMS verification code. Each method returns an unexecuted Call that
 * the caller must enqueue or execute.
 */
package com.mirero.jade.profile.user.api

import com.mirero.jade.core.network.BasePageListResponse
import com.mirero.jade.core.network.YztBaseResponse
import com.mirero.jade.profile.user.bean.request.StoreAppointmentCreateRequest
import com.mirero.jade.profile.user.bean.request.StoreAppointmentListRequest
import com.mirero.jade.profile.user.bean.response.SmsMessageResponse
import com.mirero.jade.profile.user.bean.response.StoreAppointmentCreateResponse
import com.mirero.jade.profile.user.bean.response.StoreAppointmentRecord
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StoreAppointmentApi {

    /**
     * Unlike the other two endpoints, the reply is not wrapped in YztBaseResponse, so
     * StoreAppointmentCreateResponse.isSuccess() judges the outcome.
     */
    @POST("api/customer/reservation/create")
    fun submitAppointment(@Body request: StoreAppointmentCreateRequest): Call<StoreAppointmentCreateResponse>

    @POST("api/customer/reservation/myList")
    fun queryAppointmentList(@Body request: StoreAppointmentListRequest): Call<YztBaseResponse<BasePageListResponse<StoreAppointmentRecord>>>

    @POST("api/member/api/member/verificationCode")
    fun sendVerificationCode(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<YztBaseResponse<SmsMessageResponse>>
}
