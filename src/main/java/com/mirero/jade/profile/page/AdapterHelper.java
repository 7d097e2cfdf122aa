/*
 * Static factories that inflate the load-more, empty and no-more rows of a paged list into their
 * own ViewHolders, plus a check that fires a load-more callback. Each holder keeps its view
 * binding, and callers later call that holder's bind to refresh what it shows. The two listener
 * interfaces let a list report that it reached its end or that an InvitedCustomerResponse row was
 * tapped.
 */
package com.mirero.jade.profile.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.profile.user.bean.response.InvitedCustomerResponse;
import com.mirero.jade.ui.databinding.UiEmptyBinding;
import com.mirero.jade.ui.databinding.UiLoadingNetworkErrBinding;
import com.mirero.jade.ui.databinding.UiNoMoreBinding;

public class AdapterHelper {
    
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    
    public interface OnItemClickListener {
        void onItemClick(InvitedCustomerResponse item);
    }
    
    public static RecyclerView.ViewHolder createLoadMoreHolder(LayoutInflater inflater, ViewGroup parent) {
        UiLoadingNetworkErrBinding binding = UiLoadingNetworkErrBinding.inflate(inflater, parent, false);
        return new LoadMoreViewHolder(binding);
    }
    
    /**
     * emptyText is set when the holder is created, but EmptyViewHolder.bind writes a fixed default
     * text over it, so calling bind discards the custom text.
     */
    public static RecyclerView.ViewHolder createEmptyHolder(LayoutInflater inflater, ViewGroup parent, String emptyText) {
        UiEmptyBinding binding = UiEmptyBinding.inflate(inflater, parent, false);
        binding.tvEmptyText.setText(emptyText);
        return new EmptyViewHolder(binding);
    }
    
    public static RecyclerView.ViewHolder createNoMoreHolder(LayoutInflater inflater, ViewGroup parent) {
        UiNoMoreBinding binding = UiNoMoreBinding.inflate(inflater, parent, false);
        return new NoMoreViewHolder(binding);
    }
    
    /**
     * Fires the listener only when no load is running, more data exists, a listener is set and
     * auto load-more is on. It returns whether it fired so the caller can mark itself as loading;
     * it sets no loading flag itself.
     */
    public static boolean shouldTriggerLoadMore(boolean isLoading, boolean hasMore, 
                                               OnLoadMoreListener listener, boolean autoLoadMore) {
        if (!isLoading && hasMore && listener != null && autoLoadMore) {
            listener.onLoadMore();
            return true;
        }
        return false;
    }
    
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private final UiLoadingNetworkErrBinding binding;
        
        public LoadMoreViewHolder(UiLoadingNetworkErrBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        /**
         * Shows the progress bar while loading and otherwise uses GONE, so the bar takes no space.
         */
        public void bind(boolean isLoading) {
            binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
    
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private final UiEmptyBinding binding;
        
        public EmptyViewHolder(UiEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public void bind() {
            binding.tvEmptyText.setText("暂无数据");
        }
    }
    
    static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        private final UiNoMoreBinding binding;
        
        public NoMoreViewHolder(UiNoMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            
            // The row is inflated against the parent with attachToRoot false, which can give it
            // layout params. When it has them, the height is forced to wrap its content.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemView.setLayoutParams(layoutParams);
            }
        }
        
        /**
         * Sets the text, a 12sp size, an opaque grey colour and centred gravity on every bind, so
         * these replace whatever the layout declares.
         */
        public void bind() {
            binding.tvNoMore.setText("--- 已经到底啦 ---");
            binding.tvNoMore.setTextSize(12f);
            binding.tvNoMore.setTextColor(0xFF999999);
            
            binding.tvNoMore.setGravity(android.view.Gravity.CENTER);
        }
    }
}
