/*
 * One selectable row for a payment method, built from an inflated layout inside a FrameLayout.
 * init stores the method code, sets the icon and texts for the known codes, and makes a tap on the
 * row report this view to the listener given through setCheck. The row's checkbox changes only
 * when select is called, which a PayTypeViewGroup does for every row when one is tapped.
 */
package com.mirero.jade.ecbase.pay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.PayTypeViewBinding;
import com.mirero.jade.ecbase.pay.model.PayType;

public class PayTypeView extends FrameLayout implements IPayTypeView {

    PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener;

    int payType;

    PayTypeViewBinding binding;

    public PayTypeView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added with addView, so the layout's root
        // becomes this frame's only child.
        binding = PayTypeViewBinding
                .inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * The name shown comes from the PayType constant for WeChat, Alipay and bank transfer; payName
     * is used only for the wallet. An unknown payType leaves the row's text and icon as the layout sets them,
     * but it still takes clicks.
     */
    public void init(int payType, String payName) {
        this.payType = payType;
        if (payType == PayType.WXPAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_wx);
            binding.tvPayMethodName.setText(PayType.WXPAY.getPayName());
            binding.tvPayDesc.setText(PayType.WXPAY.getPayDesc());
        } else if (payType == PayType.ALIPAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_alipay);
            binding.tvPayMethodName.setText(PayType.ALIPAY.getPayName());
            binding.tvPayDesc.setText(PayType.ALIPAY.getPayDesc());
        } else if (payType == PayType.WALLET_PAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_transfer);
            binding.tvPayMethodName.setText(payName);
            binding.tvPayDesc.setText(PayType.WALLET_PAY.getPayDesc());
        } else if (payType == PayType.TRANSFER.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_transfer);
            binding.tvPayMethodName.setText(PayType.TRANSFER.getPayName());
            binding.tvPayDesc.setText(PayType.TRANSFER.getPayDesc());
        }

        // The listener is read at click time, so setCheck may be called before or after init;
        // without a listener a tap does nothing.
        binding.rootView.setOnClickListener(v -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this);
            }
        });
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void select(boolean isSelect) {
        // Only the checkbox is set here; tapping the row does not check it by itself.
        binding.cbPayMethod.setChecked(isSelect);
    }

    @Override
    public void setCheck(PayTypeViewGroup.OnCheckedChangeListener checkedChangeListener) {
        onCheckedChangeListener = checkedChangeListener;
    }
}
