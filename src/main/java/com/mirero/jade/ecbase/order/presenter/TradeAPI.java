/*
 * Declares the Retrofit service for trade, product, shop, member and search endpoints;
 * OrderListPresenter and OrderStatusUtils obtain instances from RetrofitManager.create. Each
 * method returns an RxJava Observable of the server's BaseBean wrapper, which callers pass to
 * HttpLauncher.execute. Methods marked @FormUrlEncoded send their @Field arguments as a
 * form-encoded body. @Body methods send either a RequestBody built elsewhere, such as by
 * HttpLauncher.getRequestBody from a map, or a request object serialized by the configured
 * converter. Under Retrofit's rules a path with a leading slash replaces the base URL's path,
 * while one without it resolves relative to the base URL.
 */
package com.mirero.jade.ecbase.order.presenter;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.goods.bean.GoodCutPriceBean;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidRecordBean;
import com.mirero.jade.ecbase.goods.bean.ReceiveCouponRequest;
import com.mirero.jade.ecbase.order.model.OrderConfirmRequest;
import com.mirero.jade.ecbase.order.model.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.model.OrderCouponRequest;
import com.mirero.jade.ecbase.order.model.OrderDetailBean;
import com.mirero.jade.ecbase.order.model.OrderListBean;
import com.mirero.jade.ecbase.order.model.OrderNoticeBean;
import com.mirero.jade.ecbase.order.model.OrderProcessBean;
import com.mirero.jade.ecbase.order.model.PreOrderRequest;
import com.mirero.jade.ecbase.order.model.PreOrderResponse;
import com.mirero.jade.ecbase.shop.ShopBean;
import com.mirero.jade.ecbase.shop.ShopIntroBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.ui.search.bean.SearchResultBean;
import com.mirero.jade.ui.widget.share.ShareBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TradeAPI {
    @FormUrlEncoded
    @POST("/product/center/product/detail/getProductDetailInfo")
    Observable<BaseBean<GoodDetailBean>> watchGoodInfo(@Field("productNo")String productNo);

    /**
     * Takes no arguments, so Retrofit sends the POST with an empty body; the path has no leading
     * slash and resolves under the base URL's path.
     */
    @POST("product/center/product/detail/getFixProductDetailSuggest")
    Observable<BaseBean<ResultList<SearchResultBean>>> fixRecommendGood();

    @FormUrlEncoded
    @POST("/member/bargain/productDetail")
    Observable<BaseBean<GoodCutPriceBean>> bargainGoodInfo(@Field("productNo")String productNo);

    /**
     * int fields such as raiseCount are form-encoded as their decimal text, while leadPrice is
     * passed to the server as a String the caller formats.
     */
    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid")
    Observable<BaseBean> userBid(@Field("auctionId")String auctionId, @Field("leadPrice")String leadPrice, @Field("raiseCount")int raiseCount);

    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid/query")
    Observable<BaseBean<ProductBidRecordBean>> bidQuery(@Field("auctionId")String auctionId);

    /**
     * pageSize and currentPage are Strings here, while getCrowList takes the same kind of values
     * as ints.
     */
    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid/list")
    Observable<BaseBean<ResultList<ProductBidBean>>> getBidList(@Field("auctionId")String auctionId, @Field("pageSize")String pageSize, @Field("currentPage")String currentPage);


    /**
     * Both coupon endpoints take the same ReceiveCouponRequest, which the converter configured in
     * RetrofitManager serializes; the data type is left as Object.
     */
    @POST("trade/promotion/coupon/v1/receive")
    Observable<BaseBean<Object>> customerGoodReceive(@Body ReceiveCouponRequest requestBody);

    @POST("product/center/customer/coupon/shop/receiveCoupon")
    Observable<BaseBean<Object>> shopReceiveCoupon(@Body ReceiveCouponRequest requestBody);

    /**
     * confirmOrder and preOrderQuery use absolute paths, while couponOrder and the order-list
     * endpoints below are relative.
     */
    @POST("/trade/order/v1/confirmOrder")
    Observable<BaseBean<OrderConfirmResponse>> confirmOrder(@Body OrderConfirmRequest requestBody);

    @POST("/trade/order/v1/preOrderQuery")
    Observable<BaseBean<PreOrderResponse>> preOrderQuery(@Body PreOrderRequest requestBody);

    /**
     * The raw BaseBean response gives callers no typed data, only the wrapper's own fields.
     */
    @POST("trade/order/v1/live/edit/coupon")
    Observable<BaseBean> couponOrder(@Body OrderCouponRequest requestBody);

    /**
     * OrderListPresenter posts a body with currentPage and searchType here and reads the typed
     * OrderListBean from the response.
     */
    @POST("trade/order/v1/shopOrderList")
    Observable<BaseBean<OrderListBean>> shopOrderList(@Body RequestBody body);

    /**
     * Returns the same OrderListBean type as shopOrderList; the body is whatever RequestBody the
     * caller builds.
     */
    @POST("trade/order/v1/shopOrderList/qiyu")
    Observable<BaseBean<OrderListBean>> shopOrderListForQiyu(@Body RequestBody body);

    @POST("trade/order/v1/orderDetailQuery")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    @FormUrlEncoded
    @POST("/product/center/customer/shop/shopIntro")
    Observable<BaseBean<ShopIntroBean>> getShopIntro(@Field("code") String code);

    @FormUrlEncoded
    @POST("esthesia/web/get")
    Observable<BaseBean<OrderNoticeBean>> getOrderNotice(@Field("pid") String pid);

    /**
     * Keyed by orderNo, whereas the order actions below are called with an orderId key in their
     * JSON bodies.
     */
    @FormUrlEncoded
    @POST("trade/order/v1/orderKDProcessInfo")
    Observable<BaseBean<OrderProcessBean>> getOrderProcessInfo(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("/member/api/mission/collectMission")
    Observable<BaseBean> collectMission(@Field("bizNo") String bizNo,
                                        @Field("missionType") int missionType);

    /**
     * OrderStatusUtils calls this with a body holding only orderId and reads just isSuccess and
     * getErrorMsg from the response; deleteOrder, confirmReceiveOrder and noticeDelivery below are
     * used the same way.
     */
    @POST("trade/order/v1/cancelOrder")
    Observable<BaseBean> cancelOrder(@Body RequestBody body);

    @POST("trade/order/v1/deleteBuyerOrder")
    Observable<BaseBean> deleteOrder(@Body RequestBody body);

    @POST("trade/order/v1/receive")
    Observable<BaseBean> confirmReceiveOrder(@Body RequestBody body);

    @POST("trade/order/v1/noticeDelivery")
    Observable<BaseBean> noticeDelivery(@Body RequestBody body);

    /**
     * Pages by currentPage and also sends a scrollId; both go as form fields with productNo and
     * shopId.
     */
    @FormUrlEncoded
    @POST("/search/product/v1/detail/shopRecommend")
    Observable<BaseBean<ResultList<RecommendProductBean>>> getShopRecommend(@Field("shopId") String shopId,
                                                                            @Field("productNo") String productNo,
                                                                            @Field("currentPage") int currentPage,
                                                                            @Field("scrollId") String scrollId);

    @FormUrlEncoded
    @POST("/product/center/customer/shop/crowdProjectList")
    Observable<BaseBean<ResultList<GoodDetailBean.CrowProductBean>>> getCrowList(@Field("shopId") String shopId,
                                                                                 @Field("currentPage") int currentPage,
                                                                                 @Field("pageSize") int pageSize);

    /**
     * needQrcode is an int flag that is sent as its decimal text, like fromType.
     */
    @FormUrlEncoded
    @POST("/member/share/v1/app")
    Observable<BaseBean<ShareBean>> appShare(@Field("fromType") int fromType,
                                             @Field("id") String id,
                                             @Field("needQrcode") int needQrcode);

    /**
     * follow and unFollow take the same four fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("/member/api/member/follow")
    Observable<BaseBean> followShop(@Field("associationsType")int associationsType,
                                    @Field("productNo")String productNo,
                                    @Field("fromId")String fromId,
                                    @Field("toId")String toId);

    @FormUrlEncoded
    @POST("/member/api/member/unFollow")
    Observable<BaseBean> unFollowShop(@Field("associationsType")int associationsType,
                                      @Field("productNo")String productNo,
                                      @Field("fromId")String fromId,
                                      @Field("toId")String toId);

    @FormUrlEncoded
    @POST("/search/shop/v1/detail")
    Observable<BaseBean<ShopBean>> queryShopDetail(@Field("shopId")String shopId);

    /**
     * Sends five form fields; the int fields productType, sortType and currentPage go as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("/search/shop/v1/product")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryShopProduct(@Field("shopId")String shopId,
                                                                            @Field("productType")int productType,
                                                                            @Field("scrollId")String scrollId,
                                                                            @Field("sortType")int sortType,
                                                                            @Field("currentPage")int currentPage);


    /**
     * 补地址接口
     * @param requestBody
     * @return
     */
    @POST("trade/order/v1/replenishOrderConsignee")
    Observable<BaseBean> replenishOrderConsignee(@Body RequestBody requestBody);
}
