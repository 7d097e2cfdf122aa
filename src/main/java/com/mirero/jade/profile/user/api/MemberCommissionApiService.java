/*
 * Declares Retrofit endpoints for member commission statistics, the invited-customer list and VIP
 * status. Each method sends one HTTP request and hands back an RxJava Observable that emits the
 * server's YztBaseResponse wrapper around a typed payload. Nothing is sent until a caller
 * subscribes to that Observable. Relative paths resolve against the base URL of whichever Retrofit
 * instance creates the implementation.
 */
package com.mirero.jade.profile.user.api;

import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.profile.user.bean.request.CommissionStatsBySelfRequest;
import com.mirero.jade.profile.user.bean.response.CommissionStatsBySelfResponse;
import com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse;
import com.mirero.jade.profile.user.bean.response.IsVipResponse;
import com.mirero.jade.profile.user.bean.response.MemberCommissionStatsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberCommissionApiService {

    /** 获取会员中心会员信息 */
    @POST("api/customer/commission/stats")
    Observable<YztBaseResponse<MemberCommissionStatsResponse>> postCommissionStats();

    /**
     * All six arguments become URL query parameters, and Retrofit omits any that is passed as
     * null, so callers can leave filters and sort fields out. The userName argument is sent under
     * the key nickName.
     */
    @GET("api/customer/invited/list")
    Observable<YztBaseResponse<BasePageListResponse<InvitedCustomerResponse>>> getInvitedList(@Query("phone") String phone, @Query("nickName") String userName, @Query("sortField") String sortField, @Query("sortOrder") String sortOrder, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * Sends an empty POST with no parameters at all.
     */
    @POST("api/customer/vipStatus")
    Observable<YztBaseResponse<IsVipResponse>> postVipStats();

    /** 获取优选增值订单信息 */
    @POST("api/customer/commission/statsBySelf")
    Observable<YztBaseResponse<CommissionStatsBySelfResponse>> postCommissionStatsBySelf(@Body CommissionStatsBySelfRequest request);
}
