/*
 * Shows a centered pop-up after a crowdfunding completes, with the passed amount, a unit suffix,
 * and share and support buttons. getInstance stores the amount and mode in the arguments.
 * onCreateView inflates the layout, and initView reads the arguments back to style and wire the
 * views. onStart then sizes and positions the window each time the dialog starts. The share button
 * only forwards to the callback registered through setClickCallBack, while the close and support
 * buttons both dismiss.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.mirero.jade.ecbase.databinding.GoodFragmentCrowShareBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.BgFactory;

/**
 * @Description : 众筹完成去分享弹窗
 */
public class CrowShareFragment extends BaseBottomFragmentDialog {

    private GoodFragmentCrowShareBinding mBinding;
    /**
     * Receives share taps; while it is null the share button does nothing.
     */
    private ClickInterface mCallBack;

    /**
     * initView reads these back with the literal keys "amount" and "type", so the keys here and
     * there must stay in step.
     */
    public static CrowShareFragment getInstance(String amount, int crowdMode) {
        CrowShareFragment fragment = new CrowShareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putInt("type", crowdMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Has to run before the inflated view becomes the dialog content, which happens after
        // onCreateView returns; it assumes getDialog() already returns the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = GoodFragmentCrowShareBinding.inflate(getLayoutInflater());
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // requireArguments throws if the fragment was built without getInstance, since only that
        // factory sets arguments.
        String stringAmount = requireArguments().getString("amount");
        int crowdMode = requireArguments().getInt("type");

        Drawable amountViewBg = BgFactory.Companion.createStrokeCornerDrawable(Color.parseColor("#F4D3D5"), 27f, 1);
        mBinding.crowMoneyView.setBackground(amountViewBg);
        Drawable amountTvBg = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#F4D3D5"), 27);
        mBinding.crowMoneyTv.setBackground(amountTvBg);
        // Shows the amount large and bold, then a smaller suffix. Mode 0 gets the first unit label
        // and every other mode the second, e.g. amount "20" with mode 1 draws 20 at 50sp and then
        // the second label at 18sp.
        SpanUtils.with(mBinding.crowMoneyTv).append(stringAmount).setBold()
                .setFontSize(50, true)
                .append(crowdMode==0?"元":"单").setFontSize(18, true)
                .create();

        // 支持他人
        Drawable supportBg = BgFactory.Companion.createStrokeCornerDrawable(Color.parseColor("#C82630"), 20f, 1);
        mBinding.supportTv.setBackground(supportBg);
        Drawable shareBg = BgFactory.Companion.createSolidCornerDrawable(Color.parseColor("#C82630"), 20);
        mBinding.shareTv.setBackground(shareBg);

        mBinding.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Leaves the dialog open; nothing here closes it after the callback runs.
        mBinding.shareTv.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.clickCallBack();
            }
        });

        mBinding.supportTv.setOnClickListener(v -> {
            dismiss();
        });

    }

    public void setClickCallBack(ClickInterface callBack) {
        mCallBack = callBack;
    }

    public interface ClickInterface{
        void clickCallBack();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the rounded drawables from initView show
                // without the default dialog frame behind them.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                // 285dp is converted to pixels for the current density, so the card keeps the same
                // physical width on every screen.
                layoutParams.width = SizeUtils.dp2px(285);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                // 0 clears the window animations, so the dialog appears and disappears without a
                // transition.
                window.setWindowAnimations(0);
            }
        }
    }
}
