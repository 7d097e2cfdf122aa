/*
 * Builds a two-pane category browser: a vertical list of top-level categories on the left, and a
 * three-column grid on the right where each category appears as a full-width header followed by
 * its children. One network response fills both panes through initCategoryData, which also records
 * in mIndexList where each header lands in the grid. Tapping a left row smooth-scrolls the grid to
 * that header, and scrolling the grid moves the left selection when a header becomes the first
 * visible item. Tapping a grid child opens CategorySearchActivity. The adapters, span lookup and
 * decoration all read the same backing lists, which are cleared and refilled in place.
 */
package com.mirero.jade.category.ui;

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

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirero.jade.category.CategoryApi;
import com.mirero.jade.category.adapter.CategoryAdapter;
import com.mirero.jade.category.adapter.CategoryGoodsAdapter;
import com.mirero.jade.category.databinding.CategoryFragmentBinding;
import com.mirero.jade.category.entity.BannerEntity;
import com.mirero.jade.category.entity.CategoryEntity;
import com.mirero.jade.category.entity.CategoryResultEntity;
import com.mirero.jade.category.entity.CategoryUseBean;
import com.mirero.jade.category.utils.TopSmoothScroller;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * @Description: 分类fragment
 **/
public class CategoryFragment extends BaseFragment {

    private static final String TAG = "xxCategoryFragment";
    private CategoryFragmentBinding mCategoryFragmentBinding;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Left-pane rows, one header bean per top-level category. This list object is handed to
     * CategoryAdapter once, so it must be mutated in place and never reassigned.
     */
    private List<CategoryUseBean> mCategoryList = new ArrayList<>();

    private CategoryGoodsAdapter mCategoryGoodsAdapter;
    /**
     * Grid rows: each header followed by its children. Index i here is grid adapter position i,
     * which the span lookup and the item decoration rely on.
     */
    private List<CategoryUseBean> mCategoryGoodsList = new ArrayList<>();

    private GridLayoutManager mGridLayout;
    /**
     * Entry i is the grid position of the header for left row i. For example, category A with 2
     * children and B with 3 give the grid [A, a1, a2, B, b1, b2, b3] and mIndexList [0, 3].
     */
    private List<Integer> mIndexList = new ArrayList<>();

    public static CategoryFragment getInstances() {
        // Returns a fresh fragment on each call, with no arguments set.
        return new CategoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container.
        mCategoryFragmentBinding = CategoryFragmentBinding.inflate(inflater);
        return mCategoryFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because init reads the binding that onCreateView created.
        init();
        paddingTopBarHeight(view);
    }

    private void init() {
        // initView must come first: initListener registers listeners on the adapters and reads
        // mGridLayout, and initView creates all three.
        initView();
        initData();
        initListener();

    }

