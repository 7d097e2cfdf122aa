/*
 * Declares the Retrofit service for the home, video, discover, live and shop-browsing screens as
 * POST endpoints, each relative to the base URL the Retrofit instance is built with.
 * Video-interaction methods return Call, which the caller must execute or enqueue itself, while
 * the rest return RxJava Observable, which sends nothing until subscribed. Form-encoded methods
 * send their arguments as named @Field values, and @Body methods serialize their argument through
 * the configured converter. Every response is wrapped in BaseBean, whose data type differs per
 * endpoint.
 */
package com.mirero.jade.home;

import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.home.bean.AuctionStatusBean;
import com.mirero.jade.home.bean.CatalogBean;
import com.mirero.jade.home.bean.DiscoverAllTagRequest;
import com.mirero.jade.home.bean.DiscoverAuthorBean;
import com.mirero.jade.home.bean.DiscoverBean;
import com.mirero.jade.home.bean.DiscoverHeaderBean;
import com.mirero.jade.home.bean.DiscoverTagBean;
import com.mirero.jade.home.bean.HomeBean;
import com.mirero.jade.home.bean.HomeLiveBean;
import com.mirero.jade.home.bean.HomeOrderBean;
import com.mirero.jade.home.bean.ResultBack;
import com.mirero.jade.home.bean.ResultStroll;
import com.mirero.jade.home.bean.StrollBean;
import com.mirero.jade.home.bean.VideoArticleRequest;
import com.mirero.jade.home.bean.VideoComment;
import com.mirero.jade.home.bean.VideoCommentAddRequest;
import com.mirero.jade.home.bean.VideoCommentIdRequest;
import com.mirero.jade.home.bean.VideoCommentListRequest;
import com.mirero.jade.home.bean.VideoInteractionStats;
import com.mirero.jade.home.ui.search.HotSearchBean;
import com.mirero.jade.home.ui.search.SearchRequest;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.ui.search.bean.SearchResultBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * queryVideoPage hits the same discoverPageV3 path as queryDiscoverPage but also sends pageSize
 * and returns a Call instead of an Observable.
 */
public interface HomeApi {

    //--------视频列表
    @POST("live/discover/v3/discoverPageV3")
    @FormUrlEncoded
    Call<BaseBean<ResultList<DiscoverBean>>> queryVideoPage(@Field("currentPage") int currentPage,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("tagId") int tagId,
                                                            @Field("otherType") int otherType);
    //视频交互统计
    @POST("customer/discover/interaction/stats")
    @FormUrlEncoded
    Call<BaseBean<VideoInteractionStats>> queryVideoInteractionStats(@Field("articleId") long articleId);

    /**
     * Like and collect both post only a VideoArticleRequest and get back VideoInteractionStats,
     * the same type queryVideoInteractionStats returns.
     */
    @POST("customer/discover/interaction/like")
    Call<BaseBean<VideoInteractionStats>> toggleVideoLike(@Body VideoArticleRequest request);

    @POST("customer/discover/interaction/collect")
    Call<BaseBean<VideoInteractionStats>> toggleVideoCollect(@Body VideoArticleRequest request);

    /**
     * The share response carries a bare Long as its data, not a stats object.
     */
    @POST("customer/discover/interaction/share")
    Call<BaseBean<Long>> shareVideo(@Body VideoArticleRequest request);

    /**
     * Comments come back as a plain List, not a paged ResultList, so any paging has to be carried
     * in VideoCommentListRequest.
     */
    @POST("customer/discover/interaction/comment/list")
    Call<BaseBean<List<VideoComment>>> queryVideoComments(@Body VideoCommentListRequest request);

    @POST("customer/discover/interaction/comment/add")
    Call<BaseBean<VideoComment>> addVideoComment(@Body VideoCommentAddRequest request);

    /**
     * Like and delete take the same VideoCommentIdRequest body and report their outcome as a
     * Boolean.
     */
    @POST("customer/discover/interaction/comment/like")
    Call<BaseBean<Boolean>> likeVideoComment(@Body VideoCommentIdRequest request);

    @POST("customer/discover/interaction/comment/delete")
    Call<BaseBean<Boolean>> deleteVideoComment(@Body VideoCommentIdRequest request);

    @POST("live/discover/discoverIndexPageHead")
    Observable<BaseBean<DiscoverHeaderBean>> discoverIndexPageHead();//获取视频发现页头部数据


    //-----------------首页Observable
    @POST("live/auctionMessage/getAuctionMessage")
    Observable<BaseBean<AuctionStatusBean>> getAuctionMessage();//获取拍卖消息

    @POST("search/homepage/v1/hotSuggest")
    Observable<BaseBean<List<HotSearchBean>>> getHotSearch();//首页搜索热字

    /**
     * A raw OkHttp RequestBody is sent as-is, so the caller chooses its content and media type.
     */
    @POST("search/product/v1/recommend")
    Observable<BaseBean<ResultList<RecommendProductBean>>> requestRecommend(@Body RequestBody body);

