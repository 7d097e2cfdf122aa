/*
 * Base RecyclerView adapter for a paged list that adds one extra row after the data. That row is a
 * load-more row while more pages exist, a no-more row once they do not, or a single empty row when
 * there is no data. Subclasses create and bind the data rows, while callers feed pages through
 * setData and addData and report paging state through setPageState. Binding the load-more row
 * triggers the load-more listener, guarded by isLoading, so a visible footer starts at most one
 * request until new data or a state change clears the flag.
 */
package com.mirero.jade.profile.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.ui.databinding.UiEmptyBinding;
import com.mirero.jade.ui.databinding.UiLoadingNetworkErrBinding;
import com.mirero.jade.ui.databinding.UiNoMoreBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class SimplePagingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Holds only the data rows; the footer and empty rows are derived from this list and the two
     * flags and are never stored.
     */
    protected final List<T> dataList = new ArrayList<>();
    
    protected boolean hasMore = true;
    
    protected boolean isLoading = false;
    
    protected OnItemClickListener<T> onItemClickListener;
    
    protected OnLoadMoreListener onLoadMoreListener;
    
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
    
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }
    
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }
    
    /**
     * Uses a full notifyDataSetChanged because both the row count and the choice of footer or
     * empty row can change. A null list shows the empty row.
     */
    public void setData(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        isLoading = false;
        notifyDataSetChanged();
    }
    
    /**
     * New rows are inserted in front of the footer, which shifts down. Example: with 5 items the
     * footer sits at 5; adding 3 inserts positions 5 to 7 and moves the footer to 8. A null or
     * empty batch changes nothing, not even isLoading.
     */
    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int startPosition = dataList.size();
            dataList.addAll(data);
            isLoading = false;
            notifyItemRangeInserted(startPosition, data.size());
        }
    }
    
    /**
     * Rebinds only the last row, which is the footer or the empty row, so it redraws with the new
     * flags. Setting hasMore to false swaps the load-more row for the no-more row.
     */
    public void setPageState(boolean hasMore, boolean isLoading) {
        this.hasMore = hasMore;
        this.isLoading = isLoading;
        
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }
    
    /**
     * With no data every position reports EMPTY. Otherwise the position equal to the data size is
     * the footer, and any other position is ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList.isEmpty()) {
            return ItemType.EMPTY.getValue();
        }
        
        if (position < 0 || position > dataList.size()) {
            return ItemType.ITEM.getValue();
        }
        
        if (position == dataList.size()) {
            return (hasMore ? ItemType.LOAD_MORE : ItemType.NO_MORE).getValue();
        }
        
        return ItemType.ITEM.getValue();
    }
    
    @Override
    public int getItemCount() {
        // One row for the empty state; otherwise the data rows plus one footer.
        if (dataList.isEmpty()) {
            return 1;
        }
        return dataList.size() + 1;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        
        // Indexes values() by the view type, which relies on each ItemType value equalling its
        // ordinal.
        ItemType type = ItemType.values()[viewType];
        switch (type) {
            case LOAD_MORE:
                return createLoadMoreHolder(inflater, parent);
            case EMPTY:
                return createEmptyHolder(inflater, parent);
            case NO_MORE:
                return createNoMoreHolder(inflater, parent);
            case ITEM:
            default:
                return createItemHolder(inflater, parent);
        }
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        ItemType type = ItemType.values()[itemViewType];
        
        switch (type) {
            case ITEM:
                if (position < dataList.size()) {
                    bindItem(holder, dataList.get(position), position);
                }
                break;
            case LOAD_MORE:
                bindLoadMore(holder);
                // isLoading is set before calling out, so rebinding the footer while the request
                // runs does not fire it again. setData, a non-empty addData or setPageState clear
                // the flag.
                if (!isLoading && onLoadMoreListener != null && hasMore) {
                    isLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
                break;
            case NO_MORE:
                bindNoMore(holder);
                break;
            case EMPTY:
                bindEmpty(holder);
                break;
        }
    }
    
    /**
     * Subclasses supply the data-row holders and bind them; bindItem only receives positions below
     * the data size.
     */
    protected abstract RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent);
    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);
    
    protected RecyclerView.ViewHolder createLoadMoreHolder(LayoutInflater inflater, ViewGroup parent) {
        UiLoadingNetworkErrBinding binding = UiLoadingNetworkErrBinding.inflate(inflater, parent, false);
        return new LoadMoreHolder(binding);
    }
    
    protected RecyclerView.ViewHolder createNoMoreHolder(LayoutInflater inflater, ViewGroup parent) {
        UiNoMoreBinding binding = UiNoMoreBinding.inflate(inflater, parent, false);
        return new NoMoreHolder(binding);
    }
    
    /**
     * The empty text is read from getEmptyText once, when the holder is created; override that
     * method to change it.
     */
    protected RecyclerView.ViewHolder createEmptyHolder(LayoutInflater inflater, ViewGroup parent) {
        UiEmptyBinding binding = UiEmptyBinding.inflate(inflater, parent, false);
        binding.tvEmptyText.setText(getEmptyText());
        return new EmptyHolder(binding);
    }
    
    protected void bindLoadMore(RecyclerView.ViewHolder holder) {
        if (holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).bind(isLoading);
        }
    }
    
    /**
     * Empty hooks for subclasses; by default the no-more and empty rows show their layouts
     * unchanged on bind.
     */
    protected void bindNoMore(RecyclerView.ViewHolder holder) {
    }
    
    protected void bindEmpty(RecyclerView.ViewHolder holder) {
    }
    
    protected String getEmptyText() {
        return "暂无数据";
    }
    
    /**
     * Behaves like AdapterHelper's load-more holder: the progress bar shows only while isLoading
     * is true.
     */
    static class LoadMoreHolder extends RecyclerView.ViewHolder {
        private final UiLoadingNetworkErrBinding binding;
        
        public LoadMoreHolder(UiLoadingNetworkErrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public void bind(boolean isLoading) {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
    
    static class NoMoreHolder extends RecyclerView.ViewHolder {
        public NoMoreHolder(UiNoMoreBinding binding) {
            super(binding.getRoot());
        }
    }
    
    static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(UiEmptyBinding binding) {
            super(binding.getRoot());
        }
    }
}
