/*
 * Declares Retrofit endpoints to set and reset the trade password and to send an SMS verification
 * code. Each body is an untyped Map that the Retrofit converter turns into the request body.
 * Because the interface fixes no key names, every caller must build the exact field names and
 * value types the server expects.
 */
package com.mirero.jade.profile.user.api;

import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.profile.user.bean.response.SmsMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayPassWordApi {

    /*--------- 交易密码设置 ---------*/
    @POST("api/trade/account/password/set")
    Observable<YztBaseResponse<Boolean>> payPasswordSet(@Body Map<String, Object> params);

    /*--------- 交易密码重置 ---------*/
    @POST("api/trade/account/password/reset")
    Observable<YztBaseResponse<Boolean>> payPasswordReSet(@Body Map<String, Object> params);

    /** 发送短信 */
    @POST("api/member/api/member/verificationCode")
    Observable<YztBaseResponse<SmsMessageResponse>> sendSMS(@Body Map<String, Object> smsMessageInfo);
}
