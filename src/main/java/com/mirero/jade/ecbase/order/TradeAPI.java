/*
 * Declares Retrofit endpoints for orders, payment, addresses, shops, products, auctions, follows,
 * sharing and missions. Each method returns an RxJava Observable of the app's BaseBean envelope,
 * typed with its payload where one is declared. The request goes out when the Observable is
 * subscribed. Bodies take three forms: a prebuilt RequestBody sent as is, a request bean turned
 * into the body by the Retrofit converter, or form fields under @FormUrlEncoded.
 */
package com.mirero.jade.ecbase.order;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ecbase.goods.bean.ProductBidRecordBean;
import com.mirero.jade.ecbase.goods.bean.RecommendBean;
import com.mirero.jade.ecbase.order.bean.AliPaySignResponse;
import com.mirero.jade.ecbase.order.bean.OrderConfirmRequest;
import com.mirero.jade.ecbase.order.bean.OrderConfirmResponse;
import com.mirero.jade.ecbase.order.bean.OrderDetailBean;
import com.mirero.jade.ecbase.order.bean.OrderListBean;
import com.mirero.jade.ecbase.order.bean.PayResultRequest;
import com.mirero.jade.ecbase.order.bean.PayResultResponse;
import com.mirero.jade.ecbase.order.bean.PaySignRequest;
import com.mirero.jade.ecbase.order.bean.PreOrderRequest;
import com.mirero.jade.ecbase.order.bean.PreOrderResponse;
import com.mirero.jade.ecbase.order.bean.PrePayRequest;
import com.mirero.jade.ecbase.order.bean.PrePayResponse;
import com.mirero.jade.ecbase.shop.ShopBean;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.ui.widget.share.ShareBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TradeAPI {
    /**
     * Raw RequestBody endpoints: the caller builds the whole body and its content type. The result
     * is a BaseBean with no declared payload type.
     */
    @POST("trade/order/v1/noticeDelivery")
    Observable<BaseBean> noticeDelivery(@Body RequestBody body);

    @POST("trade/order/v1/replenishOrderConsignee")
    Observable<BaseBean> replenishOrderConsignee(@Body RequestBody body);

    @POST("trade/order/v1/cancelOrder")
    Observable<BaseBean> cancelOrder(@Body RequestBody body);

    @POST("trade/order/v1/shopOrderList")
    Observable<BaseBean<OrderListBean>> shopOrderList(@Body RequestBody body);

    @POST("trade/order/v1/orderDetailQuery")
    Observable<BaseBean<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * Paths with a leading slash resolve from the host root and replace any path in the base URL.
     * Paths without one, as above, are appended to the base URL's path. Both forms reach the same
     * URL only when the base URL has no path part.
     */
    @POST("/trade/pay/v1/checkstand")
    Observable<BaseBean<PrePayResponse>> prePayQuery(@Body PrePayRequest data);

    @POST("/trade/pay/v1/paySign")
    Observable<BaseBean<AliPaySignResponse>> paySign(@Body PaySignRequest data);

    /**
     * PayResultActivity polls this once a second while the order's pay status is processing.
     */
    @POST("/trade/order/v1/payResultQuery")
    Observable<BaseBean<PayResultResponse>> payResultQuery(@Body PayResultRequest data);

    @FormUrlEncoded
    @POST("/search/shop/v1/detail")
    Observable<BaseBean<ShopBean>> queryShopDetail(@Field("shopId") String shopId);

    /**
     * Paged shop product list; scrollId and currentPage carry the position, and Retrofit leaves a
     * null scrollId out of the form.
     */
    @FormUrlEncoded
    @POST("/search/shop/v1/product")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryShopProduct(@Field("shopId") String shopId,
                                                                            @Field("productType") int productType,
                                                                            @Field("scrollId") String scrollId,
                                                                            @Field("sortType") int sortType,
                                                                            @Field("currentPage") int currentPage);

    @POST("/trade/order/v1/confirmOrder")
    Observable<BaseBean<OrderConfirmResponse>> confirmOrder(@Body OrderConfirmRequest data);

    @POST("trade/order/v1/deleteBuyerOrder")
    Observable<BaseBean> deleteOrder(@Body RequestBody data);

    @POST("trade/order/v1/receive")
    Observable<BaseBean> confirmReceiveOrder(@Body RequestBody data);

    /**
     * The list payload reuses AddressRequest as its element type, the same bean sent to add and
     * update.
     */
    @POST("member/api/memberAddress/queryMemberAddressList")
    Observable<BaseBean<List<AddressRequest>>> queryAddressList(@Body RequestBody data);

    @POST("member/api/memberAddress/addMemberAddress")
    Observable<BaseBean> addMemberAddress(@Body AddressRequest data);

    @POST("member/api/memberAddress/updateMemberAddress")
    Observable<BaseBean> updateMemberAddress(@Body AddressRequest data);

    @POST("member/api/memberAddress/deleteMemberAddress")
    Observable<BaseBean> deleteMemberAddress(@Body RequestBody data);

    /**
     * Follow and unfollow take the same four fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("/member/api/member/follow")
    Observable<BaseBean> followShop(@Field("associationsType") int associationsType, @Field("productNo") String productNo
        , @Field("fromId") String fromId, @Field("toId") String toId
    );

    @FormUrlEncoded
    @POST("/member/api/member/unFollow")
    Observable<BaseBean> unFollowShop(@Field("associationsType") int associationsType, @Field("productNo") String productNo
        , @Field("fromId") String fromId, @Field("toId") String toId
    );
    
    /**
     * Places an auction bid; leadPrice goes as a string and raiseCount as an integer.
     */
    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid")
    Observable<BaseBean> userBid(@Field("auctionId") String auctionId,
                                @Field("leadPrice") String leadPrice,
                                @Field("raiseCount") int raiseCount);

    @FormUrlEncoded
    @POST("/product/center/product/detail/getProductDetailInfo")
    Observable<BaseBean<GoodDetailBean>> watchGoodInfo(@Field("productNo") String productNo);

    @FormUrlEncoded
    @POST("/search/product/v1/detail/shopRecommend")
    Observable<BaseBean<ResultList<RecommendBean>>> getShopRecommend(@Field("shopId") String shopId,
                                                                    @Field("productNo") String productNo,
        @Field("currentPage") int currentPage,
        @Field("scrollId") String scrollId);

    /**
     * Page size and number are strings here but ints in the shop endpoints; form encoding sends
     * both as text, so the body looks the same.
     */
    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid/list")
    Observable<BaseBean<ResultList<ProductBidBean>>> getBidList(@Field("auctionId") String auctionId,
        @Field("pageSize") String pageSize,
        @Field("currentPage") String currentPage);

    @FormUrlEncoded
    @POST("/trade/promotion/auction/v1/bid/query")
    Observable<BaseBean<ProductBidRecordBean>> bidQuery(@Field("auctionId") String auctionId);

    @FormUrlEncoded
    @POST("/member/share/v1/app")
    Observable<BaseBean<ShareBean>> appShare(@Field("fromType") int fromType,
        @Field("id") String id,
        @Field("needQrcode") int needQrcode);

    @FormUrlEncoded
    @POST("/member/api/mission/collectMission")
    Observable<BaseBean> collectMission(@Field("bizNo") String bizNo,
        @Field("missionType") int missionType);

    /**
     * A bean-body trade endpoint; its body is serialized by the converter, just like prePayQuery
     * and confirmOrder.
     */
    @POST("/trade/order/v1/preOrderQuery")
    Observable<BaseBean<PreOrderResponse>> preOrderQuery(@Body PreOrderRequest data);

}
