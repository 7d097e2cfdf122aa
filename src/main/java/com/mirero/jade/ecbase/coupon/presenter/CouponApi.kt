/*
 * Declares the Retrofit endpoints for coupons, each returning an RxJava Observable wrapped in
 * BaseBean. One is a form-encoded, paged query of the user's own coupons filtered by status. The
 * other posts a JSON body and returns the coupons that apply to an order.
 */
package com.mirero.jade.ecbase.coupon.presenter

import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.ecbase.coupon.model.CouponBean
import com.mirero.jade.ecbase.coupon.model.CouponSelectRequest
import com.mirero.jade.http.BaseBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CouponApi {
    /**
     * 我的优惠券
     *
     * @param status 待使用：1；已使用：2；已失效：3；
     */
    @FormUrlEncoded
    @POST("/trade/promotion/coupon/v1/own/page")
    fun myCoupon(
        @Field("currentPage") currentPage: Int? = 1,
        @Field("pageSize") pageSize: Int? = 10,
        @Field("status") status: Int?
    ): Observable<BaseBean<ResultList<CouponBean>>>

    /**
     * 优惠券选择
     */
    @POST("/trade/promotion/coupon/v1/order/list")
    fun couponSelect(
        @Body param: CouponSelectRequest
    ): Observable<BaseBean<MutableList<CouponBean>?>>
}
