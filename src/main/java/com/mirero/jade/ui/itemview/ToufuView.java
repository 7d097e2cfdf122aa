/*
 * A grid RecyclerView of images whose column count is chosen on each bind. initView sets a
 * five-column GridLayoutManager, 12dp padding and an adapter backed by mDataList. setData updates
 * the span count on both the manager and the adapter, replaces the list contents and notifies the
 * adapter. Each bound cell gets an equal share of the screen width minus 24dp and keeps the
 * image's height-to-width ratio.
 */
package com.mirero.jade.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.bean.ImageBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ToufuView extends RecyclerView {

    private GridLayoutManager mLayoutManager;
    private static final int DEFAULT_SPAN_COUNT = 5;
    private ToufoAdapter mAdapter;
    /**
     * This list is shared with the adapter as its backing list, so setData edits it in place
     * rather than handing over a new one.
     */
    private List<ImageBean> mDataList = new ArrayList<>();

    public ToufuView(Context context) {
        super(context);
        initView(context);
    }

    public ToufuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ToufuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLayoutManager = new GridLayoutManager(getContext(), DEFAULT_SPAN_COUNT);
        setLayoutManager(mLayoutManager);
        mAdapter = new ToufoAdapter(mDataList);
        setAdapter(mAdapter);
        setPadding(SizeUtils.dp2px(12),SizeUtils.dp2px(12),SizeUtils.dp2px(12),0);
    }

    public void setData(List<ImageBean> toufoList, int spanCount) {
        // The adapter needs its own copy of the span count because cell width is computed from it.
        // That field stays 0 until setData runs.
        mLayoutManager.setSpanCount(spanCount);
        mAdapter.setSpanCount(spanCount);
        mDataList.clear();
        mDataList.addAll(toufoList);
        mAdapter.notifyDataSetChanged();
    }

    public class ToufoAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

        private int mSpanCount;

        public ToufoAdapter(List<ImageBean> list) {
            super(R.layout.ui_toufu_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageBean item) {
            ImageView toufuImg = helper.getView(R.id.toufuIv);
            GlideUtil.loadImage(item.getUrl(), toufuImg);
            setSizeLp(toufuImg,item);

        }

        private void setSizeLp(ImageView toufuImg, ImageBean item) {
            float radio = (float) item.getH() / (float) item.getW();
            // The 24dp matches the 12dp left and right padding set in initView. For example, a
            // 1080px screen where 24dp is 72px with 4 columns gives (1080 - 72) / 4 = 252px, and a
            // 300x400 image then gets 252 * 4 / 3 = 336px.
            int itemSize = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) / mSpanCount;
            ViewGroup.LayoutParams layoutParams = toufuImg.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = (int) (itemSize * radio);
            toufuImg.setLayoutParams(layoutParams);
        }

        public void setSpanCount(int spanCount) {
            mSpanCount = spanCount;
        }
    }
}
