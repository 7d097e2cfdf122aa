/*
 * Declares the live-video HTTP endpoints as a Retrofit interface, so each method maps to one POST
 * on a path resolved against the Retrofit base URL. Each call returns an RxJava Observable that
 * decodes the server envelope, usually BaseBean, holding the typed payload. The Observable is
 * cold: the request is sent on subscription, so an unsubscribed call sends nothing. Methods marked
 * FormUrlEncoded send each Field argument as a name=value form pair. The others send a Body object
 * through the configured converter or a caller-built RequestBody. The interface holds no state,
 * and nothing here fixes an order between calls.
 */
package com.mirero.jade.live.api;

import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.live.bean.AddPriceBean;
import com.mirero.jade.live.bean.AnchorInfoBean;
import com.mirero.jade.live.bean.AnnouncementInfo;
import com.mirero.jade.live.bean.AuctionStartBean;
import com.mirero.jade.live.bean.CouponRecordModel;
import com.mirero.jade.live.bean.CouponShowModel;
import com.mirero.jade.live.bean.CreateCouponRequest;
import com.mirero.jade.live.bean.EndLiveBean;
import com.mirero.jade.live.bean.LiveActivityBean;
import com.mirero.jade.live.bean.LiveAuctionBean;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.bean.LiveIdBean;
import com.mirero.jade.live.bean.LiveOrderBean;
import com.mirero.jade.live.bean.ParamStartLive;
import com.mirero.jade.live.bean.RedPkgStatus;
import com.mirero.jade.live.bean.RedpkgBean;
import com.mirero.jade.live.bean.ResultRedpkg;
import com.mirero.jade.live.bean.SecKillActivityBean;
import com.mirero.jade.live.bean.SecKillResultBean;
import com.mirero.jade.live.bean.SendRedpkgBean;
import com.mirero.jade.live.bean.UserSigEntity;
import com.mirero.jade.live.bean.WaitPayBean;
import com.mirero.jade.service.commbean.StartLiveBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 视频直播相关的接口
 */
public interface LiveApi {

    /**
     * Fetches one live session's details by id. FormUrlEncoded is needed because Retrofit rejects
     * Field parameters on a method without it. The id is a primitive long, so it can never be null
     * and is always sent, e.g. 1024 goes out as liveId=1024.
     */
    @FormUrlEncoded
    @POST("live/viewer/getliveinfo")
    Observable<BaseBean<LiveBean>> getLiveInfo(@Field("liveId") long liveId);

    /**
     * The caller builds the RequestBody, so it chooses both the content type and the fields sent.
     * Retrofit forbids combining Body with form encoding, which is why this method has no
     * FormUrlEncoded. The raw BaseBean has no type argument, so the payload is not bound to any
     * model and callers can read only the envelope.
     */
    @POST("live/viewer/enterliveroom")
    Observable<BaseBean> enterLiveRoom(@Body RequestBody body);

    /**
     * Has the same shape as enterLiveRoom: a caller-built body and an untyped BaseBean. Nothing in
     * this interface links the two calls, so any pairing of enter and exit is up to the caller.
     */
    @POST("live/viewer/exitliveroom")
    Observable<BaseBean> exitLiveRoom(@Body RequestBody body);

    /**
     * Starts a broadcast on the api-prefixed path. The response uses the YztBaseResponse envelope
     * rather than BaseBean, so success and error checks written for BaseBean results do not apply
     * here. ParamStartLive is serialized by the Retrofit converter, not form-encoded.
     */
    @POST("api/live/room/startlive")
    Observable<YztBaseResponse<StartLiveBean>> startLive(@Body ParamStartLive param);

    /**
     * Sends the same ParamStartLive to the unprefixed path and wraps the same StartLiveBean
     * payload in BaseBean. Moving a caller between this and startLive changes the envelope type it
     * must unwrap, even though the payload stays the same.
     */
    @POST("live/room/startlive")
    Observable<BaseBean<StartLiveBean>> oldStartLive(@Body ParamStartLive param);

