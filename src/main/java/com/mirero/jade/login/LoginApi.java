/*
 * Declares the Retrofit login endpoints, each returning an RxJava Observable of a BaseBean
 * envelope.
 */
package com.mirero.jade.login;

import com.mirero.jade.http.BaseBean;
import com.mirero.jade.login.bean.SmsMessageBean;
import com.mirero.jade.service.mmkvutils.UserBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Most calls post a prebuilt RequestBody, so callers choose its content and encoding.
     */
    @POST("member/api/member/verificationCode")
    Observable<BaseBean<SmsMessageBean>> sendSMS(@Body RequestBody body);

    @POST("member/api/member/verLogin")
    Observable<BaseBean<UserBean>> phoneNumberLogin(@Body RequestBody body);

    @POST("member/api/member/oneKeyLogin")
    Observable<BaseBean<UserBean>> fastLogin(@Body RequestBody body);

    /**
     * Sends code and type as form fields rather than as a body.
     */
    @FormUrlEncoded
    @POST("member/api/member/weiXinLogin")
    Observable<BaseBean<UserBean>> wxLogin(@Field("code")String code,@Field("type")String type);

    /**
     * The map is serialized by the converter that Retrofit was built with.
     */
    @POST("member/api/member/accountBind")
    Observable<BaseBean<UserBean>> accountBind(@Body HashMap<String,String> body);

    /**
     * Posts with no body or parameters.
     */
    @POST("member/api/member/refreshToken")
    Observable<BaseBean<Boolean>> refreshToken();
}