    @POST("search/homepage/v1/indexSearch")//首页搜索
    Observable<BaseBean<ResultList<SearchResultBean>>> getHomeSearch(@Body SearchRequest body);

    @POST("trade/support/v1/home/order/list")//首页订单展示
    Observable<BaseBean<List<HomeOrderBean>>> getOrderList();


    /**
     * articleId is sent as a String here, while the interaction endpoints above take it as a long.
     */
    @POST("live/discover/v2/giveLike")  //给点赞接口
    @FormUrlEncoded
    Observable<BaseBean<Object>> giveLike(@Field("articleId") String articleId, @Field("type") String type);

    /**
     * The raw BaseBean leaves the response data untyped, so callers must cast whatever they read
     * from it.
     */
    @POST("live/discover/v3/giveFollow")   //关注发布者接口
    @FormUrlEncoded
    Observable<BaseBean> giveFollow(@Field("publisherId") int publisherId, @Field("isFollow") boolean isFollow);

    @POST("live/discover/v2/discoverPage") //查询发现内容接口
    @FormUrlEncoded
    Observable<BaseBean<ResultList<DiscoverBean>>> queryArticleList(@Field("currentPage") int currentPage);

    /**
     * The body is the same DiscoverAllTagRequest type that queryAllContentTag returns, so a
     * fetched tag set can be changed and posted back.
     */
    @POST("live/discover/v2/modifyUserAddTag")   //修改用户标签接口
    Observable<BaseBean> modifyUserAddTag(@Body DiscoverAllTagRequest bean);

    @POST("live/discover/queryAllContentTag")
    Observable<BaseBean<DiscoverAllTagRequest>> queryAllContentTag();


    //-----------------直播及发现页Observable
    @FormUrlEncoded
    @POST("esthesia/web/app/indexLiveList")//获取直播列表信息
    Observable<BaseBean<ResultList<HomeLiveBean>>> getLiveList(@Field("currentPage") int page
    );

    @POST("live/discover/queryDiscoverContentTag")//获取发现页标签
    Observable<BaseBean<List<DiscoverTagBean>>> queryDiscoverContentTag(

    );

    /**
     * The page size is left to the server here, unlike queryVideoPage, which sends one.
     */
    @POST("live/discover/v3/discoverPageV3")//发现页数据v3
    @FormUrlEncoded
    Observable<BaseBean<ResultList<DiscoverBean>>> queryDiscoverPage(
            @Field("currentPage") int currentPage,
            @Field("tagId") int tagId,
            @Field("otherType") int otherType);

    /**
     * Publisher info is paged by currentPage for the given publisherId.
     */
    @POST("live/discover/v3/queryDisCoverPublisherInfo") //获取发布者信息
    @FormUrlEncoded
    Observable<BaseBean<DiscoverAuthorBean>> queryDisCoverPublisherInfo(@Field("currentPage") int current,
                                                                        @Field("publisherId") int publisherId);


    @POST("live/around/queryCatalogs")//目录列表
    Observable<BaseBean<List<CatalogBean>>> queryCatalogs();

    @POST("live/around/queryLikeIcons")//点赞头像列表
    Observable<BaseBean<List<String>>> queryLikeIcons();

    /**
     * The request body is built by the caller, as with requestRecommend, and the reply is a
     * ResultStroll rather than a ResultList.
     */
    @POST("live/around/queryShopProds")//店铺商品列表
    Observable<BaseBean<ResultStroll<StrollBean>>> queryStrollList(@Body RequestBody body);

    @POST("live/around/enterShop")//进入店铺
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> enterShop(@Field("shopId") String shopId);

    /**
     * Both type and action are passed as ints, while productNo and shopId go as strings.
     */
    @POST("live/around/loveOperate")//点赞
    @FormUrlEncoded
    Observable<BaseBean<Boolean>> loveOperate(@Field("type") int type,
                                              @Field("action") int action,
                                              @Field("productNo") String productNo,
                                              @Field("shopId") String shopId
    );


    //-----------------首页数据Observable


    @POST("esthesia/web/app/v3/pageIndex")//首页固定模块
    @FormUrlEncoded
    Observable<BaseBean<ResultBack<HomeBean>>> requestHomeFixedData(@Field("currentPage") int page);

    /**
     * Returns the same ResultBack type as the v3 pageIndex call above, but is keyed by source
     * instead of currentPage.
     */
    @POST("esthesia/web/app/v5/pageIndex")//首页固定模块（新版）
    @FormUrlEncoded
    Observable<BaseBean<ResultBack<HomeBean>>> requestHomeHeaderData(@Field("source") int source);

    /**
     * Unlike the header call, this one is paged by currentPage within a category and returns a
     * ResultList.
     */
    @POST("esthesia/web/app/v4/pageIndexProducts")//首页业务模块（新版）
    @FormUrlEncoded
    Observable<BaseBean<ResultList<HomeBean>>> requestHomeListData(@Field("category") int category, @Field("currentPage") int page);
}
