/*
 * Shows the goods grid for one category search: arguments from getInstance set up a
 * CategorySearchRepository in onCreate, and the view connects two drop-down menus, pull-to-refresh
 * and load-more to that repository. Each filter change (third-level category or sort) writes the
 * new value into the repository and calls loadFirst. loadFirst's callback replaces the adapter
 * data, while loadMore's callback appends to it. The repository is the shared state: it holds the
 * current category, search text, module, sort and scroll id. onCreate must run before
 * onViewCreated, because initView and initData use mRepository.
 */
package com.mirero.jade.ecbase.category.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.bean.RecommendProductBean;
import com.mirero.jade.core.bean.RecommendProductTypeEnum;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.core.util.CommonCallback;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.category.model.CategoryEntity;
import com.mirero.jade.ecbase.category.model.ModuleTypeEnum;
import com.mirero.jade.ecbase.category.model.SortTypeEnum;
import com.mirero.jade.ecbase.category.presenter.CategorySearchRepository;
import com.mirero.jade.ecbase.databinding.CategorySearchGoodsFragmentBinding;
import com.mirero.jade.service.ecbase.EcBaseRouter;
import com.mirero.jade.ui.adapter.RecommendRvAdapter;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.widget.viewstatus.LoadStatus;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchGoodsFragment extends BaseFragment {
    private CategorySearchGoodsFragmentBinding mBinding;
    private LoadStatus mLoadStatus;

    private CategorySearchRepository mRepository;
    private L3CategoryMenuPopupWindow mL3CategoryMenuPopupWindow;
    private SearchSortMenuPopupWindow mSearchSortMenuPopupWindow;
    private RecommendRvAdapter mRecommendRvAdapter;
    private StaggeredGridLayoutManager mLayoutManager;

    /**
     * Packs the category id, name and module into the arguments bundle. The module enum travels as
     * its int moduleType and is turned back into an enum in onCreate, so the values survive
     * fragment re-creation.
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

        // Arguments are only present when the fragment is built through getInstance. The
        // repository starts with no third-level category, DefaultSort and an empty scroll id,
        // which matches the sort popup's initial highlight.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String cid = arguments.getString(CategorySearchActivity.CATEGORY_FILTER_CID);
            String name = arguments.getString(CategorySearchActivity.CATEGORY_FILTER_NAME);
            int moduleTypeInt = arguments.getInt(CategorySearchActivity.CATEGORY_FILTER_MODULE);
            ModuleTypeEnum moduleType = ModuleTypeEnum.getModuleType(moduleTypeInt);

            mRepository = new CategorySearchRepository();
            mRepository.setMCurrentL2CategoryId(cid);
            mRepository.setMSearchText(name);
            mRepository.setMCurrentModuleType(moduleType);
            mRepository.setMCurrentL3CategoryId("");
            mRepository.setMCurrentSortType(SortTypeEnum.DefaultSort);
            mRepository.setMCurrentScrollId("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CategorySearchGoodsFragmentBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because it creates the popup windows and the adapter that
        // initData's callbacks write into.
        initView();
        initData();
    }

    private void initView() {
        // Both popups are created here rather than on first click, because initData's category
        // callback calls setData on mL3CategoryMenuPopupWindow directly and would otherwise find
        // the field null.
        getL3CategoryMenuPopupWindow();
        getSearchSortMenuPopupWindow();
        mBinding.viewL3Category.setOnClickListener(v -> {
            PopupWindowCompat.showAsDropDown(getL3CategoryMenuPopupWindow(), mBinding.viewL3Category, 0, 0, Gravity.TOP | Gravity.START);
        });

        mBinding.viewSearchSort.setOnClickListener(v -> {
            PopupWindowCompat.showAsDropDown(getSearchSortMenuPopupWindow(), mBinding.viewSearchSort, 0, 0, Gravity.TOP | Gravity.START);
        });

        mRecommendRvAdapter = new RecommendRvAdapter(new ArrayList<>());
        setItemRefresh();
        // Two spans match the two-slot array in setItemRefresh and the left and right offsets in
        // SearchStaggeredDividerItemDecoration.
        mLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mBinding.categoryFilterGoodsRv.setLayoutManager(mLayoutManager);
        mBinding.categoryFilterGoodsRv.addItemDecoration(new SearchStaggeredDividerItemDecoration());
        mBinding.categoryFilterGoodsRv.setAdapter(mRecommendRvAdapter);
        // Pull-to-refresh and load-more use the same callbacks as filter changes, so each path
        // ends by calling finishRefresh or finishLoadMore to stop the header or footer animation.
        mBinding.categoryRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRepository.loadFirst(loadFirstCallback);
            }
        });
        mBinding.categoryRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRepository.loadMore(loadMoreCallback);
            }
        });

        // Fixed-price items open the goods detail page, and every other type opens the product
        // detail page using the auction product's number. If the matching product object is null,
        // nothing happens.
        mRecommendRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRecommendRvAdapter != null) {
                    if (!mRecommendRvAdapter.getData().isEmpty()) {
                        RecommendProductBean recommendProductBean = mRecommendRvAdapter.getData().get(position);
                        if (recommendProductBean.getTypeEnum() == RecommendProductTypeEnum.FixedProduct) {
                            if (recommendProductBean.getFixedProduct() != null) {
                                EcBaseRouter.launchGoodsDetailActivity(getActivity(), recommendProductBean.getFixedProduct().getProductNo());
                            }
                        } else {
                            if (recommendProductBean.getAuctionProduct() != null) {
                                EcBaseRouter.launchProductDetailActivity(getActivity(), recommendProductBean.getAuctionProduct().getProductNo());
                            }
                        }
                    }
                }
            }
        });

        // Its reload action fetches page one again through loadFirstCallback, the same path that
        // pull-to-refresh uses.
        mLoadStatus = new LoadStatus(mBinding.categoryFilterGoodsRv, true, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mRepository.loadFirst(loadFirstCallback);
            }
        });

        mRepository.setLoadStatus(mLoadStatus);
    }

    /**
     * Field initializers run when the fragment is constructed, so both callbacks exist before
     * initView registers the listeners that use them. On success, the whole list is replaced with
     * the first page and the refresh header is closed.
     */
    private CommonCallback<ResultList<RecommendProductBean>> loadFirstCallback = new CommonCallback<ResultList<RecommendProductBean>>() {
        @Override
        public void onSuccess(ResultList<RecommendProductBean> result) {
            if (mRecommendRvAdapter != null) {
                mRecommendRvAdapter.setNewData(result.getData());
                mRecommendRvAdapter.notifyDataSetChanged();

                mBinding.categoryRefreshLayout.finishRefresh();
            }
        }

        @Override
        public void onFailed(Exception e) {
            // The header is closed on failure too; otherwise the refresh animation would keep
            // spinning.
            mBinding.categoryRefreshLayout.finishRefresh();
        }
    };

    private CommonCallback<ResultList<RecommendProductBean>> loadMoreCallback = new CommonCallback<ResultList<RecommendProductBean>>() {
        @Override
        public void onSuccess(ResultList<RecommendProductBean> result) {
            // Appends instead of replacing: with 20 items shown and 10 returned, start is 20 and
            // positions 20 to 29 are announced as inserted, so existing cells are not rebound.
            if (mRecommendRvAdapter != null && result != null && result.getData() != null) {
                int start = mRecommendRvAdapter.getData().size();
                mRecommendRvAdapter.getData().addAll(result.getData());
                mRecommendRvAdapter.notifyItemRangeInserted(start, result.getData().size());
            }

            // Called outside the null check, so the footer stops even when no page came back.
            mBinding.categoryRefreshLayout.finishLoadMore();
        }

        @Override
        public void onFailed(Exception e) {
            mBinding.categoryRefreshLayout.finishLoadMore();
        }
    };

    /**
     * In a staggered grid, cells can leave gaps or change columns after the list scrolls back to
     * the top. Once scrolling stops with position 1 fully visible in either column,
     * invalidateSpanAssignments makes the manager recompute the columns.
     */
    private void setItemRefresh() {
        mBinding.categoryFilterGoodsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 在这里拿到第一个完全可见的position做处理就好了
                int[] firstVisibleItemPositions = new int[2];
                // The array needs one slot per span, and a column with no fully visible item
                // reports -1.
                mLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItemPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisibleItemPositions[0] == 1 || firstVisibleItemPositions[1] == 1) {
                        mLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
    }

    private void initData() {
        // A failure is ignored, and setData is then never called for the category menu.
        mRepository.loadL3Category(new CommonCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> result) {
                mL3CategoryMenuPopupWindow.setData(result);
            }

            @Override
            public void onFailed(Exception e) {

            }
        });

        // The first goods page is requested straight after the category request is issued, not
        // from its callback.
        mRepository.loadFirst(loadFirstCallback);
    }

    /**
     * Creates the menu once and reuses it, so its rows and selected index persist between
     * openings.
     */
    private L3CategoryMenuPopupWindow getL3CategoryMenuPopupWindow() {
        if (mL3CategoryMenuPopupWindow == null) {
            mL3CategoryMenuPopupWindow = new L3CategoryMenuPopupWindow(getActivity());
            mL3CategoryMenuPopupWindow.setOnL3CategoryClickListener(new L3CategoryMenuPopupWindow.OnL3CategoryClickListener() {
                @Override
                public void onL3CategoryClick(CategoryEntity entity) {
                    //更新三级分类ui
                    mBinding.tvL3CategoryTitle.setText(entity.getLabel());
                    mBinding.tvL3CategoryTitle.setTextColor(Color.BLACK);
                    mBinding.imgL3Category.setImageResource(R.drawable.category_down_arrow_select);

                    // Value 0 is the entry that setData puts in front of the list, and it is sent
                    // as an empty id to drop the third-level filter. Any other value becomes its
                    // decimal string; for example, 15 gives "15".
                    if (entity.getValue() == 0) {
                        mRepository.setMCurrentL3CategoryId("");
                    } else {
                        mRepository.setMCurrentL3CategoryId("" + entity.getValue());
                    }
                    // Any filter change starts again from page one, so old results are replaced,
                    // not appended.
                    mRepository.loadFirst(loadFirstCallback);
                }
            });
        }

        return mL3CategoryMenuPopupWindow;
    }

    /**
     * Created once, like the category menu. The chosen sort name becomes the button label and the
     * repository's sort before page one is reloaded.
     */
    private SearchSortMenuPopupWindow getSearchSortMenuPopupWindow() {
        if (mSearchSortMenuPopupWindow == null) {
            mSearchSortMenuPopupWindow = new SearchSortMenuPopupWindow(getActivity());
            mSearchSortMenuPopupWindow.setOnSortClickListener(new SearchSortMenuPopupWindow.OnSortClickListener() {
                @Override
                public void onSortClick(SortTypeEnum sortType) {
                    mBinding.tvSearchSort.setText(sortType.sortName);
                    mBinding.tvSearchSort.setTextColor(Color.BLACK);
                    mBinding.imgSearchSort.setImageResource(R.drawable.category_down_arrow_select);

                    mRepository.setMCurrentSortType(sortType);
                    mRepository.loadFirst(loadFirstCallback);
                }
            });
        }

        return mSearchSortMenuPopupWindow;
    }
}
