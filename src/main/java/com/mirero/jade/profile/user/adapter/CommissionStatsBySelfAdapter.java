/*
 * Backs a RecyclerView of commission orders: one row per order, then at most one footer row, or a
 * single placeholder row when there are no orders. Callers replace the rows with submitList,
 * append a page with addAll, and drive the footer through setHasMore and setLoading. Binding the
 * load-more footer calls onLoadMore and sets isLoading, which blocks further requests until
 * submitList, a non-empty addAll or setLoading(false) clears it. dataList, hasMore, isLoading and
 * showNoMore are the shared state that every count, view-type and bind decision reads.
 */
package com.mirero.jade.profile.user.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.core.util.YZTDateUtils;
import com.mirero.jade.profile.databinding.ItemCommissionStatsBySelfBinding;
import com.mirero.jade.profile.user.bean.response.CommissionStatsBySelfResponse;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiEmptyBinding;
import com.mirero.jade.ui.databinding.UiLoadingNetworkErrBinding;
import com.mirero.jade.ui.databinding.UiNoMoreBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class CommissionStatsBySelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = CommissionStatsBySelfAdapter.class.getSimpleName();

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder maps three of them to their
     * holders and lets every other code fall through to an order row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_NO_MORE = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * Backing rows; only submitList and addAll change it, and the footer and placeholder positions
     * are both computed from its size.
     */
    private final List<CommissionStatsBySelfResponse.OrderItemResponse> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first non-empty list gets a load-more footer that asks for the next page
     * as soon as it is bound.
     */
    private boolean hasMore = true;
    /**
     * Guards against repeated onLoadMore calls while a page request is outstanding.
     */
    private boolean isLoading = false;
    /**
     * Recomputed only in setHasMore; together with hasMore it decides whether getItemCount counts
     * a footer slot.
     */
    private boolean showNoMore = false;

    public interface OnItemClickListener {
        void onItemClick(CommissionStatsBySelfResponse.OrderItemResponse item);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * 设置新数据（刷新）
     */
    public void submitList(List<CommissionStatsBySelfResponse.OrderItemResponse> newList) {
        // Replaces every row and clears isLoading, but keeps hasMore and showNoMore, so call
        // setHasMore afterwards when the footer state changes; a null list leaves the adapter
        // empty, which shows the placeholder.
        dataList.clear();
        if (newList != null) {
            dataList.addAll(newList);
        }
        Log.d(TAG, "设置新数据（刷新）:" + dataList.size());
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据（加载更多）
     */
    public void addAll(List<CommissionStatsBySelfResponse.OrderItemResponse> newList) {
        // An empty or null batch returns before isLoading is cleared, so isLoading keeps its value
        // until setLoading(false), submitList or another non-empty addAll.
        if (newList == null || newList.isEmpty()) {
            return;
        }
        // New rows start at the old size, where the footer sat; e.g. 10 rows plus footer, adding 5
        // inserts positions 10 to 14 and the footer moves to 15.
        int startPosition = dataList.size();
        dataList.addAll(newList);
        Log.d(TAG, "添加更多数据:" + newList.size());
        isLoading = false;
        // 只通知插入的范围，不调用notifyDataSetChanged()，这样底部组件会自动后移
        notifyItemRangeInserted(startPosition, newList.size());
    }

    /**
     * 设置是否还有更多数据
     */
    public void setHasMore(boolean hasMore) {
        // Only a real change does anything. With 10 rows, true to false keeps the count at 11 and
        // rebinds position 10 as the no-more footer; false to true with showNoMore false grows the
        // count from 10 to 11 and inserts position 10. With no rows, switching to false sends no
        // notification, because the placeholder count stays 1.
        if (this.hasMore != hasMore) {
            // Taken before hasMore changes, so the insert-or-change choice below compares the old
            // and new footer states.
            int oldCount = getItemCount();
            this.hasMore = hasMore;
            // 如果没有更多数据了，且当前有数据，说明已到底，需要显示"已经到底啦"
            showNoMore = !hasMore && !dataList.isEmpty();
            // 只通知底部变化，不刷新整个列表
            if (!hasMore && !dataList.isEmpty()) {
                // The footer position stays dataList.size(); going from load-more to no-more is
                // reported as a change there.
                notifyItemChanged(dataList.size());
            } else if (hasMore) {
                // The footer slot is reported as inserted when it did not exist before, otherwise
                // as changed, which also covers the empty placeholder.
                if (getItemCount() > oldCount) {
                    notifyItemInserted(dataList.size());
                } else {
                    notifyItemChanged(dataList.size());
                }
            }
        }
    }

    /**
     * 设置加载状态
     */
    public void setLoading(boolean loading) {
        // Rebinds the last position, which is the footer when one exists and otherwise the last
        // order row or the placeholder; setting false lets the next bind of the load-more footer
        // request again.
        this.isLoading = loading;
        // 通知底部项更新
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 数据为空时返回空项类型
        if (dataList.isEmpty()) {
            // With no rows, every position maps to the placeholder, and getItemCount then reports
            // exactly one.
            return TYPE_EMPTY;
        }
        // The slot right after the last row is the footer; it exists only when getItemCount added
        // it, that is when hasMore or showNoMore is true.
        if (position == dataList.size()) {
            // 如果没有更多数据，显示"已经到底啦"
            if (!hasMore) {
                return TYPE_NO_MORE;
            }
            // 否则显示加载更多
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // 数据为空时显示占位项
        if (dataList.isEmpty()) {
            return 1;
        }
        // Example: 10 rows with hasMore true gives 11; hasMore false with showNoMore true also
        // gives 11; both false gives 10 and no footer.
        return dataList.size() + (hasMore || showNoMore ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d(TAG, "创建ViewHolder, viewType:" + viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        
        if (viewType == TYPE_LOAD_MORE) {
            UiLoadingNetworkErrBinding binding = UiLoadingNetworkErrBinding.inflate(inflater, parent, false);
            return new LoadMoreViewHolder(binding);
        }
        
        if (viewType == TYPE_EMPTY) {
            UiEmptyBinding emptyBinding = UiEmptyBinding.inflate(inflater, parent, false);
            return new EmptyViewHolder(emptyBinding);
        }
        
        if (viewType == TYPE_NO_MORE) {
            UiNoMoreBinding noMoreBinding = UiNoMoreBinding.inflate(inflater, parent, false);
            return new NoMoreViewHolder(noMoreBinding);
        }
        
        // TYPE_ITEM, the only code getItemViewType still returns at this point, inflates an order
        // row.
        ItemCommissionStatsBySelfBinding viewBinding = ItemCommissionStatsBySelfBinding.inflate(inflater, parent, false);
        return new CommissionViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "自动触发加载更多 isLoading:" + isLoading);
        if (holder instanceof CommissionViewHolder) {

            // A position at or past dataList.size() binds nothing.
            if (position < dataList.size()) {
                CommissionStatsBySelfResponse.OrderItemResponse item = dataList.get(position);
                Log.d(TAG, "绑定 position=" + position + ", item=" + item);
                ((CommissionViewHolder) holder).bind(item);
                // The listener is replaced on every bind and captures that bind's item, so a
                // recycled row reports the data it currently shows.
                holder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                });

            }
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).bind(isLoading);
            // 当显示加载更多项时，如果还有更多数据且未在加载中，自动触发加载更多
            if (!isLoading && hasMore && onLoadMoreListener != null) {
                Log.d(TAG, "自动触发加载更多");
                // Set before calling out, so later binds of the footer skip this block until
                // submitList, a non-empty addAll or setLoading(false) resets it.
                isLoading = true;
                onLoadMoreListener.onLoadMore();
            }
        } else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder) holder).bind();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind();
        }
    }

    /**
     * Static holder for one order row; the row's click listener is attached in onBindViewHolder,
     * not here.
     */
    static class CommissionViewHolder extends RecyclerView.ViewHolder {
        private final ItemCommissionStatsBySelfBinding binding;

        public CommissionViewHolder(@NonNull ItemCommissionStatsBySelfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CommissionStatsBySelfResponse.OrderItemResponse item) {

            binding.tvProductName.setText(item.getProductName());

            // 格式化订单日期
            String formattedDate = formatFinishedTime(item);
            binding.tvOrderDate.setText(formattedDate);
            binding.tvOrderPendingSettlementAmount.setText(MoneyUtil.formatBigDecimal2String(item.getPendingSettlementAmount()));
            // Only settle status 1 counts as settled; every other value, including unknown ones,
            // gets the second background and text colour below.
            boolean isSettled = item.getSettleStatus() == 1;
            Log.d(TAG,"isSettled:"+isSettled);
            Log.d(TAG,"SettleStatusDes:"+item.getSettleStatusDes());
            if (isSettled){
                binding.tvOrderPendingSettleStatus.setBackgroundResource(R.drawable.ui_rounded_b1212b_rectangle_bg);
            }else {
                binding.tvOrderPendingSettleStatus.setBackgroundResource(R.drawable.ui_rounded_ec9d20_rectangle_bg);
            }
            binding.tvOrderPendingSettleStatus.setText(item.getSettleStatusDes());
            if (isSettled){

                binding.tvOrderPendingSettleStatus.setTextColor(0xFFB1212B);
            }else {
                binding.tvOrderPendingSettleStatus.setTextColor(0xFFEC9D20);

            }


            loadProductPic(item.getProductPic());
        }

        /**
         * 加载商品图片，带圆角
         * 
         * @param productPicUrl 商品图片的URL地址
         */
        private void loadProductPic( String productPicUrl) {
            // 圆角大小
            int cornerRadius = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_4);
            // A null or empty URL skips Glide and shows the app logo directly; otherwise the logo
            // is both placeholder and error image, and the picture is centre-cropped before its
            // corners are rounded by the dp_4 dimension in pixels.
            if (productPicUrl != null && !productPicUrl.isEmpty()) {
                // 有图片URL，使用Glide加载
                Glide.with(itemView.getContext())
                        .load(productPicUrl)
                        .placeholder(R.mipmap.app_logo) // 占位图
                        .error(R.mipmap.app_logo) // 加载失败时显示的图片
                        .centerCrop() // 裁剪填充
                        .transform(new RoundedCorners(cornerRadius)) // 添加圆角
                        .into(binding.imgOrder);
            } else {
                // 没有图片URL，显示默认图
                binding.imgOrder.setImageResource(R.mipmap.app_logo);
            }
        }


        /**
         * 格式化订单时间
         * 优先使用完成时间，如果完成时间为空，则使用订单创建时间
         */
        private String formatFinishedTime(CommissionStatsBySelfResponse.OrderItemResponse item) {
            // The finished time wins when it is non-blank; formatTimeText returns null only for
            // null or blank text, and then the create time goes through
            // YZTDateUtils.formatIsoDate2Time instead.
            String formattedTime = formatTimeText(item.getFinishedTime());
            if (formattedTime != null) {
                return formattedTime;
            }
            return YZTDateUtils.formatIsoDate2Time(item.getCreateTime());
        }

        /**
         * 格式化时间文本
         * 处理时间戳和日期格式
         */
        private String formatTimeText(String timeText) {
            if (timeText == null || timeText.trim().isEmpty()) {
                return null;
            }

            String trimmedTime = timeText.trim();
            // 尝试解析为时间戳
            try {
                // Numeric text is read as an epoch value: above 0 and below 10^10 counts as
                // seconds, e.g. 1234567890 becomes 1234567890000 ms, while larger values pass as
                // milliseconds and zero or negative values pass unchanged.
                long timestamp = Long.parseLong(trimmedTime);
                // 判断是秒还是毫秒时间戳
                // 秒时间戳：1000000000 - 9999999999 (10位数字)
                // 毫秒时间戳：1000000000000 - 9999999999999 (13位数字)
                long finalTimestamp = timestamp;
                if (timestamp > 0 && timestamp < 10000000000L) {
                    // 秒时间戳，转换为毫秒
                    finalTimestamp = timestamp * 1000;
                }
                trimmedTime = YZTDateUtils.stampToDate(finalTimestamp);
            } catch (NumberFormatException e) {
                // 不是时间戳，按原文本返回
            }
            // Text that is not a whole number arrives here only trimmed; numeric text has already
            // been replaced by the stampToDate result.
            return trimmedTime;
        }
    }

    /**
     * InvitedCustomerAdapter uses this holder for its own no-more footer, so changes here show in
     * both lists.
     */
    static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private final UiNoMoreBinding binding;

        public NoMoreViewHolder(@NonNull UiNoMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 高度随内容自适应
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // When the inflated root carries layout params, its height is forced to wrap content
            // so the footer is only as tall as its text.
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }

        public void bind() {
            // Text, 12sp size, grey colour and centring are all set in code on every bind,
            // overriding whatever the layout supplies.
            binding.tvNoMore.setText("--- 已经到底啦 ---");
            binding.tvNoMore.setTextSize(12);
            binding.tvNoMore.setTextColor(0xFF999999);
            binding.tvNoMore.setGravity(android.view.Gravity.CENTER);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final UiEmptyBinding binding;

        public EmptyViewHolder(@NonNull UiEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            binding.tvEmptyText.setText("暂无数据");
        }
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final UiLoadingNetworkErrBinding binding;

        public LoadMoreViewHolder(@NonNull UiLoadingNetworkErrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 高度随内容自适应
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }

        /**
         * While loading, the progress bar shows with the loading text; otherwise the bar is gone
         * and the text prompts the user to pull up.
         */
        public void bind(boolean loading) {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.tvLoadMore.setText(loading ? "加载中..." : "上拉加载更多");
        }
    }


}
