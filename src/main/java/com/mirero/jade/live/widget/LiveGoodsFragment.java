/*
 * One page of the goods list: it loads goods page by page, shows them in a GoodsRecyclerView and
 * reports the total to its host. getInstance stores the goods type, live id and show type;
 * onViewCreated builds the controller and load status, reads the arguments, sets up the list and
 * listeners, then loads page 1. Pull-to-refresh, the reload of the load status and the host's
 * refresh all restart at page 1, while load-more asks for the next page and appends. Removing a
 * row calls the server first, and only on success drops the item from both the view and this
 * fragment's list and lowers the count.
 */
package com.mirero.jade.live.widget;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.live.bean.LiveGoodsBean;
import com.mirero.jade.live.databinding.LiveFragmentGoodsBinding;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.logic.LiveGoodsController;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.widget.viewstatus.EmptyCallBack;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播商品分页详情
 */
public class LiveGoodsFragment extends BaseFragment {


    /**
     * Load modes; any value other than LOAD_REFRESH is handled as load-more.
     */
    private static final String LOAD_REFRESH = "load_refresh";
    private static final String LOAD_MORE = "load_more";
    private LiveFragmentGoodsBinding mBinding;
    private int mGoodsType;
    /**
     * Every item loaded so far; the recycler view copies it on each setNewData, so a removal has
     * to be applied to both lists.
     */
    private List<LiveGoodsBean> mGoodsDataList = new ArrayList<>();
    private LiveGoodsController mController;
    /**
     * Page last requested, counted from 1.
     */
    private int mCurrentPage;
    private int mPermission;
    private int mShowType;
    private int mTotalCount;
    private String mLiveId;
    private OnGoodsChangeListener mListener;
    private LoadStatus mLoadStatus;

    /**
     * Goods type 0 loads from the network; type 1 only shows the empty state.
     */
    public static LiveGoodsFragment getInstance(int type, String liveId, int permission, int showType) {
        LiveGoodsFragment fragment = new LiveGoodsFragment();
        Bundle args = new Bundle();
        args.putInt("goodsType", type);
        args.putInt("permission", permission);
        args.putString("liveId", liveId);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LiveFragmentGoodsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mController = new LiveGoodsController(getContext());
        // Order matters: mLoadStatus and the arguments must be ready before loadData, and initView
        // needs mShowType from initData.
        initLoadState();
        initData();
        initView();
        initListener();
        loadData(LOAD_REFRESH);
    }

    private void initListener() {
        mBinding.goodsRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(LOAD_REFRESH);
            }
        });
        mBinding.goodsRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(LOAD_MORE);
            }
        });
        mBinding.goodsRv.setOnGoodsRemovedListener(new GoodsRecyclerView.OnGoodsRemovedListener() {
            @Override
            public void onGoodsRemoved(int type, LiveGoodsBean liveGoodsBean) {
                doRemove(type, liveGoodsBean);
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        mGoodsType = bundle.getInt("goodsType");
        mPermission = bundle.getInt("permission");
        mShowType = bundle.getInt("showType");
        mLiveId = bundle.getString("liveId");
    }

    private void initView() {
        mBinding.goodsRv.setType(mShowType);
    }

    private void initLoadState() {
        // Wraps the refresh layout; its reload callback restarts at page 1.
        mLoadStatus = new LoadStatus(mBinding.goodsRefresh, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(LOAD_REFRESH);
            }
        });
        mLoadStatus.setCallBackText(EmptyCallBack.class,R.id.emptyTitleTv,"主播还没有挂商品哦～");
        mLoadStatus.setCallBackText(EmptyCallBack.class,R.id.emptyDescTv,"快去让主播发布商品吧");
    }

    public void loadData(String type) {
        if (LOAD_REFRESH.equals(type)) {
            // Refresh resets to page 1; load-more moves on, e.g. from 2 to 3, before the request
            // goes out.
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }
        if (mGoodsType == 0) {
            mController.networkGetShopList(mLiveId, mShowType, String.valueOf(mCurrentPage), new HttpObserver<BaseBean<ResultList<LiveGoodsBean>>>() {
                @Override
                public void onSuccess(BaseBean<ResultList<LiveGoodsBean>> baseEntity) {
                    // Only a refresh lets the load status switch its state view; a load-more
                    // leaves it as it is.
                    if(LOAD_REFRESH.equals(type)){
                        mLoadStatus.showWithConvertor(baseEntity);
                    }
                    ResultList<LiveGoodsBean> data = baseEntity.getData();
                    if (data != null && data.getData() != null) {
                        List<LiveGoodsBean> goodsList = data.getData();
                        // Refresh replaces the items and load-more appends, and either way the
                        // whole list goes to the view again: page 1 with 10 items then page 2 with
                        // 10 gives 20 rows.
                        if (LOAD_REFRESH.equals(type)) {
                            mGoodsDataList.clear();
                            mGoodsDataList.addAll(goodsList);
                            mBinding.goodsRv.setNewData(mGoodsDataList);
                        } else {
                            mGoodsDataList.addAll(goodsList);
                            mBinding.goodsRv.setNewData(mGoodsDataList);
                        }
                        // The total is the server's figure, not the number of rows loaded, so the
                        // tab can show 25 while 20 rows are loaded.
                        mTotalCount = data.getTotalCount();
                        refreshTab(mTotalCount);
                    }
                    // Ends the refresh or load-more indicator even when the result holds no data.
                    finishRefreshLoadMore(type);
                }

                @Override
                public void onFailure(BaseError e) {
                    super.onFailure(e);
                    // A failed load-more steps the page back, so the next load-more asks for it again.
                    if (!LOAD_REFRESH.equals(type)) {
                        mCurrentPage--;
                    }
                    finishRefreshLoadMore(type);
                }
            });
        } else if (mGoodsType == 1) {
            // Type 1 makes no request; the empty state appears after 300 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadStatus.showState(EmptyCallBack.class);
                }
            },300);
        }
    }

    public void finishRefreshLoadMore(String type) {
        if (LOAD_REFRESH.equals(type)) {
            // The argument is a delay of 100 ms before the indicator closes.
            mBinding.goodsRefresh.finishRefresh(100);
        } else {
            mBinding.goodsRefresh.finishLoadMore(100);
        }
    }

    private void doRemove(int type, LiveGoodsBean goodsBean) {
        // The live id comes from LiveDataManager, not from this fragment's arguments.
        long liveId = LiveDataManager.getInstance().getLiveId();
        mController.networkRemove(String.valueOf(liveId), goodsBean.getProductNo(), new HttpObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> baseEntity) {
                // Local state changes only on success; without an onFailure override here, a
                // failed request leaves the row in place.
                mBinding.goodsRv.removeGoods(goodsBean);
                mGoodsDataList.remove(goodsBean);
                // The guard keeps the count from going below 0.
                if (mTotalCount > 0) {
                    mTotalCount--;
                    refreshTab(mTotalCount);
                }
            }
        });

    }

    private void refreshTab(int totalCount) {
        if (mListener != null) {
            mListener.onGoodsNumberChange(mGoodsType, totalCount);
        }
    }

    public void setGoodsChangeListener(OnGoodsChangeListener listener) {
        mListener = listener;
    }

    /**
     * Called after each page load that returns data and after each removal, with this page's goods
     * type and current total.
     */
    public interface OnGoodsChangeListener {
        /**
         * 商品变动
         *
         * @param type       goodsType 0：秒杀，1: 拍卖
         * @param totalCount goodsCount
         */
        void onGoodsNumberChange(int type, int totalCount);
    }
}
