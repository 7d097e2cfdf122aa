/*
 * Covers an anchor's own room: reading room info and the active notice, editing or removing staff,
 * changing cover and title, and paging through recorded videos. Every method is a form-encoded
 * POST keyed by a primitive long roomId, so the room id is always sent and can never be null. The
 * calls share no state here.
 */
package com.mirero.jade.live.api;

import com.mirero.jade.http.BaseBean;
import com.mirero.jade.live.bean.LiveNoticeBean;
import com.mirero.jade.live.bean.LiveReplyBean;
import com.mirero.jade.live.bean.LiveRoomInfoBean;
import com.mirero.jade.live.bean.StaffInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 我的直播间
 */
public interface MyLiveRoomApi {

    // 我的直播间
    @FormUrlEncoded
    @POST("live/room/queryLiveInfo")
    Observable<BaseBean<LiveRoomInfoBean>> queryLiveInfo(@Field("roomId") long roomId);

    // 编辑直播间人员信息
    @FormUrlEncoded
    @POST("live/room/editLiveUserInfo")
    Observable<BaseBean<StaffInfo>> editLiveUserInfo(@Field("level") int level,
                                                   @Field("roomId") long roomId,
                                                   @Field("phoneNum") String phoneNum);

    /**
     * Identifies the staff entry by the same roomId and phoneNum pair that editLiveUserInfo uses,
     * without a level. The raw BaseBean means any payload is ignored, so callers can judge only
     * the envelope's result.
     */
    @FormUrlEncoded
    @POST("live/room/deleteLiveUserInfo")
    Observable<BaseBean> deleteLiveUserInfo(@Field("roomId") long roomId,
                                            @Field("phoneNum") String phoneNum);

    // 编辑直播间
    @FormUrlEncoded
    @POST("live/room/editLiveInfo")
    Observable<BaseBean> editLiveInfo(@Field("roomId") long roomId,
                                      @Field("cover") String cover,
                                      @Field("title") String title);
    // 查询进行中的公告
    @FormUrlEncoded
    @POST("live/notice/queryLivingNotice")
    Observable<BaseBean<LiveNoticeBean>> queryLivingNotice(@Field("roomId") long roomId);

    /**
     * Takes a one-based or zero-based currentPage exactly as the server expects; the interface
     * does not adjust it. One page of recorded videos comes back inside a single LiveReplyBean
     * rather than a ResultList wrapper, so any paging data must be read from that bean.
     */
    @FormUrlEncoded
    @POST("live/video/queryVideoList")
    Observable<BaseBean<LiveReplyBean>> getLiveReplyList(@Field("roomId") long roomId,
                                                         @Field("currentPage") int currentPage);
}
