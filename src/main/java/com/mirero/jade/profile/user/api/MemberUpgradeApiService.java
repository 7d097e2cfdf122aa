/*
 * Declares Retrofit endpoints for the recharge and upgrade flow: confirming a recharge, fetching
 * share data, reading a product's detail, confirming an order, querying pre-payment data, and
 * cancelling a shop order. Each call returns an Observable of YztBaseResponse and only fires on
 * subscription. Both postRechargeConfirm and postOrderShopCancel take a ConfirmRechargeRequest as
 * their JSON body. The form-based methods need @FormUrlEncoded because Retrofit rejects @Field
 * parameters without it.
 */
package com.mirero.jade.profile.user.api;

import com.mirero.jade.core.network.EmptyEntity;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.payment.PrePayResponse;
import com.mirero.jade.profile.user.bean.request.ConfirmRechargeRequest;
import com.mirero.jade.profile.user.bean.request.OrderConfirmRequest;
import com.mirero.jade.profile.user.bean.response.GoodDetailResponse;
import com.mirero.jade.profile.user.bean.response.OrderConfirmResponse;
import com.mirero.jade.ui.widget.share.ShareBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberUpgradeApiService {

    /**
     * The request object is sent as the body through the Retrofit converter, and a successful
     * reply carries no payload beyond the wrapper.
     */
    @POST("api/customer/recharge/confirm")
    Observable<YztBaseResponse<EmptyEntity>> postRechargeConfirm(@Body ConfirmRechargeRequest confirmRechargeRequest);

    /**
     * The int fields are sent as decimal text in the form body. needQrcode is an int rather than a
     * boolean, so the caller must pass the numeric flag the server expects.
     */
    @POST("api/member/share/v1/app")
    @FormUrlEncoded
    Observable<YztBaseResponse<ShareBean>> appShare(@Field("fromType") int fromType 
            , @Field("id") String id
            , @Field("needQrcode") int needQrcode
            , @Field("miniProgramwidth") int miniProgramwidth);


    /**
     * 查询商品详情
     */
    @FormUrlEncoded
    @POST("api/product/center/product/detail/getProductDetailInfo")
    Observable<YztBaseResponse<GoodDetailResponse>> watchGoodInfo(
            @Field("productNo") String productNo
    );

    /*--------- 确认订单 ---------*/
    @POST("api/trade/order/v1/confirmOrder")
    Observable<YztBaseResponse<OrderConfirmResponse>> postConfirmOrder(
        @Body OrderConfirmRequest request
    );

    /**
     * 查询预支付信息
     * 
     * @param orderId 订单id
     */
    @FormUrlEncoded
    @POST("api/trade/pay/v1/checkstand")
    Observable<YztBaseResponse<PrePayResponse>> prePayQuery(@Field("orderId") String orderId, @Field("scene") int scene);

    /** 支付取消 */
    @POST("api/customer/orderShop/cancel")
    Observable<YztBaseResponse<Integer>> postOrderShopCancel(@Body ConfirmRechargeRequest request);
}
