/*
 * Declares the seller-side HTTP endpoints as a Retrofit interface; each method returns an RxJava
 * Observable of a BaseBean wrapper, which the presenters hand to HttpLauncher. Two body styles
 * appear: @Body parameters sent as the request body, either a prebuilt RequestBody or a request
 * object, and @FormUrlEncoded methods whose @Field parameters become form fields. Under Retrofit's
 * URL rules, paths that begin with a slash resolve against the host root, while those without one
 * resolve relative to the base URL's path. The two styles of path therefore reach the same address
 * only when the base URL has no path of its own.
 */
package com.mirero.jade.seller.productmanager.presenter;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.network.EmptyEntity;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.seller.productmanager.model.AuctionProductBean;
import com.mirero.jade.seller.productmanager.model.DraftProductBean;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductBean;
import com.mirero.jade.seller.productmanager.model.ListCountBean;
import com.mirero.jade.seller.provider.bean.ProviderBean;
import com.mirero.jade.seller.provider.bean.SupplyBean;
import com.mirero.jade.seller.publish.bean.ClassStairBean;
import com.mirero.jade.seller.publish.bean.GoodPubRequest;
import com.mirero.jade.seller.publish.bean.OpenShopRequest;
import com.mirero.jade.seller.publish.bean.PubSwitchBean;
import com.mirero.jade.seller.publish.bean.ShopChargeBean;
import com.mirero.jade.seller.publish.bean.ShopFeePreBean;
import com.mirero.jade.seller.publish.bean.ShopInfoBean;
import com.mirero.jade.seller.publish.bean.ShopOcrBean;
import com.mirero.jade.seller.publish.bean.ShopProductBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Instances come from RetrofitManager.getInstance().create(SellerApi.class), as in the presenters.
 * Methods without parameters, such as getShopInfo and techFeeInfo, post with no body parameter.
 * Methods typed with a raw BaseBean, such as verifyShopName, openShopVerify and saveVerifyInfo,
 * leave the data type open, so callers see only the wrapper's own fields.
 */
public interface SellerApi {


    /**
     * 拍卖商品列表
     * <p>
     * /product/center/product/list/auctionList
     * <p>
     * POST
     *
     * @param requestBody body
     * @return Observable<BaseBean<ResultList<AuctionProductBean>>>
     */
    @POST("product/center/product/list/auctionList")
    Observable<BaseBean<ResultList<AuctionProductBean>>> auctionList(@Body RequestBody requestBody);


    /**
     * 下架
     * <p>
     * /product/center/product/list/offline
     * <p>
     * POST
     *
     * @param productNo productNo
     * @return Observable<BaseBean<Boolean>>
     */
    @FormUrlEncoded
    @POST("product/center/product/list/offline")
    Observable<BaseBean<Boolean>> offline(@Field("productNo") String productNo);

    /**
     * 删除
     * <p>
     * /product/center/product/list/delete
     * <p>
     * POST
     *
     * @param productNo productNo
     * @return Observable<BaseBean<Boolean>>
     */
    @FormUrlEncoded
    @POST("product/center/product/list/delete")
    Observable<BaseBean<Boolean>> delete(@Field("productNo") String productNo);


    /**
     * 草稿箱
     *
     * @param requestBody body
     * @return Observable<BaseBean<ResultList<DraftProductBean>>>
     */
    @POST("product/center/product/list/draft")
    Observable<BaseBean<ResultList<DraftProductBean>>> draftList(@Body RequestBody requestBody);


    /**
     * 商品管理统计
     *
     * @param requestBody requestBody
     * @return Observable<BaseBean<ListCountBean>>
     */
    @POST("product/center/product/list/count")
    Observable<BaseBean<ListCountBean>> count(@Body RequestBody requestBody);

    /**
     * 删除草稿
     *
     * @param requestBody body
     * @return Observable<BaseBean<Boolean>>
     */
    @POST("product/center/product/list/deleteDraft")
    Observable<BaseBean<Boolean>> deleteDraft(@Body RequestBody requestBody);


    /**
     * 定价商品列表
     *
     * @param productStatus status
     * @param currentPage   page
     * @param pageSize      page size
     * @return Observable<BaseBean<ResultList<FixedPriceProductBean>>>
     */
    @FormUrlEncoded
    @POST("product/center/product/list/fixedList")
    Observable<BaseBean<ResultList<FixedPriceProductBean>>> fixedList(@Field("productStatus") int productStatus, @Field("currentPage") int currentPage, @Field("pageSize") String pageSize);

    /**
     * 商品管理上架
     *
     * @param requestBody reqBody
     * @return Observable<BaseBean<Boolean>>
     */
    @POST("product/center/product/list/online")
    Observable<BaseBean<Boolean>> online(@Body RequestBody requestBody);

    /**
     * 商品编辑
     *
     * @param requestBody reqBody
     * @return Observable<BaseBean<Boolean>>
     */
    @POST("product/center/product/list/editShow")
    Observable<BaseBean<Boolean>> editShow(@Body RequestBody requestBody);

    /**
     * 查询发布开关
     *
     * @param id id
     * @return Observable<BaseBean<List<PubSwitchBean>>>
     */
    @FormUrlEncoded
    @POST("product/center/product/list/getPublishSwitch")
    Observable<BaseBean<List<PubSwitchBean>>> getPublishSwitch(@Field("id") String id);

