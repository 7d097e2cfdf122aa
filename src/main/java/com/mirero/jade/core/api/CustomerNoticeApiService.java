package com.mirero.jade.core.api;

import com.mirero.jade.core.bean.response.NoticeBoardResponse;
import com.mirero.jade.core.network.YztBaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * 客户接口通知
 */

public interface CustomerNoticeApiService {
    /**
     * 获取公告板内容
     *
     * @return 公告板内容响应
     */
    @POST("api/customer/notice/content")
    Observable<YztBaseResponse<NoticeBoardResponse>> getNoticeContent();

}
