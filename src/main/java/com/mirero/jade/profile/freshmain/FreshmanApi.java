/*
 * Declares two Retrofit POST endpoints without request bodies for the newcomer offer, one
 * returning red packet image data and one the coupon list, each wrapped in BaseBean and delivered
 * as an RxJava Observable.
 */
package com.mirero.jade.profile.freshmain;

import com.mirero.jade.http.BaseBean;
import com.mirero.jade.profile.freshmain.bean.CouponResultBean;
import com.mirero.jade.profile.freshmain.bean.RedPacketBean;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface FreshmanApi {

    /**
     * 新人红包图片地址
     */
    @POST("member/newcomer/v1/redPacket/image")
    Observable<BaseBean<RedPacketBean>> getRedPacket();

    /**
     * 新人红包列表
     */
    @POST("member/newcomer/v1/couponList")
    Observable<BaseBean<CouponResultBean>> getCouponList();

}
