/*
 * Shows a two-pane category browser: a left list of top-level categories and a right three-column
 * grid where each top-level category appears as a full-width header followed by its child
 * categories. initData fetches the banner and category tree, initCategoryData flattens the tree
 * into three parallel lists, and refreshUi redraws both adapters. Each header bean is the same
 * object in both the left list and the grid list. Tapping a left item smooth-scrolls the grid to
 * that category's header, and scrolling the grid moves the left selection when a header becomes
 * the first visible item. Tapping a child cell opens a category search.
 */
package com.mirero.jade.ecbase.category.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.ecbase.category.model.BannerEntity;
import com.mirero.jade.ecbase.category.model.CategoryEntity;
import com.mirero.jade.ecbase.category.model.CategoryResultEntity;
import com.mirero.jade.ecbase.category.model.CategoryUseBean;
import com.mirero.jade.ecbase.category.presenter.CategoryApi;
import com.mirero.jade.ecbase.databinding.CategoryFragmentBinding;
import com.mirero.jade.ecbase.utils.EcRouteUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.service.yrouter.YRouter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoryFragment extends BaseFragment {
    private static final String TAG = "xx" + CategoryFragment.class.getSimpleName();
    private CategoryFragmentBinding mCategoryFragmentBinding;
    private CategoryAdapter mCategoryAdapter;
    private CategoryGoodsAdapter mCategoryGoodsAdapter;
    private GridLayoutManager mGridLayout;
    /**
     * Left-pane data, one bean per top-level category; it is cleared and refilled in place, never
     * reassigned, because the adapter is built with this list.
     */
    private List<CategoryUseBean> mCategoryList = new ArrayList<>();
    /**
     * Flattened grid data: for each top-level category, a type 0 header bean followed by its type
     * 1 child beans.
     */
    private List<CategoryUseBean> mCategoryGoodsList = new ArrayList<>();
    /**
     * Entry i is the grid position of category i's header. Example: category A with 2 children and
     * B with 3 gives [0, 3].
     */
    private List<Integer> mIndexList = new ArrayList<>();
    /**
     * Banner target from the last response; null or empty makes banner taps do nothing.
     */
    private String mJumpUrl;

    public static CategoryFragment getInstances() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mCategoryFragmentBinding = CategoryFragmentBinding.inflate(inflater);
        return mCategoryFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * initView must run first because the listeners and the request callback use the adapters and
     * mGridLayout created there.
     */
    private void init() {
        initView();
        initData();
        initListener();
    }


    private void initListener() {
        mCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                // Left position indexes both mCategoryList and mIndexList, since initCategoryData
                // fills them in the same loop.
                selectPos(position);
                Integer pos = mIndexList.get(position);
                if (pos != null) {
                    // The scroller gets the header's grid position and is started through the
                    // grid's layout manager, which is null-checked before use.
                    TopSmoothScroller tTopSmoothScroller = new TopSmoothScroller(getContext());
                    tTopSmoothScroller.setTargetPosition(pos);
                    RecyclerView.LayoutManager layoutManager = mCategoryFragmentBinding.categoryDetailsRv.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(tTopSmoothScroller);
                    }
                }
            }
        });

        mCategoryFragmentBinding.categoryDetailsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first visible grid item is checked. Selection changes only when it is a
                // header whose category is not already selected, so ordinary scrolling does not
                // redraw the left list on every frame. Example: with [0, 3], first visible 3
                // selects category 1; a child at 4 leaves it unchanged. An empty grid reports -1,
                // which is never in the list.
                int curPos = mGridLayout.findFirstVisibleItemPosition();
                if (mIndexList.contains(curPos) && (mIndexList.indexOf(curPos) != mCategoryAdapter.getSelectedPoi())) {
                    selectPos(mIndexList.indexOf(curPos));
                }
            }
        });

        mCategoryGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                CategoryUseBean bean = mCategoryGoodsList.get(position);
                // Headers ignore taps; only children start a search with their name and back-end
                // category ids.
                if (bean.getType() != 0) {
                    EcRouteUtils.categorySearch(bean.getName(), bean.getBackIds());
                }
            }
        });
    }

    /**
     * Marks only the bean at pos as selected (none if pos is out of range) and redraws the whole
     * left list.
     */
    private void selectPos(int pos) {
        for (int i = 0; i < mCategoryList.size(); i++) {
            mCategoryList.get(i).setSelect(i == pos);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    private void initView() {
        applyCategoryTitleTopMargin();

        RecyclerView recyclerView = mCategoryFragmentBinding.categoryTotalCategoryRv;
        mCategoryAdapter = new CategoryAdapter(mCategoryList);
        recyclerView.setAdapter(mCategoryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mCategoryGoodsAdapter = new CategoryGoodsAdapter(mCategoryGoodsList);
        // Three columns: a header spans all 3 so it fills its own row, and each child takes one
        // cell.
        mGridLayout = new GridLayoutManager(getContext(), 3);
        mCategoryFragmentBinding.categoryDetailsRv.setLayoutManager(mGridLayout);
        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mCategoryGoodsList.get(position).getType() == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        GridLayoutManager.SpanSizeLookup spanSizeLookup = mGridLayout.getSpanSizeLookup();
        mCategoryFragmentBinding.categoryDetailsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                // Spacing per column: left cell gets 4dp on the right, middle 2dp each side, right
                // 4dp on the left, so every cell loses 4dp and the columns stay equal width.
                // Headers get no offset.
                if (mCategoryGoodsList.get(pos).getItemType() != 0) {
                    // A full-width header ends the row, so the first child after it is column 0.
                    // Example: header at 3 and children 4 to 7 give columns 0, 1, 2, 0.
                    int index = spanSizeLookup.getSpanIndex(pos, 3);
                    if (index == 0) {
                        outRect.right = SizeUtils.dp2px(4);
                    } else if (index == 1) {
                        outRect.left = SizeUtils.dp2px(2);
                        outRect.right = SizeUtils.dp2px(2);
                    } else if (index == 2) {
                        outRect.left = SizeUtils.dp2px(4);
                    }
                    Timber.i("view pos=%d, index=%d", pos, index);
                }
            }
        });
        mCategoryFragmentBinding.categoryDetailsRv.setAdapter(mCategoryGoodsAdapter);

        // The search bar opens the "/home/search" route through ARouter.
        mCategoryFragmentBinding.searchLl.setOnClickListener(view -> {
            ARouter.getInstance().build("/home/search").navigation();
        });

        mCategoryFragmentBinding.categoryBannerIv.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(mJumpUrl)) {
                YRouter.getInstance().openUrl(mJumpUrl);
            }
        });
    }

    /**
     * Moves the title below the status bar: top margin is the status bar height plus 5dp. Only
     * margin layout params are changed, and any exception is swallowed, leaving the layout's own
     * margin.
     */
    private void applyCategoryTitleTopMargin() {
        try {
            ViewGroup.LayoutParams layoutParams = mCategoryFragmentBinding.categoryTitle.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginParams.topMargin = SafeAreaUtils.getStatusBarHeight(requireContext()) + SizeUtils.dp2px(5);
                mCategoryFragmentBinding.categoryTitle.setLayoutParams(marginParams);
            }
        } catch (Exception ignored) {}
    }

    private void initData() {
        // Fetches categories once; on success with data, the banner is applied first, then the
        // lists are rebuilt, then both adapters refresh. A null response or null data leaves
        // everything unchanged.
        HttpLauncher.execute(RetrofitManager.getInstance().create(CategoryApi.class).getFrontCategory(), new HttpObserver<BaseBean<CategoryResultEntity>>() {
            @Override
            public void onSuccess(BaseBean<CategoryResultEntity> responseEx) {
                if (responseEx == null || responseEx.getData() == null) {
                    return;
                }
                initBannerData(responseEx.getData().getResourcePosition());
                initCategoryData(responseEx.getData().getCascades());
                refreshUi();
            }
        });
    }

    private void refreshUi() {
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * A null list keeps the current data; otherwise all three lists are cleared together so their
     * positions stay aligned.
     */
    private void initCategoryData(List<CategoryEntity> result) {
        if (result == null) {
            return;
        }
        mCategoryList.clear();
        mCategoryGoodsList.clear();
        mIndexList.clear();
        for (CategoryEntity entity : result) {
            CategoryUseBean bean = new CategoryUseBean();
            bean.setIcon(entity.getImage());
            bean.setCid(entity.getValue());
            bean.setName(entity.getLabel());
            bean.setType(0);
            mCategoryList.add(bean);
            mCategoryGoodsList.add(bean);
            // Records the header's grid position before its children are appended after it.
            mIndexList.add(mCategoryGoodsList.size() - 1);
            if (entity.getChildren() == null) {
                continue;
            }
            for (CategoryEntity goodsEntity : entity.getChildren()) {
                CategoryUseBean goodsBean = new CategoryUseBean();
                goodsBean.setIcon(goodsEntity.getImage());
                goodsBean.setCid(goodsEntity.getValue());
                goodsBean.setName(goodsEntity.getLabel());
                goodsBean.setType(1);
                goodsBean.setBackIds(goodsEntity.getBackCategoryIds());
                mCategoryGoodsList.add(goodsBean);
            }
        }
        // The first category starts selected by setting its flag directly; the redraw comes from
        // refreshUi.
        if (mCategoryList != null && !mCategoryList.isEmpty() && mCategoryList.get(0) != null) {
            mCategoryList.get(0).setSelect(true);
        }
    }

    /**
     * A null banner keeps the previous jump URL and image.
     */
    private void initBannerData(BannerEntity entity) {
        if (entity == null) {
            return;
        }
        mJumpUrl = entity.getJumpUrl();
        GlideUtil.loadImage(entity.getImage(), mCategoryFragmentBinding.categoryBannerIv);
    }
}
