/*
 * Backs a RecyclerView of invited customers with the same row, footer and placeholder scheme as
 * CommissionStatsBySelfAdapter: submitList replaces rows, addAll appends a page, and setHasMore
 * and setLoading drive the footer. Binding the load-more footer calls onLoadMore and sets
 * isLoading until the next submitList, non-empty addAll or setLoading(false). The no-more footer
 * reuses CommissionStatsBySelfAdapter.NoMoreViewHolder, while this file's LoadMoreViewHolder only
 * toggles its progress bar. Customer rows show nickname with member number, level badge, GMV,
 * three timestamps and a circular avatar.
 */
package com.mirero.jade.profile.user.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.mirero.jade.core.util.MoneyUtil;
import com.mirero.jade.core.util.YZTDateUtils;
import com.mirero.jade.profile.databinding.ItemCustomerBinding;
import com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse;
import com.mirero.jade.ui.databinding.UiEmptyBinding;
import com.mirero.jade.ui.databinding.UiLoadingNetworkErrBinding;
import com.mirero.jade.ui.databinding.UiNoMoreBinding;
import com.mirero.jade.ui.utils.UserLevUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请的客户适配器
 */
public class InvitedCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An instance field read from the runtime class, so a subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_NO_MORE = 2;
    private static final int TYPE_EMPTY = 3;

    private final List<com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first non-empty list gets a load-more footer that asks for the next page
     * once it is bound.
     */
    private boolean hasMore = true;
    private boolean isLoading = false;
    /**
     * Recomputed only in setHasMore; together with hasMore it decides whether getItemCount counts
     * a footer slot.
     */
    private boolean showNoMore = false;

    public interface OnItemClickListener {
        void onItemClick(com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse item);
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
    public void submitList(List<com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse> newList) {
        // Replaces every row and clears isLoading without touching hasMore or showNoMore; a null
        // list leaves only the placeholder.
        dataList.clear();
        if (newList != null) {
            dataList.addAll(newList);
        }
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据（加载更多）
     */
    public void addAll(List<com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse> newList) {
        // Empty or null batches return here before isLoading is cleared.
        if (newList == null || newList.isEmpty()) {
            return;
        }
        // Rows are inserted from the old size, where the footer sat, so the footer shifts down by
        // the length of the batch.
        int startPosition = dataList.size();
        dataList.addAll(newList);
        Log.d(TAG, "添加更多数据:" + newList.size());
        isLoading = false;
        notifyItemRangeInserted(startPosition, newList.size());
    }

    /**
     * 设置是否还有更多数据
     */
    public void setHasMore(boolean hasMore) {
        // Same transitions as CommissionStatsBySelfAdapter.setHasMore: with 5 rows, true to false
        // rebinds position 5 as no-more; false to true inserts position 5 if no footer was counted
        // before and otherwise rebinds it.
        if (this.hasMore != hasMore) {
            int oldCount = getItemCount();
            this.hasMore = hasMore;
            showNoMore = !hasMore && !dataList.isEmpty();
            if (!hasMore && !dataList.isEmpty()) {
                notifyItemChanged(dataList.size());
            } else if (hasMore) {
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
        this.isLoading = loading;
        // Rebinds the last position: the footer when present, otherwise the last customer row or
        // the placeholder.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no data, every position maps to the single placeholder.
        if (dataList.isEmpty()) {
            return TYPE_EMPTY;
        }
        if (position == dataList.size()) {
            // A counted footer slot means hasMore or showNoMore is true, so this slot is load-more
            // exactly while hasMore holds and no-more otherwise.
            if (!hasMore && showNoMore) {
                return TYPE_NO_MORE;
            }
            return TYPE_LOAD_MORE;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (dataList.isEmpty()) {
            return 1;
        }
        // Example: 8 rows give 9 while hasMore or showNoMore is true, and 8 with no footer when
        // both are false.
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
            // The holder class comes from CommissionStatsBySelfAdapter, and onBindViewHolder
            // checks for that same class.
            return new CommissionStatsBySelfAdapter.NoMoreViewHolder(noMoreBinding);
        }

        // TYPE_ITEM, the only code left at this point, inflates a customer row.
        ItemCustomerBinding viewBinding = ItemCustomerBinding.inflate(inflater, parent, false);
        return new CustomerViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "绑定ViewHolder, position:" + position + ", holder类型:" + holder.getClass().getSimpleName());

        if (holder instanceof CustomerViewHolder) {
            // Positions at or past the data size bind nothing.
            if (position < dataList.size()) {
                com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse item = dataList.get(position);
                Log.d(TAG, "绑定客户数据 position=" + position + ", item=" + item);
                ((CustomerViewHolder) holder).bind(item);
            }
        } else if (holder instanceof LoadMoreViewHolder) {
            ((LoadMoreViewHolder) holder).bind(isLoading);
            if (!isLoading && onLoadMoreListener != null && hasMore) {
                // Set before the callback, so rebinding the footer cannot send a second request
                // while this one is open.
                isLoading = true;
                onLoadMoreListener.onLoadMore();
            }
        } else if (holder instanceof CommissionStatsBySelfAdapter.NoMoreViewHolder) {
            ((CommissionStatsBySelfAdapter.NoMoreViewHolder) holder).bind();
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind();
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

    /**
     * Unlike the holder in CommissionStatsBySelfAdapter, this one sets neither height nor text and
     * only toggles the progress bar.
     */
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final UiLoadingNetworkErrBinding binding;

        public LoadMoreViewHolder(@NonNull UiLoadingNetworkErrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(boolean loading) {
            binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inner rather than static, so its click handler can read onItemClickListener and dataList.
     */
    class CustomerViewHolder extends RecyclerView.ViewHolder {
        private final ItemCustomerBinding binding;

        public CustomerViewHolder(@NonNull ItemCustomerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Set once per holder and resolved at tap time through getAdapterPosition, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(dataList.get(position));
                    }
                }
            });
        }

        public void bind(com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse item) {
            // 设置昵称
            StringBuffer sb=new StringBuffer();
            // Nickname and member number are joined with no separator into a single text.
            sb.append(item.getNickName()).append(item.getMemberNo());
            binding.tvNickname.setText(sb);
            Log.d(TAG, "昵称:" + sb);

            // 设置会员等级
            if (item.getLevel() != null && !item.getLevel().isEmpty()) {
                binding.tvVipLevel.setVisibility(View.VISIBLE);
                UserLevUtils.userLevShow(binding.tvVipLevel, item.getLevel());
            } else {
                binding.tvVipLevel.setVisibility(View.GONE);
            }
            Log.d(TAG, "会员等级:" + item.getLevel());

            // 设置GMV贡献
            if (item.getGmvContribution() != null) {
                // A non-null GMV is formatted by MoneyUtil, while a null one shows a literal 0.
                binding.tvGmv.setText(MoneyUtil.formatBigDecimal2String(item.getGmvContribution()));
            } else {
                binding.tvGmv.setText("0");
            }
            Log.d(TAG, "GMV贡献:" + item.getGmvContribution());

            // 设置时间字段
            binding.tvRecentVisit.setText(formatTime(item.getLastVisitTime()));
            // Each timestamp goes through formatTime, so a null or zero value shows a dash.
            binding.tvRecentConsumption.setText(formatTime(item.getLastPurchaseTime()));
            binding.tvRegisterTime.setText(formatTime(item.getRegisterTime()));

            // 加载头像
            loadAvatar(item.getAvatar());
        }

        /**
         * 加载头像
         */
        private void loadAvatar(String avatarUrl) {
            // A null or empty URL sets the default head directly; otherwise that image is Glide's
            // placeholder and error image, and the picture is centre-cropped, then circle-cropped.
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Glide.with(itemView.getContext())
                        .load(avatarUrl)
                        .placeholder(com.mirero.jade.core.R.drawable.core_default_head)
                        .error(com.mirero.jade.core.R.drawable.core_default_head)
                        .centerCrop()
                        .transform(new CircleCrop())
                        .into(binding.ivAvatar);
            } else {
                // 使用默认头像
                binding.ivAvatar.setImageResource(com.mirero.jade.core.R.drawable.core_default_head);
            }
        }

        /**
         * 格式化时间
         */
        private String formatTime(Long timestamp) {
            // Null and zero both mean no time and show "-"; the null test must come first because
            // the zero comparison unboxes the Long.
            if (timestamp == null || timestamp == 0) {
                return "-";
            }
            // 使用通用工具方法格式化时间戳
            String resultTime = YZTDateUtils.getTimeFormatText(timestamp);
            Log.d(TAG, "resultTime:" + resultTime);

            return resultTime;
        }
    }
}
