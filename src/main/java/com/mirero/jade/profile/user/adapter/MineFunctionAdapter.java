/*
 * Shows a RecyclerView list of function entries that come after any number of header views.
 * Headers take adapter positions 0 to headerCount-1, and the bean at data index i sits at position
 * headerCount + i. Every insert path drops beans whose title is null or contains "定制", so mData
 * holds only kept beans. Each mutation adds the header count to its data index before notifying.
 * Headers are wrapped in a FrameLayout holder, and data rows use view binding, where bgType picks
 * the background and the divider visibility.
 */
package com.mirero.jade.profile.user.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.profile.databinding.ProfileItemMineFunctionBinding;
import com.mirero.jade.profile.user.bean.MineFunctionBean;
import com.mirero.jade.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MineFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * getItemViewType returns TYPE_HEADER for any position below the header count and TYPE_ITEM
     * for every other position, and both onCreateViewHolder and onBindViewHolder split on these
     * two codes.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    
    /**
     * Holds only the beans that passed the title filter, in display order; index i is shown at
     * adapter position mHeaderViews.size() + i.
     */
    private List<MineFunctionBean> mData = new ArrayList<>();
    /**
     * Header views in the order they were added; because headers always come first, a header's
     * index here equals its adapter position.
     */
    private List<View> mHeaderViews = new ArrayList<>();
    
    /**
     * Returns 0 for a header position or a position past the last row, since getItem yields null
     * there, and 0 falls to the default branch in ItemViewHolder.bind.
     */
    public int getSafeBgType(int position) {
        MineFunctionBean bean = getItem(position);
        return bean != null ? bean.getBgType() : 0;
    }
    
    public void addHeaderView(View headerView) {
        if (headerView != null) {
            mHeaderViews.add(headerView);
            // The new header is the last header, so its adapter position is size - 1; with two
            // headers already present it lands at position 2, and every data row shifts down by
            // one.
            notifyItemInserted(mHeaderViews.size() - 1);
        }
    }
    
    /**
     * 获取所有数据
     */
    public List<MineFunctionBean> getData() {
        // Returns the backing list itself, so editing it directly skips the title filter and sends
        // no change notice to the RecyclerView.
        return mData;
    }
    
    // 设置数据
    public void setNewData(List<MineFunctionBean> data) {
        // Old rows are dropped and the kept new ones are copied in; the full refresh that follows
        // also rebinds the headers, and a null list leaves no data rows.
        mData.clear();
        // 过滤掉title包含"定制"的元素
        if (data != null) {
            for (MineFunctionBean bean : data) {
                // A bean with a null title is dropped, just like one whose title contains the
                // word; for titles "钱包", "定制服务" and null, only the first is kept.
                if (bean.getTitle() != null && !bean.getTitle().contains("定制")) {
                    mData.add(bean);
                }
            }
        }
        notifyDataSetChanged();
    }
    
    public void addData(MineFunctionBean bean) {
    }
    
    public void addDataList(List<MineFunctionBean> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // The start is taken before the loop because kept beans go after the current last row;
            // with 1 header and 3 rows, the first new row is adapter position 4.
            int startPosition = mData.size() + mHeaderViews.size();
            // 过滤掉title包含"定制"的元素
            int filteredCount = 0;
            for (MineFunctionBean bean : dataList) {
                if (bean.getTitle() != null && !bean.getTitle().contains("定制")) {
                    mData.add(bean);
                    filteredCount++;
                }
            }
            // Only the number of beans actually kept is reported, so a batch that is filtered out
            // entirely sends no notice.
            if (filteredCount > 0) {
                notifyItemRangeInserted(startPosition, filteredCount);
            }
        }
    }

    // 在指定位置添加数据
    public void addDataWithPosition(int position, MineFunctionBean bean) {
        // 过滤掉title包含"定制"的元素
        if (bean != null && bean.getTitle() != null && !bean.getTitle().contains("定制")) {
            // position is a data index, not an adapter position; with 2 headers, inserting at data
            // index 0 notifies adapter position 2, and mData.add throws IndexOutOfBoundsException
            // for an index below 0 or above mData.size().
            int actualPosition = position + mHeaderViews.size();
            mData.add(position, bean);
            notifyItemInserted(actualPosition);
        }
    }

    // 在指定位置添加多个数据
    public void addDataListWithPosition(int position, List<MineFunctionBean> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            int startPosition = position + mHeaderViews.size();
            // 过滤并添加数据
            int insertedCount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                MineFunctionBean bean = dataList.get(i);
                // 过滤掉title包含"定制"的元素
                if (bean.getTitle() != null && !bean.getTitle().contains("定制")) {
                    // Each kept bean goes right after the previous kept one, so input order is
                    // preserved; inserting A, 定制X, B at position 1 puts A at 1 and B at 2, and the
                    // notice covers adapter positions 1 + headers and 2 + headers.
                    mData.add(position + insertedCount, bean);
                    insertedCount++;
                }
            }
            if (insertedCount > 0) {
                notifyItemRangeInserted(startPosition, insertedCount);
            }
        }
    }
    

    public void clearData() {
        // The count is taken before clearing so the removed range can be reported; headers stay in
        // place, so the range starts right after them.
        int count = mData.size();
        mData.clear();
        if (count > 0) {
            notifyItemRangeRemoved(mHeaderViews.size(), count);
        }
    }

    // 获取指定位置的数据
    public MineFunctionBean getItem(int position) {
        Log.d("MineFunctionAdapter","当前点击的getItem: position="+position);
        // 如果位置小于头部数量，返回null（头部不是数据）
        if (position < mHeaderViews.size()) {
            return null;
        }

        // 计算数据索引
        int dataIndex = position - mHeaderViews.size();
        if (dataIndex < mData.size()) {
            return mData.get(dataIndex);
        }

        return null;
    }
    
    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER; // 头部类型
        }
        return TYPE_ITEM; // 列表项类型
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // 为头部创建容器，这样可以支持任何传入的头部视图
            FrameLayout headerContainer = new FrameLayout(parent.getContext());
            headerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(headerContainer);
        } else {
            // 列表项创建
            ProfileItemMineFunctionBinding binding = ProfileItemMineFunctionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
            // Only the root view is handed over; ItemViewHolder rebuilds its binding from that
            // root.
            return new ItemViewHolder(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Converts the adapter position back to a data index; the range check skips binding
            // instead of throwing when the position and mData disagree.
            int dataIndex = position - mHeaderViews.size();
            if (dataIndex >= 0 && dataIndex < mData.size()) {
                MineFunctionBean bean = mData.get(dataIndex);
                ((ItemViewHolder) holder).bind(bean);

                // A new listener is set on every bind and captures this bean and its data index,
                // so the callback receives the index into mData, which excludes headers, not the
                // adapter position.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, dataIndex);
                    }
                });
            }
        } else if (holder instanceof HeaderViewHolder) {
            if (position >= 0 && position < mHeaderViews.size()) {
                // The header's list index is its adapter position because headers always come
                // first.
                View headerView = mHeaderViews.get(position);
                ((HeaderViewHolder) holder).bind(headerView);
            }
        }
    }

    // 点击事件回调
    public interface OnItemClickListener {
        void onItemClick(MineFunctionBean bean, int position);
    }

    // HeaderViewHolder 类
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(View headerView) {
            // HeaderViewHolder is only created in onCreateViewHolder with a FrameLayout, so this
            // cast holds.
            FrameLayout container = (FrameLayout) itemView;
            // 清空容器
            container.removeAllViews();
            // 添加头部视图
            if (headerView != null) {
                // 设置布局参数
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                headerView.setLayoutParams(layoutParams);
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise; if another container from a recycled or earlier holder still holds
                // this header, it is detached from there first.
                if (headerView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headerView.getParent()).removeView(headerView);
                }
                container.addView(headerView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Headers plus kept beans; every position mapping in this adapter depends on headers
        // coming first.
        return mHeaderViews.size() + mData.size();
    }
    
    /**
     * Null until setOnItemClickListener is called; clicks do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ProfileItemMineFunctionBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Rebuilds the binding from the inflated root by looking up its child views.
            binding = ProfileItemMineFunctionBinding.bind(itemView);
        }

        public void bind(MineFunctionBean bean) {
            binding.title.setText(bean.getTitle());
            binding.subTitle.setText(bean.getSubTitle());
            // 设置图标
            if (bean.getIconResId() != 0) {
                binding.icon.setImageResource(bean.getIconResId());
            } else if (!TextUtils.isEmpty(bean.getIcon())) {
                GlideUtil.loadImage(bean.getIcon(),binding.icon);
            }
            // 根据背景类型设置背景
            int bgType = bean.getBgType();
            // Every branch sets both the line visibility and the background because holders are
            // recycled; a holder last bound with bgType 2 and rebound with 3 hides the line again.
            switch (bgType) {
                case 1:
                    binding.line.setVisibility(View.GONE); // 四角圆角背景不显示线条
                    binding.getRoot().setBackgroundResource(R.drawable.ui_bg_ffffff_corner_8);
                    break;
                case 2:
                    binding.line.setVisibility(View.VISIBLE); // 顶部圆角背景显示线条
                    binding.getRoot().setBackgroundResource(R.drawable.ui_bg_ffffff_corner_top_8);
                    break;
                case 3:
                    binding.line.setVisibility(View.GONE); // 底部圆角背景不显示线条
                    binding.getRoot().setBackgroundResource(R.drawable.ui_bg_ffffff_corner_bottom_8);
                    break;
                default:
                    binding.line.setVisibility(View.VISIBLE); // 无圆角背景显示线条
                    binding.getRoot().setBackgroundColor(0xFFFFFFFF); // 白色背景
                    break;
            }
        }
    }
}
