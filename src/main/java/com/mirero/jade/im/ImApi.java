package com.mirero.jade.im;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.im.bean.ChartEnterBean;
import com.mirero.jade.im.bean.FollowWeChatBean;
import com.mirero.jade.im.bean.MessageBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the message screen, customer-service entry, follow guide and push client
 * id; each call yields an Observable that sends the request only when subscribed.
 */
public interface ImApi {

    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("member/pushInfo/queryPushInfoList")
    Observable<BaseBean<ResultList<MessageBean>>> getImList(
            @Field("currentPage") String currentPage, @Field("pageSize") String pageSize);

    @POST("member/wxMp/isUserFollowWxMp")
    Observable<BaseBean<FollowWeChatBean>> getFollowWeChatGuide();

    @POST("member/pushInfo/queryCustomerService")
    Observable<BaseBean<ChartEnterBean>> getChatEnter();


    /**
     * 更新getui cid
     */
    @FormUrlEncoded
    @POST("member/api/member/updateMemberClientId")
    Observable<BaseBean<Boolean>> updateGeTuiCid(@Field("clientId") String clientId);

}
