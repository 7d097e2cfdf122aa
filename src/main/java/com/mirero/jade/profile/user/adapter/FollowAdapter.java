/*
 * Plugs follow-shop rows into SimplePagingAdapter through its item-holder, item-binding and
 * empty-text hooks. Each row shows the shop avatar and name and, once bound, opens the shop URL
 * through YRouter on tap.
 */
package com.mirero.jade.profile.user.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.profile.databinding.ProfileItemFollowBinding;
import com.mirero.jade.profile.page.SimplePagingAdapter;
import com.mirero.jade.profile.user.bean.FollowShopBean;
import com.mirero.jade.service.yrouter.YRouter;

public class FollowAdapter extends SimplePagingAdapter<FollowShopBean> {

    @Override
    protected RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent) {
        ProfileItemFollowBinding binding = ProfileItemFollowBinding.inflate(inflater, parent, false);
        return new FollowViewHolder(binding);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, FollowShopBean item, int position) {
        if (holder instanceof FollowViewHolder) {
            ((FollowViewHolder) holder).bind(item);
        }
    }

    @Override
    protected String getEmptyText() {
        return "暂无关注的店铺";
    }

    /**
     * Inner rather than static, so it can read the enclosing adapter's dataList and
     * onItemClickListener.
     */
    private class FollowViewHolder extends RecyclerView.ViewHolder {
        private final ProfileItemFollowBinding binding;

        public FollowViewHolder(ProfileItemFollowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            setupClickListeners();
        }

        private void setupClickListeners() {
            // 设置item点击事件
            binding.getRoot().setOnClickListener(v -> handleItemClick());
        }

        private void handleItemClick() {
            if (onItemClickListener != null) {
                int position = getAdapterPosition();
                // Before indexing, the position is checked against NO_POSITION and the list size,
                // so a tap on a row whose position is gone or out of range does nothing.
                if (position != RecyclerView.NO_POSITION && position < dataList.size()) {
                    onItemClickListener.onItemClick(dataList.get(position));
                }
            }
        }

        /**
         * A View keeps a single click listener, so the one set here replaces the constructor's,
         * and taps on a bound row open the shop page.
         */
        public void bind(FollowShopBean item) {
            // 加载店铺头像
            loadShopAvatar(item.getShopImage());
            
            // 设置店铺名称
            binding.shopName.setText(item.getShopName());
            
            // 设置点击事件 - 打开店铺页面
            binding.getRoot().setOnClickListener(v -> {
                openShopPage(item);
            });
        }

        private void loadShopAvatar(String imageUrl) {
            // 使用GlideUtil加载圆角图片
            GlideUtil.loadImageRound(imageUrl, binding.shopAvatar, 2);
        }

        private void openShopPage(FollowShopBean item) {
            // Routing happens only for a non-null item with a non-empty shop URL; anything else
            // just logs a warning.
            if (item != null && item.getShopUrl() != null && !item.getShopUrl().isEmpty()) {
                // 使用YRouter打开URL
                YRouter.getInstance().openUrl(item.getShopUrl());
            } else {
                Log.w("FollowAdapter", "店铺URL为空，无法跳转");
            }
        }
    }
}