    /**
     * Ends a broadcast using a caller-built RequestBody, so the request's content type and fields
     * come entirely from the caller. The EndLiveBean payload is decoded from the BaseBean
     * envelope.
     */
    @POST("live/room/endlive")
    Observable<BaseBean<EndLiveBean>> endLive(@Body RequestBody requestBody);

    // 播主获取是否可以开启直播
    @POST("live/room/checkLive")
    Observable<BaseBean<StartLiveBean>> checkLive();

    // 播主获取直播间基本信息
    @FormUrlEncoded
    @POST("live/room/getRoomInfo")
    Observable<BaseBean<AnchorInfoBean>> getRoomInfo(@Field("merchantShopId") String shopId, @Field("currentUserId") String phoneNum);

    // 查询订单列表
    @FormUrlEncoded
    @POST("trade/orderMerchant/v1/orderListBySecne")
    Observable<BaseBean<ResultList<LiveOrderBean>>> getOrderList(@Field("currentPage") int currentPage,
                                                                 @Field("orderType") int orderType,
                                                                 @Field("sceneId") Long sceneId,
                                                                 @Field("sceneType") int sceneType);

    // 获取未支付订单信息
    @FormUrlEncoded
    @POST("live/viewer/checkPayFor")
    Observable<BaseBean<WaitPayBean>> checkPayFor(@Field("liveId") Long liveId);

    // 发布公告
    @FormUrlEncoded
    @POST("live/room/sendAnnouncement")
    Observable<BaseBean<Boolean>> sendAnnouncement(@Field("content") String content,
                                                   @Field("roomId") long roomId,
                                                   @Field("sceneId") String sceneId,
                                                   @Field("status") int status);


    // 查询公告
    @FormUrlEncoded
    @POST("live/room/queryAnnouncement")
    Observable<BaseBean<ResultList<AnnouncementInfo>>> queryAnnouncement(@Field("sceneId") String sceneId);

    // 关注
    @FormUrlEncoded
    @POST("live/room/followShop")
    Observable<BaseBean<Boolean>> followShop(@Field("shopId") String shopId,
                                             @Field("userId") String phoneNum);

    // 点赞
    @FormUrlEncoded
    @POST("live/viewer/like")
    Observable<BaseBean<Boolean>> likeNum(@Field("likeNum") int likeNum,
                                          @Field("roomId") Long roomId,
                                          @Field("liveId") Long liveId);

    // 禁言
    @FormUrlEncoded
    @POST("live/room/forbid")
    Observable<BaseBean<Boolean>> forbid(@Field("roomId") String roomId,
                                         @Field("userId") String phoneNum);

    // 商家美颜
    @FormUrlEncoded
    @POST("live/room/openBeauty")
    Observable<BaseBean<Boolean>> openBeauty(@Field("liveId") Long liveId,
                                             @Field("roomId") Long roomId,
                                             @Field("isBeauty") boolean isBeauty);

    // 商家上架秒杀商品前查询商品信息
    @FormUrlEncoded
    @POST("live/room/getLiveProductInfo")
    Observable<BaseBean<LiveGoodsBean>> transformSecKillCheck(@Field("liveId") String liveId,
                                                              @Field("productNo") String productNo);

    // 商家发布红包
    @FormUrlEncoded
    @POST("live/liveRedPacket/sendRedPkg")
    Observable<BaseBean<SendRedpkgBean>> sendRedPkg(@Field("liveId") Long liveId,
                                                    @Field("roomId") Long roomId,
                                                    @Field("amount") String amount,
                                                    @Field("redpkgNum") int redpkgNum,
                                                    @Field("receiveTime") int receiveTime);

    // 用户领取红包
    @FormUrlEncoded
    @POST("live/liveRedPacket/receiveRedPkg")
    Observable<BaseBean<RedPkgStatus>> receiveRedPkg(@Field("liveId") Long liveId,
                                                     @Field("roomId") Long roomId,
                                                     @Field("redpkgNo") String redpkgNo);

    // 查询红包详情
    @FormUrlEncoded
    @POST("live/liveRedPacket/redPkgDetail")
    Observable<BaseBean<ResultRedpkg<RedpkgBean>>> redPkgDetail(@Field("currentPage") int currentPage,
                                                                @Field("redpkgNo") String redpkgNo);

