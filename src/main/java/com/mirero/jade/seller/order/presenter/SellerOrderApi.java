/*
 * Retrofit service for the seller order endpoints: order list and detail, courier companies,
 * tracking, delivery and tracking-number changes. Each call returns an RxJava Observable that
 * sends the POST only when subscribed and yields the server's BaseBean wrapper; form-encoded calls
 * send their @Field values as the request body.
 */
package com.mirero.jade.seller.order.presenter;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.seller.order.bean.ExpressBean;
import com.mirero.jade.seller.order.bean.LogisticBean;
import com.mirero.jade.seller.order.bean.OrderDetailBean;
import com.mirero.jade.seller.order.bean.OrderLogistics;
import com.mirero.jade.seller.order.bean.ShopOrderBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SellerOrderApi {
    //获取卖家订单列表
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/orderListForApp")
    Observable<BaseBean<ResultList<ShopOrderBean>>> getShopOrderList(@Field("searchStatus") String status,
                                                                     @Field("searchType") String searchType,
                                                                     @Field("searchContent") String searchContent,
                                                                     @Field("currentPage") int currentPage,
                                                                     @Field("pageSize")String pageSize);

    //获取商家订单详情
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/orderDetailForApp")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Field("orderNo") String orderNo);

    @POST("trade/deliveryCommon/v1/getCustomExpressList")
    Observable<BaseBean<List<ExpressBean>>> getExpressList();

    @FormUrlEncoded
    @POST("trade/orderMerchant/v1/orderKDProcessInfoForApp")
    Observable<BaseBean<LogisticBean>> getLogistic(@Field("orderNo") String orderNo);

    /**
     * Ships an order with a courier company code and tracking number; the reply carries no typed
     * data, hence the raw BaseBean.
     */
    @FormUrlEncoded
    @POST("trade/orderMerchant/v1/delivery")
    Observable<BaseBean> shopDelivery(@Field("orderNo") String orderNo,
                                      @Field("logisticsCompanyNo") String logisticsCompanyNo,
                                      @Field("logisticsNo") String logisticsNo);

    @FormUrlEncoded
    @POST("trade/orderMerchant/v1/logisticsInfo")
    Observable<BaseBean<OrderLogistics>> logisticsInfo(@Field("orderNo") String orderNo);

    /**
     * Keyed by orderShopNo rather than orderNo, unlike the other order calls.
     */
    @FormUrlEncoded
    @POST("trade/orderMerchant/v1/modifyLogisticsNo")
    Observable<BaseBean> modifyLogisticsNo(@Field("orderShopNo") String orderShopNo,@Field("logisticsCompanyNo") String logisticsCompanyNo,@Field("logisticsNo") String logisticsNo);

}
