package com.mirero.jade.live.api;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.bean.ParamLiveGoodsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 直播商品接口
 */
public interface LiveGoodsApi {
    // 直播商品全部信息
    @POST("live/room/getLiveProducts")
    Observable<BaseBean<ResultList<LiveGoodsBean>>> getBusinessLiveProducts(@Body RequestBody params);

    // 用户端获取直播商品
    @POST("live/viewer/getLiveProducts")
    Observable<BaseBean<ResultList<LiveGoodsBean>>> getClientLiveProducts(@Body RequestBody params);

    // 获取商家店铺商品
    @POST("live/room/getShopProducts")
    Observable<BaseBean<ResultList<LiveGoodsBean>>> getShopProducts(@Body RequestBody params);

    // 添加商品到直播间
    @POST("live/room/addLiveProduct")
    Observable<BaseBean<Boolean>> addLiveProducts(@Body ParamLiveGoodsBean params);

    // 下架直播商品
    @POST("live/room/delLiveProduct")
    Observable<BaseBean<Object>> removeLiveProducts(@Body RequestBody params);
}
