/*
 * Retrofit contract for the category screens, with three POST endpoints that each return an RxJava
 * Observable of the shared BaseBean wrapper. One fetches the front categories and banner, one
 * pages through products on sale, and one lists back categories for a front category id.
 */
package com.mirero.jade.ecbase.category.presenter;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.ecbase.category.model.CategoryEntity;
import com.mirero.jade.ecbase.category.model.CategoryResultEntity;
import com.mirero.jade.ecbase.category.model.GetBackCategoryRequest;
import com.mirero.jade.ecbase.category.model.QueryProductRequest;
import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CategoryApi {

    @POST("/product/center/frontCategory/query/getFrontCategory")
    Observable<BaseBean<CategoryResultEntity>> getFrontCategory();//获取前台一级分区

    @POST("/search/product/v1/queryProduct")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryProduct(@Body QueryProductRequest entity);//用于前台查询在售商品

    /**
     * The body supplies the front category id, and the reply is a flat list of category entities
     * rather than a paged result.
     */
    @POST("/search/product/v1/getBackCategory")
    Observable<BaseBean<List<CategoryEntity>>> getBackCategory(@Body GetBackCategoryRequest request);
}
