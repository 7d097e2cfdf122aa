/*
 * Paged two-column grid of live rooms. Each page of ten items comes from LiveApi; a refresh resets
 * to page 1 and replaces the list, while load-more appends to it. The shared page counter advances
 * only when a page returns items. mLiveList is the adapter's backing list, so changes to it
 * followed by notifyDataSetChanged update the grid, and tapping an item opens the live pull route
 * for that room. When the isHomeLiveFragment argument is 1, the header views are left out and the
 * layout is restyled.
 */
package com.mirero.jade.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.live.R;
import com.mirero.jade.live.adapter.LiveListAdapter;
import com.mirero.jade.live.api.LiveApi;
import com.mirero.jade.live.databinding.LiveListFragmentBinding;
import com.mirero.jade.live.widget.ScrollUserCircleView;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends BaseFragment {

    private LiveListFragmentBinding mBinding;
    private LiveListAdapter mAdapter;

    /**
     * Shared with the adapter through setNewData, so it is changed in place and never replaced.
     */
    private List<LiveBean> mLiveList = new ArrayList<>();
    private LoadStatus mLoadStatus;
    private ScrollUserCircleView mScrollUserProfileView;
    /**
     * Next page to request; reset to 1 on refresh and incremented after each non-empty page.
     */
    private int mCurrentPage = 1;
    /**
     * Set from the arguments by ARouter.inject; the value 1 hides the header views and restyles
     * the list.
     */
    @Autowired
    int isHomeLiveFragment;

    public LiveListFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LiveListFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initView, which reads isHomeLiveFragment to decide whether to
        // add header views.
        ARouter.getInstance().inject(this);
        initView();
        initLoadStatus();
        initLoadMore();
        //首次加载刷新
        getData("load_refresh");
        doHiddeleHomeFragment();
    }

    /**
     * 首页去掉此Fragment的头部View
     */
    private void doHiddeleHomeFragment() {
        // Only the value 1 applies this styling: white background, hidden header bar and 12 dp top
        // padding on the list.
        if (1==isHomeLiveFragment){
            mBinding.liveListRefreshLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            mBinding.liveListHeader.setVisibility(View.GONE);
            mBinding.liveListRv.setPadding(0,SizeUtils.dp2px(12),0,0);
        }
    }

    private void initLoadMore() {
        mBinding.liveListRefreshLayout.setFooterMaxDragRate(1f);
        mBinding.liveListRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                getData("load_more");
            }
        });
    }

    private void initLoadStatus() {
        // The reload callback shows the progress state and starts again from page 1.
        mLoadStatus = new LoadStatus(mBinding.liveListRv, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadStatus.showState(ProgressCallback.class);
                getData("load_refresh");
            }
        });
    }

    private void getData(String type) {
        LiveApi api = RetrofitManager.getInstance().create(LiveApi.class);
        // The reset comes before the request, so a refresh asks for page 1 even after several
        // load-more pages.
        if (type.equals("load_refresh")) {
            mCurrentPage = 1;
        }
        // The page size is fixed at 10; for example, after a refresh that returned items
        // mCurrentPage is 2, so the next load-more asks for page 2.
        HttpLauncher.execute(api.getLiveList(String.valueOf(mCurrentPage), "10"), new HttpObserver<BaseBean<ResultList<LiveBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<LiveBean>> listBaseBean) {
                // LoadStatus picks its displayed state from the raw response before the list is
                // touched.
                mLoadStatus.showWithConvertor(listBaseBean);


                if (listBaseBean != null && listBaseBean.getData() != null) {
                    // A null or empty page changes nothing: the list keeps its items and the page
                    // number stays, so the next load-more asks for the same page again.
                    if (listBaseBean.getData().getData() != null && listBaseBean.getData().getData().size() > 0) {
                        if (type.equals("load_refresh")) {
                            mLiveList.clear();

                            mLiveList.addAll(listBaseBean.getData().getData());
                        } else {
                            mLiveList.addAll(listBaseBean.getData().getData());
                        }

                        mAdapter.notifyDataSetChanged();
                        mCurrentPage++;
                    }
                }

                // The refresh or load-more indicator is stopped whether or not any data arrived.
                if (type.equals("load_refresh")) {
                    mBinding.liveListRefreshLayout.finishRefresh();
                } else {
                    mBinding.liveListRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the list and page counter are left unchanged; only the indicator
                // stops and the error state is shown.
                super.onFailure(throwable);
                if (type.equals("load_refresh")) {
                    mBinding.liveListRefreshLayout.finishRefresh();
                } else {
                    mBinding.liveListRefreshLayout.finishLoadMore();
                }
                mLoadStatus.showFailureState(throwable);
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mBinding.liveListRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new LiveListAdapter();
        // The adapter gets the same list instance that getData fills.
        mAdapter.setNewData(mLiveList);
        mBinding.liveListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LiveBean item, int position) {
                // The room is looked up in mLiveList by click position, and needRecommend is
                // passed as true to the pull screen.
                ARouter.getInstance().build("/live/pull")
                        .withLong("liveId", mLiveList.get(position).getLiveId())
                        .withBoolean("needRecommend", true)
                        .navigation();
            }
        });

        mBinding.liveListRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData("load_refresh");
            }
        });

        // The value 1 stops here, so no scrolling profile row or divider header is added.
        if (isHomeLiveFragment==1){
            return;
        }
        mScrollUserProfileView = new ScrollUserCircleView(getContext());
        mScrollUserProfileView.setData(createProfileData());
        // Headers are added in order: the profile row first, then a 12 dp divider.
        mAdapter.addHeaderView(mScrollUserProfileView);

        //插入一横线
        View line = LayoutInflater.from(getContext()).inflate(R.layout.live_list_white_corn_line, null, false);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(12)));
        mAdapter.addHeaderView(line);

    }

    private List<ScrollUserCircleView.ScrollUserModel> createProfileData() {
        List<ScrollUserCircleView.ScrollUserModel> models = new ArrayList<>();
        // Builds ten identical entries from fixed values; no request is made for them.
        for (int i = 0; i < 10; i++) {
            models.add(new ScrollUserCircleView.ScrollUserModel("https://dss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3425902960,2662842614&fm=111&gp=0.jpg", "精品店", true, ""));
        }
        return models;
    }
}
