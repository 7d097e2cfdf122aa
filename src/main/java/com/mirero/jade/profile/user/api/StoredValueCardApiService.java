/*
 * Declares Retrofit endpoints for the stored-value wallet: the balance, a paged list of payment
 * log entries, and the product SKU list. Each returns an Observable of YztBaseResponse that fires
 * on subscription. Paging and filter settings travel inside the JSON request objects, not as query
 * parameters.
 */
package com.mirero.jade.profile.user.api;

import com.mirero.jade.core.network.BasePageListResponse;
import com.mirero.jade.core.network.YztBaseResponse;
import com.mirero.jade.profile.user.bean.request.ProductSkuRequest;
import com.mirero.jade.profile.user.bean.request.WalletPayLogPageRequest;
import com.mirero.jade.profile.user.bean.response.ProductSkuVO;
import com.mirero.jade.profile.user.bean.response.WalletAccountVO;
import com.mirero.jade.profile.user.bean.response.WalletPayLogVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getProductSkuList returns a plain List, not a BasePageListResponse, so it carries no paging
 * data.
 */
public interface StoredValueCardApiService {

    /** 查询余额 */
    @POST("api/customer/wallet/balance")
    Observable<YztBaseResponse<WalletAccountVO>> getWalletBalance();

    /** 查询钱包账单支付流水分页 */
    @POST("api/customer/wallet/payLog/list")
    Observable<YztBaseResponse<BasePageListResponse<WalletPayLogVO>>> getWalletPayLogList(@Body WalletPayLogPageRequest request);

    /** 查询商品sku列表 */
    @POST("api/customer/product/sku/list")
    Observable<YztBaseResponse<List<ProductSkuVO>>> getProductSkuList(@Body ProductSkuRequest request);
}
