/*
 * Builds the recommend page. requestData parses a bundled asset JSON into RecommendBean entries,
 * and addHeaderViewList turns each entry into a header view by its type. requestNotifyRecommend
 * loads paged products over HTTP into a RecommendRvAdapter. The page number and scroll id live in
 * this instance and are shared across calls: a "load_refresh" call resets them, and other calls
 * continue from the last successful page.
 */
package com.mirero.jade.home.controller;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.core.bean.RecommendBean;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.home.HomeApi;
import com.mirero.jade.home.databinding.HomeRecommendFragmentBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.itemview.BannerView;
import com.mirero.jade.ui.itemview.ImageTileView;
import com.mirero.jade.ui.itemview.ToufuView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.FormBody;

public class RecommendController {
    /**
     * Starts at 1 and only moves forward after a successful response.
     */
    private int mCurrentPage = 1;
    /**
     * The scroll id returned by the last page, sent back with the next request; it is empty after
     * a refresh.
     */
    private String mScrollId = "";

    public List<RecommendBean> requestData(Context context) {
        Gson gson = new Gson();
        // If the asset cannot be read, getJson returns an empty string, and Gson's fromJson
        // returns null for empty input, so callers can receive null.
        return gson.fromJson(getJson("recomment.json", context),
                new TypeToken<List<RecommendBean>>() {
                }.getType());
    }


    /**
     * Reads the asset line by line and joins the lines with no separator. On an IOException the
     * trace is printed and whatever was read so far is returned, which may be an empty string.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //添加内容
    public void addHeaderViewList(Context context, RecommendRvAdapter adapter,
                                  List<RecommendBean> recommendBeanList) {
        // Any exception, such as a null header in type 5, ends the loop silently, so later entries
        // get no view.
        try {
            for (RecommendBean recommendBean : recommendBeanList) {
                View headView = null;
                // Types 1, 2, 3, 5 and 6 each build a view; for any other type headView stays null
                // and is still passed to addHeaderView.
                switch (recommendBean.getType()) {
                    case 1:
                        BannerView bannerView = new BannerView(context);
                        bannerView.setData(recommendBean.getBanner());
                        headView = bannerView;
                        break;
                    case 2:
                        ImageTileView imageTileView = new ImageTileView(context);
                        imageTileView.setData(recommendBean.getTile());
                        headView = imageTileView;
                        break;
                    case 3:
                        ToufuView toufuView = new ToufuView(context);
                        toufuView.setData(recommendBean.getBox(), 5);
                        headView = toufuView;
                        break;
                    case 5:
                        // getHeader() is dereferenced without a check, so a missing header throws
                        // and jumps to the catch.
                        String title = recommendBean.getHeader().getTitle();
                        TextView titleTxt = new TextView(context);
                        titleTxt.setText(title);
                        titleTxt.setTextSize(18);
                        titleTxt.setTextColor(Color.parseColor("#000000"));
                        titleTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // Padding is 12dp on the left, top and right, and 16dp on the bottom.
                        titleTxt.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12),
                                SizeUtils.dp2px(16));
                        headView = titleTxt;
                        break;
                    case 6:
                        toufuView = new ToufuView(context);
                        toufuView.setData(recommendBean.getTofu(), 2);
                        headView = toufuView;
                        break;

                }
                adapter.addHeaderView(headView);
            }
        } catch (Exception e) {
        }
    }

    public void requestNotifyRecommend(RecommendRvAdapter adapter,
                                       HomeRecommendFragmentBinding binding,
                                       String type) {
        HomeApi api = RetrofitManager.getInstance().create(HomeApi.class);
        FormBody.Builder params = new FormBody.Builder();

        // A refresh restarts paging from page 1 with no scroll id.
        if ("load_refresh".equals(type)) {
            mCurrentPage = 1;
            mScrollId = "";
        }
        params.add("currentPage", String.valueOf(mCurrentPage));
        params.add("pageSize", "10");
        // getScrollId() may have stored null, so null is sent as an empty string.
        params.add("scrollId", mScrollId == null ? "" : mScrollId);

        HttpLauncher.execute(api.requestRecommend(params.build()),
                new HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ResultList<RecommendProductBean>> bean) {
                        try {
                            // The refresh path replaces the adapter data with no null check; null
                            // data throws and is routed to onFailure through the catch.
                            if ("load_refresh".equals(type)) {
                                List<RecommendProductBean> list = bean.getData().getData();
                                adapter.setNewData(list);
                                binding.refreshLayout.finishRefresh(100);
                            } else {
                                // An empty or missing page ends loading with
                                // finishRefreshWithNoMoreData and returns before the page counter
                                // or scroll id change.
                                if (bean.getData() == null
                                        || bean.getData().getData() == null
                                        || bean.getData().getData().isEmpty()) {
                                    binding.refreshLayout.finishRefreshWithNoMoreData();
                                    return;
                                }

                                // The start position is the data size plus one, e.g. 20 existing
                                // items and 10 new ones notify positions 21 to 30.
                                int from = adapter.getData().size() + 1;
                                adapter.getData().addAll(bean.getData().getData());
                                adapter.notifyItemRangeInserted(from, bean.getData().getData().size());
                                binding.refreshLayout.finishLoadMore();
                            }
                            // Reached only when a refresh or a non-empty load succeeds, so the
                            // next request asks for the following page.
                            mCurrentPage++;
                            mScrollId = bean.getData().getScrollId();
                        } catch (Exception e) {
                            // Any exception in handling becomes a BaseError with code 100 and the
                            // exception's message.
                            onFailure(new BaseError(100, e.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(BaseError e) {
                        // Leaves failure handling to HttpObserver's default behaviour.
                        super.onFailure(e);
                    }
                });
    }
}
