/*
 * A bottom sheet that shows an order total and the available payment methods, and reports the one
 * the user picks. newInstance stores the list and amount in fields. onCreateView inflates the
 * layout, and onViewCreated fills in the price and builds the list, or shows an empty state when
 * there are no methods. The choice reaches the listener as soon as a row is tapped, through the
 * adapter callback, or when Pay is pressed with a row chosen. Both paths dismiss the sheet.
 * onStart turns off back-press and outside-tap cancel, so the sheet closes only through its own
 * buttons.
 */
package com.mirero.jade.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.payment.PaymentMethod;
import com.mirero.jade.ui.databinding.PaymentSelectionDialogBinding;

import java.util.List;

/**
 * 支付方式选择对话框
 */
public class PaymentSelectionDialog extends BaseBottomFragmentDialog {

    private PaymentSelectionDialogBinding binding;
    private PaymentMethodAdapter adapter;
    /**
     * Cleared in onDetach, so later selections reach no one.
     */
    private OnPaymentMethodSelectedListener listener;

    /**
     * Read only in onViewCreated. Setting them after the view exists does not change what is
     * shown.
     */
    private List<PaymentMethod> paymentMethods;
    private String totalAmount;

    private static final String ARG_PAYMENT_METHODS = "payment_methods";
    private static final String ARG_TOTAL_AMOUNT = "total_amount";

    /**
     * 支付方式选择监听器
     */
    public interface OnPaymentMethodSelectedListener {
        /**
         * 用户选择了支付方式
         *
         * @param paymentMethod 选中的支付方式
         */
        void onPaymentMethodSelected(PaymentMethod paymentMethod);
    }

    /**
     * 创建对话框实例
     *
     * @param paymentMethods 支付方式列表
     * @param totalAmount    总价格
     * @return 对话框实例
     */
    public static PaymentSelectionDialog newInstance(List<PaymentMethod> paymentMethods, String totalAmount) {
        // Values go through the setters, not through arguments.
        PaymentSelectionDialog dialog = new PaymentSelectionDialog();
        dialog.setPaymentMethods(paymentMethods);
        dialog.setTotalAmount(totalAmount);
        return dialog;
    }

    /**
     * 设置支付方式列表
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * 设置总价格
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 设置监听器
     */
    public void setOnPaymentMethodSelectedListener(OnPaymentMethodSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed before the layout is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PaymentSelectionDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, once the dialog exists, so neither back press nor an outside tap
        // closes the sheet.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs first, so in the empty case showEmptyState overwrites the price text that
        // initView set.
        initView();
        setupRecyclerView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 设置价格
        if (totalAmount != null) {
            binding.tvPrice.setText(totalAmount);
        }

        // 关闭按钮
        binding.imgClose.setOnClickListener(v -> dismiss());

        // 确认支付按钮
        binding.btnPay.setOnClickListener(v -> {
            // The adapter is null when no list was built or after onDetach, and then Pay does
            // nothing.
            if (adapter != null) {
                PaymentMethod selected = adapter.getSelectedPaymentMethod();
                if (selected != null) {
                    // Shares onPaymentMethodSelected with the row taps, so both paths report and
                    // dismiss in the same way.
                    onPaymentMethodSelected(selected);
                } else {
                    // 未选择支付方式，显示提示
                    showSelectPaymentTip();
                }
            }
        });
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        if (paymentMethods == null || paymentMethods.isEmpty()) {
            showEmptyState();
            return;
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter gets the same list held in the field. The method reference sends each row
        // tap straight to the listener and to dismiss.
        adapter = new PaymentMethodAdapter(paymentMethods, this::onPaymentMethodSelected);
        recyclerView.setAdapter(adapter);

        // 显示有数据状态
        binding.workView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    /**
     * 处理支付方式选择
     */
    private void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        if (listener != null) {
            listener.onPaymentMethodSelected(paymentMethod);
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // In the empty state the price line shows a message instead of the amount, and Pay is
        // disabled.
        binding.tvPrice.setText("暂无可用支付方式");
        binding.btnPay.setEnabled(false);
        binding.workView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示请选择支付方式提示
     */
    private void showSelectPaymentTip() {
        // getContext is null once the fragment is detached, so the toast is skipped then.
        if (getContext() != null) {
            Toast.makeText(getContext(), "请选择支付方式", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, Pay finds no adapter and selections find no listener, so late clicks do
        // nothing.
        listener = null;
        adapter = null;
    }
}
