/*
 * Retrofit service declaring four POST endpoints for member addresses. Add and update send an
 * `AddressRequest` directly as the body, while list and delete take a prebuilt `RequestBody`. Each
 * call returns an RxJava `Observable` of the `BaseBean` wrapper, and only the list call types its
 * data, as a list of `AddressRequest`.
 */
package com.mirero.jade.ecbase.address.presenter;

import com.mirero.jade.ecbase.address.model.AddressRequest;
import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressAPI {

    /**
     * 添加地址
     */
    @POST("member/api/memberAddress/addMemberAddress/v2")
    Observable<BaseBean> addMemberAddress(@Body AddressRequest request);

    /**
     * 修改地址
     */
    @POST("member/api/memberAddress/updateMemberAddress")
    Observable<BaseBean> updateMemberAddress(@Body AddressRequest request);

    /**
     * 地址列表
     */
    @POST("member/api/memberAddress/queryMemberAddressList")
    Observable<BaseBean<List<AddressRequest>>> queryAddressList(@Body RequestBody body);

    /**
     * 删除地址
     */
    @POST("member/api/memberAddress/deleteMemberAddress")
    Observable<BaseBean> deleteMemberAddress(@Body RequestBody body);



}
