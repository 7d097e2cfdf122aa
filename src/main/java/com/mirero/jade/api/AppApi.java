/*
 * Declares the Retrofit endpoints for app-level calls: the startup advert list, the version-update
 * query and the device-info upload. Each returns an RxJava Observable of a BaseBean wrapper, and
 * nothing is sent until that Observable is subscribed.
 */
package com.mirero.jade.api;

import com.mirero.jade.bean.AdBean;
import com.mirero.jade.bean.ParamAppInfo;
import com.mirero.jade.core.bean.AppUpdateBean;
import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AppApi {
    /**
     * description：获取启动广告
     */
    @POST("search/homepage/v1/appStartAdvert")
    Observable<BaseBean<List<AdBean>>> appStartAdvert();

    /**
     * description app版本更新
     * @param version 当前版本
     * @param appId appid
     * @param client 端
     * @param uuId 设备id
     */
    @FormUrlEncoded
    @POST("member/app/queryVersionInfo")
    Observable<BaseBean<AppUpdateBean>> appUpdate(@Field("version") String version, @Field("appId") String appId, @Field("client") String client, @Field("uuId") String uuId);

    /**
     * description：上报设备数据
     */
    @POST("member/app/uploadAppInfo")
    Observable<BaseBean<Boolean>> postData(@Body ParamAppInfo paramAppInfo);
}