    // 查询直播间营销活动
    @FormUrlEncoded
    @POST("live/liveRedPacket/liveMarket")
    Observable<BaseBean<LiveActivityBean>> liveActivity(@Field("liveId") Long liveId);


    // ============================ 竞拍开始  ================================
    // 播主查询竞拍记录
    @FormUrlEncoded
    @POST("live/room/queryBidingRecord")
    Observable<BaseBean<AuctionStartBean>> queryPusherBidRecord(@Field("liveId") Long liveId);

    // 观众查询竞拍记录
    @FormUrlEncoded
    @POST("live/viewer/queryBidingRecord")
    Observable<BaseBean<AuctionStartBean>> queryUserBidRecord(@Field("liveId") Long liveId);

    // 查询竞拍历史
    @FormUrlEncoded
    @POST("live/room/queryPageBidRecord")
    Observable<BaseBean<ResultList<LiveAuctionBean>>> queryPageBidRecord(@Field("liveId") Long liveId, @Field("currentPage") int currentPage);

    // 用户加入竞拍(用户)
    @FormUrlEncoded
    @POST("live/viewer/v2/addPrice")
    Observable<BaseBean<AddPriceBean>> addPrice(@Field("price") String price,
                                                @Field("auctionId") int auctionId,
                                                @Field("roomId") Long roomId);
    // ============================ 竞拍结束  ================================

    // ============================ 秒杀相关  ================================

    // 查询秒杀记录
    @FormUrlEncoded
    @POST("live/viewer/querySeckillRecord")
    Observable<BaseBean<SecKillActivityBean>> queryUserSecKillRecord(@Field("liveId") Long liveId);

    // 查询秒杀记录
    @FormUrlEncoded
    @POST("live/room/querySeckillRecord")
    Observable<BaseBean<SecKillActivityBean>> queryPusherSecKillRecord(@Field("liveId") Long liveId);

    // 秒杀
    @FormUrlEncoded
    @POST("live/viewer/seckill")
    Observable<BaseBean<SecKillResultBean>> secKill(@Field("activityId") int activityId, @Field("roomId") Long roomId, @Field("liveId") Long liveId);

    // 查询最新直播间列表
    @FormUrlEncoded
    @POST("live/home/queryLiveList")
    Observable<BaseBean<ResultList<LiveBean>>> getLiveList(@Field("currentPage") String currentPage,
                                                           @Field("pageSize") String size);

    /**
     * Pages through the room slide list by currentPage only, sent as an int. Unlike getLiveList,
     * which sends both currentPage and pageSize as strings, no page size is sent here, so the
     * server picks it. Each page comes back as a ResultList of LiveIdBean.
     */
    @FormUrlEncoded
    @POST("live/home/getRoomSlide")
    Observable<BaseBean<ResultList<LiveIdBean>>> getRoomSlide(@Field("currentPage") int currentPage);


    // IM 相关
    @FormUrlEncoded
    @POST("live/im/userSig")
    Observable<BaseBean<UserSigEntity>> getUserSig(@Field("identifier") String identifier);

    // 券
    @FormUrlEncoded
    @POST("live/liveCoupon/liveCouponList")
    Observable<BaseBean<ResultList<CouponShowModel>>> liveCouponList(@Field("liveId") String liveId, @Field("currentPage") int currentPage);

    // 领券
    @FormUrlEncoded
    @POST("live/liveCoupon/receiveCoupon")
    Observable<BaseBean<Boolean>> receiveCoupon(@Field("couponId") Long couponId);

    // 创建优惠券（播主）
    @POST("live/liveCoupon/sendCoupon")
    Observable<BaseBean<Boolean>> sendCoupon(@Body CreateCouponRequest body);

    // 查询优惠券（播主）
    @FormUrlEncoded
    @POST("live/liveCoupon/couponDetail")
    Observable<BaseBean<ResultList<CouponRecordModel>>> couponDetail(@Field("liveId") String liveId,
                                                                     @Field("type") String type,
                                                                     @Field("currentPage") int currentPage);
}
