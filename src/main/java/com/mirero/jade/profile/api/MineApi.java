/*
 * Declares the member-center endpoints as a Retrofit interface in which each method returns an
 * RxJava Observable of a BaseBean envelope. MineFragment gets an implementation from
 * RetrofitManager and runs memberInfo and queryMyInfo through HttpLauncher, which subscribes to
 * the Observable.
 */
package com.mirero.jade.profile.api;

import com.mirero.jade.core.bean.AuctionBean;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.service.mmkvutils.UserBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.profile.bean.BindAccountBean;
import com.mirero.jade.profile.user.bean.FollowShopBean;
import com.mirero.jade.profile.bean.MemberInfoBean;
import com.mirero.jade.profile.bean.MyInfoBean;
import com.mirero.jade.profile.user.bean.UserParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineApi {

    @POST("member/api/member/loginOut")
    Observable<BaseBean> loginOut();

    @POST("member/api/memberCenter/memberInfo")
    Observable<BaseBean<MemberInfoBean>> memberInfo();

    @POST("member/api/member/queryAccountBindInfo")
    Observable<BaseBean<BindAccountBean>> queryBindAccountInfo();

    /**
     * The param object becomes the request body through whichever converter the Retrofit instance
     * was built with.
     */
    @POST("member/api/memberCenter/updateMemberInfo")
    Observable<BaseBean<Boolean>> updateMemberInfo(@Body UserParam param);

    @POST("member/api/memberCenter/queryMemberDetail")
    Observable<BaseBean<UserBean>> queryMemberDetail();

    /**
     * 我的拍卖
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryAuctionRecord")
    Observable<BaseBean<ResultList<AuctionBean>>> queryAuctionRecord(@Field("status") int status, @Field("currentPage") int currentPage);

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryFollowRecord")
    Observable<BaseBean<ResultList<FollowShopBean>>> queryFollowRecord(@Field("currentPage") int currentPage);

    /**
     * 我的收藏
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryCollectionRecord")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryCollectionRecord(@Field("currentPage") int currentPage);

    /**
     * 个人中心数据
     */
    @POST("member/api/memberThirdPartyRelationship/queryMyInfo")
    Observable<BaseBean<MyInfoBean>> queryMyInfo();
}
