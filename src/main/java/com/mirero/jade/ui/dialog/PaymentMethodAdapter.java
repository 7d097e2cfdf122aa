/*
 * A RecyclerView adapter for a single-choice list of payment methods. It keeps the chosen row as
 * an index into the current list. Tapping an enabled row moves that index, refreshes the old and
 * new rows so only one checkbox shows as checked, and tells the listener right away.
 * getSelectedPaymentMethod reads the same index back and returns null when no valid row is chosen.
 * Disabled rows are drawn faded and ignore taps.
 */
package com.mirero.jade.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.payment.PaymentMethod;
import com.mirero.jade.ui.databinding.ItemPaymentMethodBinding;

import java.util.List;

/**
 * 支付方式列表适配器
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    private List<PaymentMethod> paymentMethods;
    /**
     * updateData does not reset this index. After a swap it may point at a different method, or
     * past the end of the list, where getSelectedPaymentMethod returns null.
     */
    private int selectedPosition = -1; // 默认无选中
    /**
     * May be null; it is checked before each call.
     */
    private final OnPaymentMethodClickListener listener;

    /**
     * 支付方式点击回调
     */
    public interface OnPaymentMethodClickListener {
        void onPaymentMethodClick(PaymentMethod paymentMethod);
    }

    public PaymentMethodAdapter(List<PaymentMethod> paymentMethods, OnPaymentMethodClickListener listener) {
        this.paymentMethods = paymentMethods;
        this.listener = listener;
    }

    public void updateData(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的支付方式
     */
    public PaymentMethod getSelectedPaymentMethod() {
        // The bounds check covers -1 as well as an index left over from a longer list.
        if (selectedPosition >= 0 && selectedPosition < paymentMethods.size()) {
            return paymentMethods.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPaymentMethodBinding binding = ItemPaymentMethodBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);

        // The checked state comes only from selectedPosition, so a recycled holder gets the right
        // state on every bind.
        holder.bind(paymentMethod, position == selectedPosition);

        holder.itemView.setOnClickListener(v -> {
            // A new listener is set after every bind, so this isEnabled check is what keeps taps
            // on disabled rows from selecting them.
            if (paymentMethod.isEnabled()) {
                int oldPosition = selectedPosition;
                // Takes the holder's current adapter position instead of the captured position
                // argument.
                selectedPosition = holder.getAdapterPosition();

                // 通知旧选中项和新选中项更新UI
                if (oldPosition != -1) {
                    // The old row is refreshed only if something was selected before. A value of
                    // -1 is not a valid row.
                    notifyItemChanged(oldPosition);
                }
                notifyItemChanged(selectedPosition);

                // 触发点击回调
                if (listener != null) {
                    listener.onPaymentMethodClick(paymentMethod);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * ViewHolder类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPaymentMethodBinding binding;

        public ViewHolder(ItemPaymentMethodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * 绑定数据到视图
         */
        public void bind(PaymentMethod paymentMethod, boolean isSelected) {
            // 使用ViewBinding绑定视图元素
            binding.imgPayType.setImageResource(paymentMethod.getIcon());
            binding.tvPayMethodName.setText(paymentMethod.getName());
            binding.tvPayDesc.setText(paymentMethod.getDescription());
            binding.cbPayMethod.setChecked(isSelected);

            // 设置可用状态
            boolean enabled = paymentMethod.isEnabled();
            binding.getRoot().setEnabled(enabled);
            // Disabled rows are drawn at half opacity and also disabled as views.
            binding.getRoot().setAlpha(enabled ? 1.0f : 0.5f);
            binding.cbPayMethod.setEnabled(enabled);

            // 清除点击事件（禁用项不可点击）
            if (!enabled) {
                binding.getRoot().setOnClickListener(null);
            }
        }
    }
}
