/*
 * One payment-method row. The constructor inflates the binding layout and attaches it. init picks
 * the icon, name and description for the given payment type and sends row clicks to the group's
 * listener. select drives the checkbox.
 */
package com.mirero.jade.ui.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mirero.jade.core.payment.PaymentType;
import com.mirero.jade.ui.R;
import com.mirero.jade.ecbase.databinding.PayTypeViewBinding;

public class PayTypeView extends FrameLayout implements IPayTypeView {

    PayTypeViewBinding binding;

    PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener;

    int payType;

    public PayTypeView(Context context) {
        super(context);
        // Inflating with attachToRoot false and then calling addView places the root under this
        // FrameLayout exactly once.
        binding = PayTypeViewBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    public void init(int payType, String payMethod) {
        this.payType = payType;
        // The type is compared against PaymentType codes in order, and the first match wins.
        // Balance pay uses the passed payMethod as its name and sets no description. A type that
        // matches none keeps the layout's default image and text, but the click handler is still
        // installed.
        if (payType == PaymentType.WECHAT_PAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_wx);
            binding.tvPayMethodName.setText(PaymentType.WECHAT_PAY.getPayName());
            binding.tvPayDesc.setText(PaymentType.WECHAT_PAY.getDescription());
        } else if (payType == PaymentType.ALIPAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_alipay);
            binding.tvPayMethodName.setText(PaymentType.ALIPAY.getPayName());
            binding.tvPayDesc.setText(PaymentType.ALIPAY.getDescription());
        } else if (payType == PaymentType.MOCK.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.product_contact);
            binding.tvPayMethodName.setText(PaymentType.MOCK.getPayName());
            binding.tvPayDesc.setText(PaymentType.MOCK.getDescription());

        } else if (payType == PaymentType.TRANSFER.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_transfer);
            binding.tvPayMethodName.setText(PaymentType.TRANSFER.getPayName());
            binding.tvPayDesc.setText(PaymentType.TRANSFER.getDescription());

        }else  if (payType == PaymentType.BALANCE_PAY.getPayType()) {
            binding.imgPayType.setImageResource(R.drawable.pay_balance);
            binding.tvPayMethodName.setText(payMethod);
        }
        // The lambda reads the listener field at click time, so a listener set later through
        // setCheck is still used. If none is set, a click does nothing.
        binding.rootView.setOnClickListener(v -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(PayTypeView.this);
            }
        });
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void select(boolean isSelect) {
        // This only changes this row's checkbox; unchecking the other rows is done by
        // PayTypeViewGroup.
        binding.cbPayMethod.setChecked(isSelect);
    }

    @Override
    public void setCheck(PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
