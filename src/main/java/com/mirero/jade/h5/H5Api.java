/*
 * Retrofit declaration of one form-encoded POST that sends an article id and a type field and
 * emits the wrapped response.
 */
package com.mirero.jade.h5;

import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface H5Api {
    @FormUrlEncoded
    @POST("live/discover/v2/giveLike")
    Observable<BaseBean<Object>> giveLike(@Field("articleId") String articleId, @Field("type") String type);
}
