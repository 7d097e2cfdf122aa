/*
 * Lists recharge packages with one row per ProductSkuVO, showing the recharge amount, an optional
 * gift amount, an optional description and a recharge button. setData replaces the whole list and
 * refreshes it. A tap on a row's button passes that row's ProductSkuVO to the listener registered
 * through setOnRechargeClickListener, unless ClickUtils.isFastClick rejects the tap first.
 */
package com.mirero.jade.profile.user.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.profile.databinding.ItemRechargeSkuBinding;
import com.mirero.jade.profile.user.bean.response.ProductSkuVO;
import com.mirero.jade.ui.utils.ClickUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RechargeSkuAdapter extends RecyclerView.Adapter<RechargeSkuAdapter.ViewHolder> {

    /**
     * The adapter's own list; setData copies the caller's elements into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private final List<ProductSkuVO> dataList = new ArrayList<>();
    private final DecimalFormat df = new DecimalFormat("#,##0.00");
    /**
     * Stays null until setOnRechargeClickListener is called; button taps then do nothing.
     */
    private OnRechargeClickListener onRechargeClickListener;

    public interface OnRechargeClickListener {
        void onRechargeClick(ProductSkuVO productSku);
    }

    public void setOnRechargeClickListener(OnRechargeClickListener listener) {
        this.onRechargeClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRechargeSkuBinding binding = ItemRechargeSkuBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<ProductSkuVO> data) {
        // A null argument empties the list, and the full refresh runs in both cases.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRechargeSkuBinding binding;

        ViewHolder(ItemRechargeSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ProductSkuVO productSku) {
            // 显示充值金额
            if (productSku.getRechargeAmount() != null) {
                // The shown text is BigDecimal's own toString rather than a formatted value, so
                // the amount keeps whatever scale it carries and is not fixed to two decimals.
                BigDecimal rechargeAmount = new BigDecimal(productSku.getRechargeAmount());
                binding.tvRechargeAmount.setText("充值 ¥"+rechargeAmount);
            } else {
                binding.tvRechargeAmount.setText("充值 ¥0.00");
            }
            
            // 显示赠送金额
            if (productSku.getGiftAmount() != null) {
                BigDecimal giftAmount = new BigDecimal(productSku.getGiftAmount());
                binding.tvGiftAmount.setText("赠送 ¥"+giftAmount);
                // Visibility is set in both branches because holders are recycled; without this, a
                // row with no gift would keep the previous row's visible gift text.
                binding.tvGiftAmount.setVisibility(View.VISIBLE);
            } else {
                binding.tvGiftAmount.setVisibility(View.GONE);
            }
            
            // Null and empty descriptions are both hidden.
            if (!TextUtils.isEmpty(productSku.getDescription())) {
                binding.tvDescription.setText(productSku.getDescription());
                binding.tvDescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvDescription.setVisibility(View.GONE);
            }

            // 设置充值按钮点击事件
            binding.btnRecharge.setOnClickListener(view -> {
                // The listener is replaced on every bind and captures this row's productSku, so a
                // recycled holder reports its current row; taps that ClickUtils counts as too fast
                // are dropped here.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                if (onRechargeClickListener != null) {
                    onRechargeClickListener.onRechargeClick(productSku);
                }
            });
        }
    }
}
