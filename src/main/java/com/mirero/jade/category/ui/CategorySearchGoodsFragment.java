/*
 * Shows a two-column staggered grid of products for one category, narrowed by an optional
 * third-level category and a sort order that the user picks from two drop-down popups. getInstance
 * packs the category id, name and module type into arguments, and onCreate seeds a
 * CategorySearchRepository with them. The repository holds the filter state for the later loads,
 * so each filter change calls a setter first and then loadFirst. Pull-to-refresh, the load-status
 * retry and both popup picks all rerun loadFirst with the shared loadFirstCallback, which replaces
 * the list; load-more appends to it through loadMoreCallback.
 */
package com.mirero.jade.category.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.category.CategorySearchRepository;
import com.mirero.jade.category.R;
import com.mirero.jade.category.databinding.CategorySearchGoodsFragmentBinding;
import com.mirero.jade.category.entity.CategoryEntity;
import com.mirero.jade.category.entity.ModuleTypeEnum;
import com.mirero.jade.category.entity.SortTypeEnum;
import com.mirero.jade.category.utils.SearchStaggeredDividerItemDecoration;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.RecommendProductTypeEnum;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchGoodsFragment extends BaseFragment {

    private CategorySearchGoodsFragmentBinding mBinding;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Created only in onCreate when arguments are present; getInstance always sets them.
     */
    private CategorySearchRepository mRepository;
    private RecommendRvAdapter mRecommendRvAdapter;
    /**
     * Both popups are built lazily and then reused, so a popup keeps its highlighted row between
     * openings.
     */
    private L3CategoryMenuPopupWindow mL3CategoryMenuPopupWindow;
    private SearchSortMenuPopupWindow mSearchSortMenuPopupWindow;
    private LoadStatus mLoadStatus;

    /**
     * Puts the filter in the fragment arguments so the framework can rebuild the fragment with it;
     * the module type is stored as its int code and mapped back with ModuleTypeEnum.getModuleType
     * in onCreate.
     */
    public static CategorySearchGoodsFragment getInstance(String cid, String name, ModuleTypeEnum moduleType) {
        CategorySearchGoodsFragment fragment = new CategorySearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CategorySearchActivity.CATEGORY_FILTER_CID, cid);
        bundle.putString(CategorySearchActivity.CATEGORY_FILTER_NAME, name);
        bundle.putInt(CategorySearchActivity.CATEGORY_FILTER_MODULE, moduleType.moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String cid = arguments.getString(CategorySearchActivity.CATEGORY_FILTER_CID);
            String name = arguments.getString(CategorySearchActivity.CATEGORY_FILTER_NAME);
            int moduleType = arguments.getInt(CategorySearchActivity.CATEGORY_FILTER_MODULE);
            ModuleTypeEnum moduleTypeEnum = ModuleTypeEnum.getModuleType(moduleType);
            // The third-level id, sort and scroll id are reset to empty or default, so the first
            // load covers the whole second-level category in default order.
            mRepository = new CategorySearchRepository();
            mRepository.setMCurrentL2CategoryId(cid);
            mRepository.setMSearchText(name);
            mRepository.setMCurrentModuleType(moduleTypeEnum);
            mRepository.setMCurrentL3CategoryId("");
            mRepository.setMCurrentSortType(SortTypeEnum.DefaultSort);
            mRepository.setMCurrentScrollId("");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the binding root becomes the fragment's view.
        mBinding = CategorySearchGoodsFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before initData, because initData's category callback writes straight
        // into mL3CategoryMenuPopupWindow and the first load runs after mLoadStatus is handed to
        // the repository.
        initView();
        initData();
    }

    private void initView() {
        // Both popups are created here rather than on first tap, so the third-level menu exists
        // when loadL3Category succeeds and calls setData on it.
        getL3CategoryMenuPopupWindow();
        getSearchSortMenuPopupWindow();
        mBinding.viewL3Category.setOnClickListener(v -> {
            L3CategoryMenuPopupWindow popupWindow = getL3CategoryMenuPopupWindow();
            // The popup drops below the tab with no offset, aligned to the tab's start edge.
            PopupWindowCompat.showAsDropDown(popupWindow, mBinding.viewL3Category, 0, 0, Gravity.TOP | Gravity.START);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBinding.viewSearchSort.setOnClickListener(v -> {
            SearchSortMenuPopupWindow popupWindow = getSearchSortMenuPopupWindow();
            PopupWindowCompat.showAsDropDown(popupWindow, mBinding.viewSearchSort, 0, 0, Gravity.TOP | Gravity.START);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The adapter starts with an empty list that loadFirstCallback replaces and
        // loadMoreCallback extends.
        mRecommendRvAdapter = new RecommendRvAdapter(new ArrayList<>());
        setItemRefresh();
        // Two columns; the int[2] in setItemRefresh depends on this span count.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.categoryFilterGoodsRv.setLayoutManager(mLayoutManager);
        mBinding.categoryFilterGoodsRv.addItemDecoration(new SearchStaggeredDividerItemDecoration());
        mBinding.categoryFilterGoodsRv.setAdapter(mRecommendRvAdapter);

        mBinding.categoryRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRepository.loadFirst(loadFirstCallback);
            }
        });
        mBinding.categoryRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRepository.loadMore(loadMoreCallback);
            }
        });
        mRecommendRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap before any data has been loaded, so the list is never
                // indexed while empty.
                if (mRecommendRvAdapter == null || mRecommendRvAdapter.getData().isEmpty()) return;
                RecommendProductBean item = mRecommendRvAdapter.getData().get(position);
                // FixedProduct items open the goods detail screen and every other type opens the
                // product detail screen; an item whose matching payload is null is ignored.
                if (item.getTypeEnum() == RecommendProductTypeEnum.FixedProduct) {
                    if (item.getFixedProduct() != null) {
                        EcBaseRouter.launchGoodsDetailActivity(getActivity(), item.getFixedProduct().getProductNo());
                    }
                } else {
                    if (item.getAuctionProduct() != null) {
                        EcBaseRouter.launchProductDetailActivity(getActivity(), item.getAuctionProduct().getProductNo());
                    }
                }
            }
        });

        // A retry from the load-status view reruns the first page with the current filters.
        mLoadStatus = new LoadStatus(mBinding.categoryFilterGoodsRv, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mRepository.loadFirst(loadFirstCallback);
            }
        });
        // Set here, before initData starts the first load.
        mRepository.setLoadStatus(mLoadStatus);
    }

    /**
     * When scrolling stops with position 1 as the first fully visible item in either column, span
     * assignments are invalidated so the staggered grid redoes its column layout near the top. For
     * example, after scrolling back up, column 0 may report 0 and column 1 report 1, and that
     * triggers the relayout.
     */
    private void setItemRefresh() {
        mBinding.categoryFilterGoodsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // One slot per span; resize this array if the span count at the layout manager
                // changes.
                int[] firstVisibleItems = new int[2];
                mLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // Reassign spans once scrolling stops near the top of the grid
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        mLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
    }

    private void initData() {
        // A successful load fills the third-level menu; a failure is ignored, and the popup then
        // holds no rows from setData.
        mRepository.loadL3Category(new CommonCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> data) {
                mL3CategoryMenuPopupWindow.setData(data);
            }

            @Override
            public void onFailed(Exception e) {

            }
        });
        mRepository.loadFirst(loadFirstCallback);
    }

    /**
     * Replaces the whole list, used for the first page and for every filter change. On success
     * finishRefresh runs only when the adapter exists; on failure it always runs, so the
     * pull-to-refresh indicator stops either way.
     */
    private CommonCallback<ResultList<RecommendProductBean>> loadFirstCallback = new CommonCallback<ResultList<RecommendProductBean>>() {
        @Override
        public void onSuccess(ResultList<RecommendProductBean> data) {
            if (mRecommendRvAdapter != null) {
                mRecommendRvAdapter.setNewData(data.getData());
                mRecommendRvAdapter.notifyDataSetChanged();
                mBinding.categoryRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onFailed(Exception e) {
            mBinding.categoryRefreshLayout.finishRefresh();
        }
    };

    /**
     * Appends a page to the existing list and notifies only the new range. For example, with 20
     * items shown and 10 arriving, it calls notifyItemRangeInserted(20, 10). finishLoadMore runs
     * on every path, including a null result, so the load-more footer always stops.
     */
    private CommonCallback<ResultList<RecommendProductBean>> loadMoreCallback = new CommonCallback<ResultList<RecommendProductBean>>() {
        @Override
        public void onSuccess(ResultList<RecommendProductBean> data) {
            if (mRecommendRvAdapter != null && data != null && data.getData() != null) {
                int itemCount = mRecommendRvAdapter.getData().size();
                mRecommendRvAdapter.getData().addAll(data.getData());
                mRecommendRvAdapter.notifyItemRangeInserted(itemCount, data.getData().size());
            }
            mBinding.categoryRefreshLayout.finishLoadMore();
        }

        @Override
        public void onFailed(Exception e) {
            mBinding.categoryRefreshLayout.finishLoadMore();
        }
    };

    /**
     * A pick updates the tab label, turns it to the highlight color and swaps in the selected
     * arrow. It then stores the chosen id in the repository and reloads from the first page.
     */
    private L3CategoryMenuPopupWindow getL3CategoryMenuPopupWindow() {
        if (mL3CategoryMenuPopupWindow == null) {
            mL3CategoryMenuPopupWindow = new L3CategoryMenuPopupWindow(getActivity());
            mL3CategoryMenuPopupWindow.setOnL3CategoryClickListener(new L3CategoryMenuPopupWindow.OnL3CategoryClickListener() {
                @Override
                public void onL3CategoryClick(CategoryEntity entity) {
                    mBinding.tvL3CategoryTitle.setText(entity.getLabel());
                    mBinding.tvL3CategoryTitle.setTextColor(getResources().getColor(R.color.color_c82630));
                    mBinding.imgL3Category.setImageResource(R.drawable.category_down_arrow_select);
                    // Value 0 is the "all" entry that the popup inserts at the head of the list;
                    // it maps to an empty id so no third-level filter applies. Any other value is
                    // sent as its decimal text, so 37 becomes "37".
                    if (entity.getValue() == 0) {
                        mRepository.setMCurrentL3CategoryId("");
                    } else {
                        mRepository.setMCurrentL3CategoryId(entity.getValue() + "");
                    }
                    mRepository.loadFirst(loadFirstCallback);
                }
            });
        }
        return mL3CategoryMenuPopupWindow;
    }

    /**
     * Lazily builds the sort popup; a pick shows sortType.sortName on the tab, highlights it,
     * stores the sort in the repository and reloads from the first page.
     */
    private SearchSortMenuPopupWindow getSearchSortMenuPopupWindow() {
        if (mSearchSortMenuPopupWindow == null) {
            mSearchSortMenuPopupWindow = new SearchSortMenuPopupWindow(getActivity());
            mSearchSortMenuPopupWindow.setOnSortClickListener(new SearchSortMenuPopupWindow.OnSortClickListener() {
                @Override
                public void onSortClick(SortTypeEnum sortType) {
                    mBinding.tvSearchSort.setText(sortType.sortName);
                    mBinding.tvSearchSort.setTextColor(getResources().getColor(R.color.color_c82630));
                    mBinding.imgSearchSort.setImageResource(R.drawable.category_down_arrow_select);
                    mRepository.setMCurrentSortType(sortType);
                    mRepository.loadFirst(loadFirstCallback);
                }
            });
        }
        return mSearchSortMenuPopupWindow;
    }

}
