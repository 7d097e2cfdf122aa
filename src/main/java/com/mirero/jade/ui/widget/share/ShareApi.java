/*
 * Retrofit service with one form-encoded POST that requests share data for an item, returned as a
 * BaseBean-wrapped ShareBean inside an RxJava Observable.
 */
package com.mirero.jade.ui.widget.share;

import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShareApi {


    // 分享相关接口
    @FormUrlEncoded
    @POST("/member/share/v1/app")
    Observable<BaseBean<ShareBean>> appShare(@Field("fromType") int fromType, @Field("id") String id, @Field("needQrcode") int needQrcode, @Field("otherParam")String otherParam);
    

}
