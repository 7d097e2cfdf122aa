/*
 * A bottom sheet that lets the seller pick one of three coupon types and reports the choice
 * through SelectTypeListener. Each option checks its own box, clears the other two, passes its
 * type code to the listener if one is set, and dismisses. The close button dismisses without
 * reporting anything. onStart makes the window a full-width sheet anchored at the bottom, two
 * thirds of the screen high.
 */
package com.mirero.jade.seller.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.mirero.jade.seller.databinding.SellerFragmentCouponTypeBinding;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * 选择优惠券类型
 */
public class CouponTypeFragment extends BaseBottomFragmentDialog {

    private SellerFragmentCouponTypeBinding mBinding;
    private SelectTypeListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before the view
        // is inflated and returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = SellerFragmentCouponTypeBinding.inflate(getLayoutInflater());
        initClickView();
        return mBinding.getRoot();
    }

    private void initClickView() {
        mBinding.pvClose.setOnClickListener(v -> dismiss());
        // This option sends type 2, shopStandView sends 1, and goodReduceView sends 3.
        mBinding.shopReduceView.setOnClickListener(v -> {
            mBinding.shopReduceCheckBox.setChecked(true);
            mBinding.shopStandCheckBox.setChecked(false);
            mBinding.goodReduceCheckBox.setChecked(false);
            // With no listener set, the choice only updates the boxes and closes the sheet.
            if (mListener != null) {
                mListener.selectType(2);
            }
            dismiss();
        });
        mBinding.shopStandView.setOnClickListener(v -> {
            mBinding.shopReduceCheckBox.setChecked(false);
            mBinding.shopStandCheckBox.setChecked(true);
            mBinding.goodReduceCheckBox.setChecked(false);
            if (mListener != null) {
                mListener.selectType(1);
            }
            dismiss();
        });
        mBinding.goodReduceView.setOnClickListener(v -> {
            mBinding.shopReduceCheckBox.setChecked(false);
            mBinding.shopStandCheckBox.setChecked(false);
            mBinding.goodReduceCheckBox.setChecked(true);
            if (mListener != null) {
                mListener.selectType(3);
            }
            dismiss();
        });
    }

    public void setChangeListener(SelectTypeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both back and a touch outside the sheet close it without reporting a type.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The division runs first. On a 2400-pixel screen, 2400 / 3 = 800, and times 2
                // gives 1600.
                params.height = ScreenUtils.getScreenHeight() / 3 * 2;
                window.setAttributes(params);
                // The slide style comes from the UI module's R, which is the R imported here.
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }

    public interface SelectTypeListener {
        void selectType(int type);
    }
}
