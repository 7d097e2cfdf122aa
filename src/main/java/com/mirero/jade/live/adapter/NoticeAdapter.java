/*
 * Shows live-room system notices as styled chips in a RecyclerView. Each item's numeric type picks
 * a background drawable, an optional icon and the colours of the nickname and text, and bindData
 * joins these into one spanned line. The adapter keeps its own list, filled by copying from
 * callers. Its add, remove and clear methods send matching fine-grained or full change
 * notifications. NoticeViewHolder is an inner class so it can read the adapter's colour and
 * spacing fields.
 */
package com.mirero.jade.live.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.core.manager.UserNameHelper;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.BeanNotice;
import com.mirero.jade.live.databinding.LiveItemNoticeBinding;
import com.mirero.jade.ui.utils.BgFactory;
import com.mirero.jade.ui.utils.UserLevUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间公告适配器
 * 负责显示用户关注、购买商品、订单支付等系统通知
 */
public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    // 数据列表
    private final List<BeanNotice> mData = new ArrayList<>();
    
    // 预定义颜色常量
    private final int blackColor = 0x85000000;           // 半透明黑色
    private final int yellowColor = 0xffffd582;           // 默认昵称颜色
    
    // 关注相关颜色
    private final int followStartColor = 0xfff5a623;      // 关注渐变开始色
    private final int followEndColor = 0xfff55246;        // 关注渐变结束色
    
    // 购买商品相关颜色
    private final int buyProductStartColor = 0xffffa500;  // 购买商品渐变开始色
    private final int buyProductEndColor = 0xffff4500;    // 购买商品渐变结束色
    
    // 订单支付相关颜色
    private final int orderPayedStartColor = 0xff4a90e2;  // 支付成功渐变开始色
    private final int orderPayedEndColor = 0xff50e3c2;    // 支付成功渐变结束色
    
    // 间距常量
    private final int dp4 = SizeUtils.dp2px(4);

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        LiveItemNoticeBinding binding = LiveItemNoticeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new NoticeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        BeanNotice notice = mData.get(position);
        holder.bindData(notice);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 设置新数据（替换所有数据）
     */
    public void setNewData(List<BeanNotice> notices) {
        // Clears and then copies the elements, so later changes to the caller's list do not affect
        // the rows; null just empties the list.
        mData.clear();
        if (notices != null) {
            mData.addAll(notices);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加新公告（添加到列表末尾）
     * @param notice 公告数据
     */
    public void addData(BeanNotice notice) {
        if (notice != null) {
            mData.add(notice);
            // After the add, the new item sits at the old size, which is mData.size() - 1.
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * 批量添加新公告
     * @param notices 公告列表
     */
    public void addData(List<BeanNotice> notices) {
        // Null or empty lists return early, so no empty-range notification is sent.
        if (notices != null && !notices.isEmpty()) {
            int startPosition = mData.size();
            mData.addAll(notices);
            notifyItemRangeInserted(startPosition, notices.size());
        }
    }

    /**
     * 清空所有数据
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取指定位置的数据
     * @param position 位置索引
     * @return 公告数据（位置无效时返回null）
     */
    public BeanNotice getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * 移除指定位置的公告
     * @param position 要移除的位置
     */
    public void remove(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            // The range change that follows rebinds the items that moved up. For example, removing
            // position 1 from 5 items leaves 4 and calls notifyItemRangeChanged(1, 3). Removing
            // the last item skips this because nothing follows it.
            notifyItemRemoved(position);
            
            // 通知后续位置数据变化
            if (position < mData.size()) {
                notifyItemRangeChanged(position, mData.size() - position);
            }
        }
    }

    /**
     * 公告ViewHolder
     * 负责绑定公告数据到UI并处理样式
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Generated view binding for the item layout; every view is reached through it rather than
         * by findViewById.
         */
        private final LiveItemNoticeBinding binding;

        public NoticeViewHolder(LiveItemNoticeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 绑定通知数据到UI
         * @param notice 公告数据
         */
        public void bindData(BeanNotice notice) {
            // A null notice returns early, so the holder keeps showing whatever it showed before.
            if (notice == null) {
                return;
            }

            // 设置用户信息
            String nickText = "";
            // With no user, the nickname stays empty and the level view is not touched.
            if (notice.getUser() != null) {
                nickText = UserNameHelper.getNameOmit(notice.getUser().getNick(), 5);
                // 设置用户等级
                UserLevUtils.userLevShow(binding.userLevel, notice.getUser().getLevel());
            }

            // 根据通知类型设置样式
            Drawable bg = null;
            // Defaults for every type are no icon, a yellow nickname and white text; each case
            // overrides only what it changes, and a type other than 1 to 4 keeps these with a null
            // background.
            int iconRes = 0;
            int nickColor = yellowColor;
            int contentColor = Color.WHITE;

            // For example, type 3 gives a white chip with a yellow nickname and translucent black
            // text, while type 4 is the only type that turns the nickname white.
            switch (notice.getType()) {
                case 2:
                    // 关注通知：渐变背景，白色文字
                    bg = BgFactory.Companion.createGradientCornerDrawable(
                            16, GradientDrawable.Orientation.LEFT_RIGHT, 
                            followStartColor, followEndColor);
                    break;
                    
                case 1:
                    // 购买商品：橙色渐变背景，显示购物车图标
                    iconRes = R.drawable.live_icon_shop_white;
                    bg = BgFactory.Companion.createGradientCornerDrawable(
                            16, GradientDrawable.Orientation.LEFT_RIGHT, 
                            buyProductStartColor, buyProductEndColor);
                    contentColor = Color.WHITE;
                    break;
                    
                case 3:
                    // 白色背景，黑色文字
                    bg = BgFactory.Companion.createSolidCornerDrawable(Color.WHITE, 16);
                    contentColor = blackColor;
                    break;
                    
                case 4:
                    // 订单支付：渐变背景，白色昵称，显示支付图标
                    iconRes = R.drawable.live_icon_payed_green;
                    bg = BgFactory.Companion.createGradientCornerDrawable(
                            16, GradientDrawable.Orientation.LEFT_RIGHT, 
                            orderPayedStartColor, orderPayedEndColor);
                    nickColor = Color.WHITE;
                    contentColor = Color.WHITE;
                    break;
            }

            // 设置背景
            binding.getRoot().setBackground(bg);

            // 设置图标
            if (iconRes == 0) {
                // Visibility is set in both branches because a recycled holder may still show the
                // icon from an earlier notice.
                binding.noticeIcon.setVisibility(View.GONE);
            } else {
                binding.noticeIcon.setVisibility(View.VISIBLE);
                binding.noticeIcon.setImageResource(iconRes);
            }

            // 设置富文本样式：用户昵称 + 空格 + 通知内容
            SpanUtils.with(binding.noticeText)
                    .append(nickText)
                    .setForegroundColor(nickColor)
                    .appendSpace(dp4)
                    .append(notice.getText())
                    .setForegroundColor(contentColor)
                    .create();
        }

        /**
         * 获取绑定对象
         */
        public LiveItemNoticeBinding getBinding() {
            // Exposes the binding so code outside the adapter can reach the item's views directly.
            return binding;
        }
    }
}
