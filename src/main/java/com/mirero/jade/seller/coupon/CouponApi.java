/*
 * Declares the Retrofit endpoints for a shop's coupons: paging shop products and coupons, creating
 * a coupon, relating it to products, stopping it and issuing more of it. Each call returns an
 * RxJava Observable of a BaseBean wrapper. Paged lists come back in a ResultList and take
 * currentPage, which the coupon list fragment starts at 1.
 */
package com.mirero.jade.seller.coupon;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.seller.coupon.bean.CouponBean;
import com.mirero.jade.seller.coupon.bean.CouponRelateRequest;
import com.mirero.jade.seller.coupon.bean.CreateCouponRequest;
import com.mirero.jade.seller.coupon.bean.ShopGoodBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CouponApi {

    /**
     * Sent as form fields code and currentPage, answered with one page of shop products.
     */
    @FormUrlEncoded
    @POST("product/center/customer/coupon/shop/shopProduct")
    Observable<BaseBean<ResultList<ShopGoodBean>>> shopProduct(@Field("code") String code,
                                                               @Field("currentPage") int currentPage);

    /**
     * The whole request object goes in the body, so this call has no FormUrlEncoded.
     */
    @POST("product/center/customer/coupon/shop/addShopCoupon")
    Observable<BaseBean<Object>> addShopCoupon(@Body CreateCouponRequest request);

    /**
     * CouponFragment passes its tab value here, and only ever a nonzero one.
     */
    @FormUrlEncoded
    @POST("product/center/customer/coupon/shop/shopCouponList")
    Observable<BaseBean<ResultList<CouponBean>>> shopCouponList(@Field("effective") int effective,
                                                                @Field("currentPage") int currentPage);

    @POST("product/center/customer/coupon/shop/productCouponRelate")
    Observable<BaseBean<Object>> productCouponRelate(@Body CouponRelateRequest request);

    /**
     * The id travels as a string; CouponFragment converts its int id with String.valueOf.
     */
    @FormUrlEncoded
    @POST("product/center/customer/coupon/shop/shopCouponStop")
    Observable<BaseBean<Object>> shopCouponStop(@Field("couponId") String couponId);

    /**
     * 增发优惠券
     *
     * @param didCouponId 已发放优惠券id
     * @param number      增发数量
     */
    @FormUrlEncoded
    @POST("product/center/customer/coupon/shop/shopCouponNumAdd")
    Observable<BaseBean<Object>> shopCouponNumAdd(@Field("couponId") String didCouponId,
                                                  @Field("number") int number);
}
