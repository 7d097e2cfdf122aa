/*
 * Declares the Retrofit endpoints behind the user's "mine" area: member info, activity counts,
 * browsing, follow and auction records, account binding, logout and account cancellation, profile
 * updates, share data, and trade-account settings and withdrawal. Paths that start with "member/"
 * return the older BaseBean wrapper, while paths that start with "api/" return YztBaseResponse.
 * Several calls exist twice, once on each path, with the same endpoint under the "api/" prefix. A
 * caller must therefore read the result through the wrapper type that matches the method it chose.
 * Paged calls send the page number as a form field named currentPage.
 */
package com.mirero.jade.profile.user.api;

import com.mirero.jade.core.bean.AuctionBean;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.profile.user.bean.BindAccountBean;
import com.mirero.jade.profile.user.bean.FollowShopBean;
import com.mirero.jade.profile.user.bean.MemberInfoBean;
import com.mirero.jade.profile.user.bean.MyInfoBean;
import com.mirero.jade.profile.user.bean.UserParam;
import com.mirero.jade.seller.workbench.model.AccountRequest;
import com.mirero.jade.profile.user.bean.request.WithdrawRequest;
import com.mirero.jade.profile.user.bean.response.PersonalAccountResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineApi {
    /**
     * 获取会员信息
     */
    @POST("member/api/memberCenter/memberInfo")
    Observable<BaseBean<MemberInfoBean>> oldMemberInfo();

    /**
     * Same path as oldMemberInfo with an "api/" prefix, read through YztBaseResponse instead of
     * BaseBean.
     */
    @POST("api/member/api/memberCenter/memberInfo")
    Observable<YztBaseResponse<MemberInfoBean>> memberInfo();

    /**
     * 查询我的活动
     */
    @POST("member/api/memberThirdPartyRelationship/queryMyInfo")
    Observable<BaseBean<MyInfoBean>> queryMyInfo();


    /**
     * 查询浏览记录
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryCollectionRecord")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryCollectionRecord(@Field("currentPage") int currentPage);

    /**
     * Counterpart of queryFollowRecord on the "api/" path. It wraps the page in
     * BasePageListResponse instead of ResultList, so the two results are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/member/api/memberThirdPartyRelationship/queryFollowRecord")
    Observable<YztBaseResponse<BasePageListResponse<FollowShopBean>>> newQueryFollowRecord(@Field("currentPage") int currentPage);

    /**
     * 查询关注
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryFollowRecord")
    Observable<BaseBean<ResultList<FollowShopBean>>> queryFollowRecord(@Field("currentPage") int currentPage);

    /**
     * 查询拍品记录
     */
    @FormUrlEncoded
    @POST("member/api/memberThirdPartyRelationship/queryAuctionRecord")
    Observable<BaseBean<ResultList<AuctionBean>>> queryAuctionRecord(@Field("status") int status, @Field("currentPage") int currentPage);

    /**
     * 查询绑定信息
     */
    @POST("member/api/member/queryAccountBindInfo")
    Observable<BaseBean<BindAccountBean>> queryBindAccountInfo();

    /**
     * Declared with the raw BaseBean type, so no payload type is bound to the reply.
     */
    @POST("member/api/memberCenter/cancelAccount")
    Observable<BaseBean> cancelAccount();

    /**
     * Like cancelAccount, this is an empty POST whose reply uses the raw BaseBean with no payload
     * type.
     */
    @POST("member/api/member/loginOut")
    Observable<BaseBean> loginOut();

    /**
     * 修改用户信息
     */
    @POST("member/api/memberCenter/updateMemberInfo")
    Observable<BaseBean<Boolean>> updateMemberInfo(@Body UserParam userParam);

    /**
     * 获取分享图
     */
    @POST("api/common/fetchShareData")
    Observable<YztBaseResponse<String>> getShareData();

    /**
     * Counterpart of queryBindAccountInfo on the "api/" path, returning the same BindAccountBean
     * inside YztBaseResponse.
     */
    @POST("api/member/api/member/queryAccountBindInfo")
    Observable<YztBaseResponse<BindAccountBean>> queryAccountBindInfo();


    /**
     * Empty POST whose payload is a single string.
     */
    @POST("api/trade/account/password/key")
    Observable<YztBaseResponse<String>> getAccountPasswordKey();
    
    /**
     * 获取用户没有地址信息的订单
     */
    @POST("member/api/memberCenter/getUserNoAddressOrder")
    Observable<BaseBean<String>> getUserNoAddressOrder();

    /** 个人账户信息 */
    @POST("api/trade/account/personal")
    Observable<YztBaseResponse<PersonalAccountResponse>> queryAccountPersonal();

    /** 保存设置 */
    @POST("api/trade/account/saveSetting")
    Observable<YztBaseResponse<Boolean>> saveSetting(@Body AccountRequest request);
    
    /** 设置信息 */
    @POST("api/trade/account/getSetting")
    Observable<YztBaseResponse<AccountRequest>> getShopSetting();
    
    /** 提现 */
    @POST("api/customer/account/withdraw")
    Observable<YztBaseResponse<Boolean>> postAccountWithdraw(@Body WithdrawRequest request);
}