    private void initListener() {
        mCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is highlighted first, then the grid scrolls to that row's header
                // position; with the example data, row 1 targets grid position 3. The scroll
                // starts only when the grid has a layout manager.
                selectPos(position);
                Integer topPos = mIndexList.get(position);
                if (topPos != null) {
                    TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
                    topSmoothScroller.setTargetPosition(topPos);
                    RecyclerView.LayoutManager layoutManager = mCategoryFragmentBinding.categoryDetailsRv.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.startSmoothScroll(topSmoothScroller);
                    }
                }
            }
        });

        mCategoryFragmentBinding.categoryDetailsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The selection changes only when the first visible item is exactly a header
                // position. With the example data, first visible 3 selects row 1, while first
                // visible 4 (b1) keeps the current selection. The getSelectedPoi comparison skips
                // refreshes when that row is already selected.
                int firstVisibleItemPosition = mGridLayout.findFirstVisibleItemPosition();
                if (mIndexList.contains(firstVisibleItemPosition) && mIndexList.indexOf(firstVisibleItemPosition) != mCategoryAdapter.getSelectedPoi()) {
                    selectPos(mIndexList.indexOf(firstVisibleItemPosition));
                }
            }
        });


        mCategoryGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header cells are ignored; child cells open the search screen with their cid and
                // name.
                CategoryUseBean categoryUseBean = mCategoryGoodsList.get(position);
                if(categoryUseBean.getType() != CategoryGoodsAdapter.ITEM_VIEW_TYPE_HEADER){
                    CategorySearchActivity.startActivity(getContext(),categoryUseBean.getCid(),categoryUseBean.getName());
                }
            }
        });
    }

    private void selectPos(int position) {
        // Afterwards exactly one row is selected when position is in range; an out-of-range
        // position clears every row.
        for (int i = 0; i < mCategoryList.size(); i++) {
            if (i == position) {
                mCategoryList.get(i).setSelect(true);
            } else {
                mCategoryList.get(i).setSelect(false);
            }
        }
        // Only the left adapter is refreshed, although the grid shares these header beans.
        mCategoryAdapter.notifyDataSetChanged();
    }


    private void initView() {
        RecyclerView recyclerView = mCategoryFragmentBinding.categoryTotalCategoryRv;
        mCategoryAdapter = new CategoryAdapter(mCategoryList);
        recyclerView.setAdapter(mCategoryAdapter);
        // Single-column vertical list backed by mCategoryList.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mCategoryGoodsAdapter = new CategoryGoodsAdapter(mCategoryGoodsList);
        mGridLayout = new GridLayoutManager(getContext(), 3);
        mCategoryFragmentBinding.categoryDetailsRv.setLayoutManager(mGridLayout);

        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all 3 spans, so each category starts a new row; children take 1
                // span, giving three per row.
                return mCategoryGoodsList.get(position).getType() == CategoryGoodsAdapter.ITEM_VIEW_TYPE_HEADER ? 3 : 1;
            }
        });

        // Captured for the decoration so it computes column indexes with the same rules the layout
        // uses.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = mGridLayout.getSpanSizeLookup();

        mCategoryFragmentBinding.categoryDetailsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);

                boolean isHeader = mCategoryGoodsList.get(childAdapterPosition).getItemType()  == CategoryGoodsAdapter.ITEM_VIEW_TYPE_HEADER;
                if(!isHeader){
                    // Column index within the row. Children after a header restart at 0 because
                    // the header fills the row before them; with the example data, b1 at position
                    // 4 gets 0.
                    int spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, 3);
                    if(spanIndex == 0){
                        // The insets 0+4, 2+2 and 4+0 dp give every cell 4 dp in total, which
                        // keeps the three widths equal, and leave 6 dp between adjacent columns (4
                        // right plus 2 left, then 2 right plus 4 left). Headers get no offset.
                        outRect.right = SizeUtils.dp2px(4);
                    }else if(spanIndex == 1){
                        outRect.left = SizeUtils.dp2px(2);
                        outRect.right = SizeUtils.dp2px(2);
                    }else if(spanIndex == 2){
                        outRect.left = SizeUtils.dp2px(4);
                    }
                    Timber.i("view pos=%d, index=%d", childAdapterPosition, spanIndex);

                }

            }
        });
        
        mCategoryFragmentBinding.categoryDetailsRv.setAdapter(mCategoryGoodsAdapter);
    }




    /**
     * 请求分类列表数据
     */
    private void initData() {
        HttpLauncher.execute(RetrofitManager.getInstance().create(CategoryApi.class).getFrontCategory()
        , new HttpObserver<BaseBean<CategoryResultEntity>>(){

            @Override
            public void onSuccess(BaseBean<CategoryResultEntity> categoryResultEntity) {
                // Only a response carrying data changes anything. The banner is loaded first, then
                // both lists are rebuilt, then both adapters are refreshed.
                if(categoryResultEntity != null &&
                        categoryResultEntity.getData() != null){
                    initBannerData(categoryResultEntity.getData().getResourcePosition());
                    initCategoryData(categoryResultEntity.getData().getCascades());
                    // Notifies only after both lists are fully rebuilt, so neither adapter draws a
                    // half-filled list.
                    refreshUi();
                }
            }
        });

    }

    private void refreshUi() {
        // Full refresh of both panes, since initCategoryData rebuilds the lists rather than
        // editing single rows.
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 处理左边数据和需要加入的右边数据
     * @param cascades
     */
    private void initCategoryData(List<CategoryEntity> cascades) {
        // A null tree keeps the previous data; refreshUi still runs afterwards but finds nothing
        // changed.
        if(cascades == null) return;

        // All three lists are cleared together so positions in mIndexList stay aligned with
        // mCategoryGoodsList.
        mCategoryList.clear();
        mCategoryGoodsList.clear();
        mIndexList.clear();
        for (CategoryEntity categoryEntity : cascades) {

            CategoryUseBean categoryHead = new CategoryUseBean();
            categoryHead.setIcon(categoryEntity.getImage());
            categoryHead.setCid(categoryEntity.getValue());
            categoryHead.setName(categoryEntity.getLabel());
            categoryHead.setType(CategoryGoodsAdapter.ITEM_VIEW_TYPE_HEADER);
            mCategoryList.add(categoryHead);

            // The same bean object goes into both lists, so a select flag set through the left
            // list is also seen on the grid's header item.
            mCategoryGoodsList.add(categoryHead);
            // Recorded right after the add, so the value is this header's index in the grid list.
            mIndexList.add(mCategoryGoodsList.size() -1);

            // A category without children still gets its header. Children's own children are not
            // read, so the grid shows two levels only.
            if (categoryEntity.getChildren() != null) {
                for (CategoryEntity child : categoryEntity.getChildren()) {
                    CategoryUseBean categoryItem = new CategoryUseBean();
                    categoryItem.setIcon(child.getImage());
                    categoryItem.setCid(child.getValue());
                    categoryItem.setName(child.getLabel());
                    categoryItem.setType(CategoryGoodsAdapter.ITEM_VIEW_TYPE_GOODS);
                    mCategoryGoodsList.add(categoryItem);
                }
            }
        }

        // The first category starts highlighted, matching the grid, which opens at position 0; an
        // empty tree leaves nothing selected.
        if (mCategoryList != null && mCategoryList.size() > 0 && mCategoryList.get(0) != null){
            mCategoryList.get(0).setSelect(true);
        }

    }




    private void initBannerData(BannerEntity banner) {
        // Without a banner, the image view keeps whatever it showed before.
        if(banner != null){
            GlideUtil.loadImage(banner.getImage(), mCategoryFragmentBinding.categoryBannerIv);
        }
    }
}
