/*
 * Shows the recommendation feed in a two-column staggered RecyclerView inside a refresh layout,
 * with data and header views supplied by RecommendController. onViewCreated builds the list, sets
 * up LoadStatus and listeners, then gets header data from the controller and issues a first
 * "load_refresh" request. Pull-to-refresh sends "load_refresh" again and load-more sends
 * "load_more", each through the controller with the adapter and binding. Taps open a goods or
 * product detail page by product number. A scroll listener reassigns staggered spans when a
 * column's first fully visible item is position 1.
 */
package com.mirero.jade.home.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.RecommendBean;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.RecommendProductTypeEnum;
import com.mirero.jade.home.controller.RecommendController;
import com.mirero.jade.home.databinding.HomeRecommendFragmentBinding;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述 推荐的页面
 */

public class RecommendFragment extends BaseFragment {

    private HomeRecommendFragmentBinding mBinding;
    private LoadStatus mLoadStatus;
    private RecommendRvAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Filled by mController.requestData and used to build the adapter's header views.
     */
    private List<RecommendBean> mDataList;
    private RecommendController mController;

    /**
     * Callers create instances through getInstances. The framework's reflective
     * recreation of a fragment needs this public no-arg constructor.
     */
    public RecommendFragment() {
    }

    public static RecommendFragment getInstances() {
        return new RecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = HomeRecommendFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    private void initListener() {
        // The cast assumes every adapter item is a RecommendProductBean. Any exception, such as a
        // failed cast or a missing nested bean, is swallowed, so the tap simply does nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String productNo = "";
                    RecommendProductBean recommendProductBean = (RecommendProductBean) mAdapter.getData().get(position);

                    int itemType = recommendProductBean.getItemType();
                    // Type 1 reads the fixed product's number and type 2 the auction product's
                    // number. Any other type leaves productNo empty, so nothing opens.
                    switch (itemType) {
                        case 1:
                            //店铺商品
                            productNo = recommendProductBean.getFixedProduct().getProductNo();

                            break;
                        case 2:
                            //拍品
                            productNo = recommendProductBean.getAuctionProduct().getProductNo();
                            break;
                        default:
                            break;
                    }

                    if (!StringUtils.isEmpty(productNo)) {   //点击店铺商品或拍品的列表进行跳转详情页
                        // The destination follows getTypeEnum, not itemType. If the enum is
                        // neither value, no page opens even with a product number.
                        if (recommendProductBean.getTypeEnum() == RecommendProductTypeEnum.FixedProduct) {
                            EcBaseRouter.launchGoodsDetailActivity(getActivity(), productNo);
                        } else if (recommendProductBean.getTypeEnum() == RecommendProductTypeEnum.AuctionProduct) {

                            EcBaseRouter.launchProductDetailActivity(getActivity(), productNo);
                        }

                    }

                } catch (Exception e) {

                }
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-requests from the start through the controller, which updates
                // the adapter and the refresh layout in the binding.
                mController.requestNotifyRecommend(mAdapter, mBinding, "load_refresh");
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks the controller for the next data with the "load_more" mode.
                mController.requestNotifyRecommend(mAdapter, mBinding, "load_more");
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initListener and addHeaderViewList, because both use the
        // mAdapter it creates.
        mController = new RecommendController();
        initView();
        initLoadState();
        initListener();
        mDataList = mController.requestData(getContext());
        mController.addHeaderViewList(getContext(), mAdapter, mDataList);
        mController.requestNotifyRecommend(mAdapter, mBinding, "load_refresh");

    }

    private void initLoadState() {
        // Wraps recommendRv. The reload callback is empty, so a reload tap has no effect.
        mLoadStatus = new LoadStatus(mBinding.recommendRv, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

        //600毫秒后以成功状态显示页面内容
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 600 ms, a BaseBean with errorCode 0 and an empty map as data is given to
                // showWithConvertor, switching LoadStatus to content whatever the feed requests
                // return.
                BaseBean data = new BaseBean();
                Map response = new ArrayMap<>();
                data.setData(response);
                data.setErrorCode(0);
                mLoadStatus.showWithConvertor(data);
            }
        }, 600L);

    }

    private void initView() {
        //修改背景颜色
        mBinding.refreshLayout.setBackgroundColor(Color.parseColor("#fff5f5f7"));
        // The footer uses the same color string as the refresh layout background, so the load-more
        // area blends in.
        mBinding.refreshLayout.setFooterBackground("#fff5f5f7");

        RecyclerView recommendRv = mBinding.recommendRv;
        mAdapter = new RecommendRvAdapter(new ArrayList<>());
        // Two vertical columns; items are placed into whichever column is shorter.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recommendRv.setLayoutManager(mLayoutManager);
        //设置间距
        recommendRv.addItemDecoration(new StaggeredDividerItemDecoration(getContext(), true));

        recommendRv.setAdapter(mAdapter);

        setItemRefresh();
    }

    /**
     * 滚动停止且某列第一个完整可见的item位置为1时，重新分配span
     */
    private void setItemRefresh() {
        // findFirstCompletelyVisibleItemPositions needs at least span-count slots. With two spans,
        // only the first two entries are filled and the third keeps 0.
        mBinding.recommendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                //找到各列第一个完整可见的item位置
                int[] firstPositions = new int[3];
                // Read on every state change, but acted on only when scrolling settles to idle.
                mLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstPositions[0] == 1 || firstPositions[1] == 1 || firstPositions[2] == 1) {
                        // Forces the layout to recompute which column each item sits in, closing
                        // column gaps. For example, stopping with position 1 first fully visible
                        // in column 0 triggers the reassignment.
                        mLayoutManager.invalidateSpanAssignments();
                    }

                }
            }
        });
    }

}