    /**
     * 获取供应商信息
     *
     * @param supplyProductId id
     * @return Observable<BaseBean<SupplyBean>>
     */
    @FormUrlEncoded
    @POST("product/center/customer/supply/supplyInfoById")
    Observable<BaseBean<SupplyBean>> getSupplyInfo(@Field("id") String supplyProductId);

    /**
     * 获取类目一级
     *
     * @return Observable<BaseBean<List<ClassStairBean>>>
     */
    @POST("/product/center/backCategory/query/getBackCategoryCascade")
    Observable<BaseBean<List<ClassStairBean>>> getClassStair();

    /**
     * 获取供应商信息
     *
     * @param supplyProductId id
     * @return Observable<BaseBean<ProviderBean>>
     */
    @FormUrlEncoded
    @POST("product/center/supply/product/detail")
    Observable<BaseBean<ProviderBean>> supplyProduct(@Field("supplyProductId") String supplyProductId);

    /**
     * 获取店铺信息
     *
     * @return Observable<BaseBean<ShopInfoBean>>
     */
    @POST("/product/center/customer/shop/shopInfo")
    Observable<BaseBean<ShopInfoBean>> getShopInfo();

    /**
     * Publishes a product: the whole GoodPubRequest object is sent as the body, and the data in
     * the reply is a String.
     */
    @POST("/product/center/product/list/add")
    Observable<BaseBean<String>> goodPub(@Body GoodPubRequest goodPubRequest);

    /**
     * Takes the same GoodPubRequest as goodPub but posts to addActProduct, and its reply carries
     * EmptyEntity, so only the wrapper's status is of use.
     */
    @POST("/product/center/product/list/addActProduct")
    Observable<BaseBean<EmptyEntity>> addActProduct(@Body GoodPubRequest goodPubRequest);

    /**
     * Uses the same editShow path name as editShow above, but sends productNo as a form field and
     * expects a GoodPubRequest back. editShow has no leading slash and takes a RequestBody, so the
     * two resolve under the slash rules described for this interface.
     */
    @FormUrlEncoded
    @POST("/product/center/product/list/editShow")
    Observable<BaseBean<GoodPubRequest>> editGoodPub(@Field("productNo") String productNo);

    /**
     * 获取营业执照和开店须知
     *
     * @param frontImage   front image
     * @param licenseImage license image
     * @return Observable<BaseBean<ShopOcrBean>>
     */
    @FormUrlEncoded
    @POST("/product/center/customer/shop/ocrInfo")
    Observable<BaseBean<ShopOcrBean>> getOcrInfo(@Field("frontImage") String frontImage, @Field("licenseImage") String licenseImage);

    /**
     * 校验店铺名称
     *
     * @param shopName shop name
     * @return Observable<BaseBean>
     */
    @FormUrlEncoded
    @POST("/product/center/customer/shop/verifyShopName")
    Observable<BaseBean> verifyShopName(@Field("shopName") String shopName);

    /**
     * 开店
     * @param goodPubRequest request
     * @return Observable<BaseBean>
     */
    @POST("/product/center/customer/shop/v2/verify")
    Observable<BaseBean> openShopVerify(@Body OpenShopRequest goodPubRequest);

    /**
     * 保存认证信息
     * @param goodPubRequest request
     */
    @POST("/product/center/customer/shop/saveVerifyInfo")
    Observable<BaseBean> saveVerifyInfo(@Body OpenShopRequest goodPubRequest);

    /**
     * 获取认证信息
     * @return Observable<BaseBean<OpenShopRequest>>
     */
    @POST("/product/center/customer/shop/verifyInfo")
    Observable<BaseBean<OpenShopRequest>> getVerifyInfo();

    /**
     * 查询中心手续费及介绍
     * @return Observable<BaseBean<ShopChargeBean>>
     */
    @POST("/product/center/customer/shop/v2/techFeeInfo")
    Observable<BaseBean<ShopChargeBean>> techFeeInfo();

    /**
     * 查询商品详情
     * @param productNo productNo
     * @return Observable<BaseBean<ShopProductBean>>
     */
    @FormUrlEncoded
    @POST("/product/center/product/detail/getProductDetailInfo")
    Observable<BaseBean<ShopProductBean>> shopProductDetail(@Field("productNo") String productNo);

    /**
     * Every other endpoint here sits under product/center, but this one is under /trade; it sends
     * the category id as refCategoryId and returns fee data as ShopFeePreBean.
     */
    @FormUrlEncoded
    @POST("/trade/orderMerchant/v1/categoryFeePreQuery")
    Observable<BaseBean<ShopFeePreBean>> shopFeePreQuery(@Field("refCategoryId") String refCategoryId);

    /**
     * The form field names differ from the Java parameter names: id is sent as orderId and
     * shopProductId as productNo, while supplyId and supplyPrice keep their names. The price
     * travels as a String, so any formatting is up to the caller, and the reply's data is typed
     * only as Object.
     */
    @FormUrlEncoded
    @POST("product/center/supply/product/manage/addSpecify")
    Observable<BaseBean<Object>> addSpecify(@Field("orderId") String id, @Field("productNo") String shopProductId, @Field("supplyId") String supplyId, @Field("supplyPrice") String supplyPrice);
}
