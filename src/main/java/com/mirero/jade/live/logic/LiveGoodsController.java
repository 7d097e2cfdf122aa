/*
 * Sends the live-room goods requests for both the seller and buyer sides through one LiveGoodsApi:
 * removing a product from a live, loading a page of its products and adding a chosen set. Each
 * call builds its request and hands the caller's observer to HttpLauncher, so results arrive only
 * through that observer.
 */
package com.mirero.jade.live.logic;

import android.content.Context;

import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.api.LiveGoodsApi;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.bean.ParamLiveGoodsBean;
import com.mirero.jade.live.widget.LiveGoodsDialog;

import java.util.List;

import okhttp3.FormBody;

/**
 * 方便适配商家端和买家端
 */
public class LiveGoodsController {

  private final LiveGoodsApi mApi;
  private Context mContext;
  public LiveGoodsController(Context context) {
    mContext = context;
    mApi = RetrofitManager.getInstance().create(LiveGoodsApi.class);
  }
  /**
   * 把商品从直播中移除
   */
  public void networkRemove(String liveId, String productNo, HttpObserver<BaseBean<Object>> observerRemove) {
    // Sent as form fields rather than a JSON body, unlike uploadLivingChooseGoods.
    FormBody.Builder builder = new FormBody.Builder();
    builder.add("liveId", liveId);
    builder.add("productNo", productNo);
    HttpLauncher.execute(mApi.removeLiveProducts(builder.build()), observerRemove);
  }

  /**
   * 获取商品列表
   */
  public void networkGetShopList(String liveId, int type, String currentPage,
                                 HttpObserver<BaseBean<ResultList<LiveGoodsBean>>> observer) {
    // Both list types send the same form with a fixed page size of 100 and differ only in
    // endpoint; any other type sends nothing and the observer is never called.
    if (type == LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST) {
      FormBody.Builder builder = new FormBody.Builder();
      builder.add("currentPage", String.valueOf(currentPage));
      builder.add("pageSize", String.valueOf(100));
      builder.add("liveId", liveId);
      HttpLauncher.execute(mApi.getBusinessLiveProducts(builder.build()), observer);
    } else if (type == LiveGoodsDialog.TYPE_CLIENT_GOODS_LIST) {
      FormBody.Builder builder = new FormBody.Builder();
      builder.add("currentPage", String.valueOf(currentPage));
      builder.add("pageSize", String.valueOf(100));
      builder.add("liveId", liveId);
      HttpLauncher.execute(mApi.getClientLiveProducts(builder.build()), observer);
    }

  }

  public void uploadLivingChooseGoods(String liveId, List<LiveGoodsBean> selectLiveGoodsBeans, HttpObserver<BaseBean<Boolean>> observer) {
    // The chosen goods travel as one ParamLiveGoodsBean body holding the live id and the whole
    // list.
    ParamLiveGoodsBean paramLiveGoodsBean = new ParamLiveGoodsBean();
    paramLiveGoodsBean.setLiveId(liveId);
    paramLiveGoodsBean.setProds(selectLiveGoodsBeans);
    HttpLauncher.execute(mApi.addLiveProducts(paramLiveGoodsBean), observer);
  }
}
