/*
 * Declares the category and product-search endpoints that CategorySearchRepository calls: two
 * category-tree queries and one paged product search, each wrapped in BaseBean.
 */
package com.mirero.jade.category;

import com.mirero.jade.category.entity.CategoryEntity;
import com.mirero.jade.category.entity.CategoryResultEntity;
import com.mirero.jade.category.entity.GetBackCategoryRequest;
import com.mirero.jade.category.entity.QueryProductRequest;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CategoryApi {
    /**
     * description：获取一二级商品分类列表
     */
    @POST("/product/center/frontCategory/query/getFrontCategory")
    Observable<BaseBean<CategoryResultEntity>> getFrontCategory();

    /**
     * description：通过二级分类id，获取对应的三级分类列表
     */
    @POST("/search/product/v1/getBackCategory")
    Observable<BaseBean<List<CategoryEntity>>> getBackCategory(@Body GetBackCategoryRequest request);

    /**
     * description：商品搜索接口
     */
    @POST("/search/product/v1/queryProduct")
    Observable<BaseBean<ResultList<RecommendProductBean>>> queryProduct(@Body QueryProductRequest request);
}
