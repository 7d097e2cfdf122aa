package com.mirero.jade.ui.pay;

import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.core.payment.PayResultResponse;
import com.mirero.jade.core.payment.PaySignResponse;
import com.mirero.jade.core.payment.PrePayResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 支付模块API服务接口
 * 统一管理所有支付相关的API调用
 */
public interface PaymentApiService {

    /**
     * 预支付
     */
    @FormUrlEncoded
    @POST("api/trade/pay/v1/checkstand")
    Observable<YztBaseResponse<PrePayResponse>> prePayQuery(@Field("orderId") String orderId, @Field("scene") int scene);

    /**
     * 生成支付凭证
     */
    @POST("api/trade/pay/v1/paySign")
    Observable<YztBaseResponse<PaySignResponse>> paySign(@Body PaySignRequest request);

    /**
     * @description: 支付结果查询
     */
    @FormUrlEncoded
    @POST("api/trade/order/v1/payResultQuery")
    Observable<YztBaseResponse<PayResultResponse>> payResultQuery(@Field("orderId") String orderId);

    /**
     * @description: 查询账户信息
     */
    @POST("api/trade/account/personal")
    Observable<YztBaseResponse<AccountInfoResponse>> queryAccountPersonal();

    /**
     * @description: 获取账户密码密钥
     */
    @POST("api/trade/account/password/key")
    Observable<YztBaseResponse<String>> getAccountPasswordKey();

    /**
     * @description: 查询账户余额
     */
    @POST("api/customer/wallet/balance")
    Observable<YztBaseResponse<WalletAccountVO>> getWalletBalance();

    /**
     * @description: 余额支付
     */
    @POST("api/customer/wallet/pay")
    Observable<YztBaseResponse<String>> walletPay(@Body WalletPayRequest request);

    /**
     * @description: 查询分佣门店信息
     */
    @POST("api/customer/commissionShopInfos")
    Observable<YztBaseResponse<List<CommissionShopInfo>>> getCommissionShopInfos();

}
