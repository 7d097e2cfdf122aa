/*
 * A FrameLayout that shows one payment-option row. Once init is given a pay-type code, it shows
 * that option's icon and label and sends row clicks to the listener set through setCheck. Clicking
 * does not toggle its own check box. PayTypeViewGroup passes its listener in through addGroup, and
 * that listener unchecks every registered item and checks the clicked one through select.
 */
package com.mirero.jade.ecbase.order.widget.paytype;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.databinding.PayTypeViewBinding;
import com.mirero.jade.ecbase.order.bean.PayType;

public class PayTypeView extends FrameLayout implements IPayTypeView {

    PayTypeViewBinding binding;
    PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener;
    int payType;

    public PayTypeView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot false leaves the row detached, so the next line has to add
        // it; without addView this view would stay empty.
        binding = PayTypeViewBinding.inflate(layoutInflater, this, false);
        addView(binding.getRoot());

    }

    public void init(int payType) {
        this.payType = payType;
        // A code that matches none of the three branches keeps the layout's default icon and
        // label, but the click handler below is still installed.
        if (payType == PayType.WXPAY.payType) {
            binding.imgPayType.setImageResource(R.drawable.pay_wx);
            binding.tvPayMethodName.setText("微信支付");
        } else if (payType == PayType.ALIPAY.payType) {
            binding.imgPayType.setImageResource(R.drawable.pay_alipay);
            binding.tvPayMethodName.setText("支付宝支付");
        } else if (payType == PayType.MOCK.payType) {
            binding.imgPayType.setImageResource(R.drawable.product_contact);
            binding.tvPayMethodName.setText("模拟支付");
        }
        // The listener field is read when the click happens, not when init runs, so setCheck may
        // be called before or after init.
        binding.rootView.setOnClickListener(v -> {
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(PayTypeView.this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void select(boolean select) {
        // Only changes the check box; it does not call the listener, so the group can call it
        // without looping back into itself.
        binding.cbPayMethod.setChecked(select);
    }

    @Override
    public void setCheck(PayTypeViewGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
