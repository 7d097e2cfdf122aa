/*
 * Declares the Retrofit POST endpoints for the seller workbench. Each call returns an RxJava
 * Observable of a BaseBean that wraps the payload. Most reads take no arguments, and getShopInfo
 * sends shopId as a form field. Each edit sends back the same bean type its matching read returns,
 * and gets a Boolean in return.
 */
package com.mirero.jade.seller.workbench.presenter

import com.mirero.jade.http.BaseBean
import com.mirero.jade.seller.workbench.model.AccountRequest
import com.mirero.jade.seller.workbench.model.RoomApplyBean
import com.mirero.jade.seller.workbench.model.ShopAddressBean
import com.mirero.jade.seller.workbench.model.ShopDecorateIntroRequest
import com.mirero.jade.seller.workbench.model.ShopDecorateRequest
import com.mirero.jade.seller.workbench.model.ShopEditInfoBean
import com.mirero.jade.seller.workbench.model.WorkBenchBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Relative paths are resolved against the base URL that Retrofit was built with.
 */
interface WorkBenchApi {

    // 工作台首页
    @POST("product/center/customer/shop/workPage")
    fun getWorkPage(): Observable<BaseBean<WorkBenchBean>>

    // 获取店铺装修 介绍信息
    @POST("product/center/customer/shop/shopIntro")
    fun shopIntroDecorate(): Observable<BaseBean<ShopDecorateIntroRequest>>

    /**
     * Takes the ShopDecorateIntroRequest type that shopIntroDecorate returns, so edited intro data
     * can be sent straight back.
     */
    @POST("product/center/customer/shop/shopIntroEdit")
    fun shopIntroEdit(@Body request: ShopDecorateIntroRequest):
            Observable<BaseBean<Boolean>>

    /**
     * This call has no matching read in this interface.
     */
    @POST("product/center/customer/shop/shopDecorate")
    fun shopDecorate(@Body request: ShopDecorateRequest):
            Observable<BaseBean<Boolean>>

    // 获取发货地址
    @POST("product/center/customer/shop/shopCancAddressInfo")
    fun getShopAddress(): Observable<BaseBean<ShopAddressBean>>

    /**
     * Pairs with getShopAddress and sends a ShopAddressBean.
     */
    @POST("product/center/customer/shop/saleAddress")
    fun editShopSaleAddress(@Body request: ShopAddressBean):
            Observable<BaseBean<Boolean>>

    // 获取商家结算信息
    @POST("trade/account/getSetting")
    fun getShopSetting(): Observable<BaseBean<AccountRequest>>

    /**
     * Pairs with getShopSetting and sends back an AccountRequest.
     */
    @POST("trade/account/saveSetting")
    fun editShopSetting(@Body request: AccountRequest):
            Observable<BaseBean<Boolean>>

    //申请直播间
    @POST("live/room/applyRoom")
    fun applyRoom(): Observable<BaseBean<Boolean>>

    /**
     * 获取店铺信息
     */
    @FormUrlEncoded
    @POST("product/center/customer/shop/shopInfo")
    fun getShopInfo(@Field("shopId") shopId: String): Observable<BaseBean<ShopEditInfoBean>>


    //查询秀场
    @POST("live/room/queryRoomApplyStatus")
    fun queryRoomApplyStatus(): Observable<BaseBean<RoomApplyBean>>

}
