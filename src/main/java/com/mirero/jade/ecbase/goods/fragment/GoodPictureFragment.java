/*
 * Displays a single image in a full-screen dialog. newInstance stores the image address under
 * MESSAGE, and initBanner loads it with a placeholder and makes any tap on the root view close the
 * dialog. onStart stretches the window to match the parent in both directions.
 */
package com.mirero.jade.ecbase.goods.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.databinding.GoodsFragmentPictureBinding;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;

/**
 * @Description : 商品=》说明详情
 */
public class GoodPictureFragment extends BaseBottomFragmentDialog {

    private static final String MESSAGE = "message";
    private GoodsFragmentPictureBinding mBinding;

    public static GoodPictureFragment newInstance(String message) {
        GoodPictureFragment fragment = new GoodPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Called before the view is attached as dialog content, because a window feature can't be
        // requested once content exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = GoodsFragmentPictureBinding.inflate(getLayoutInflater());
        initBanner();
        return mBinding.getRoot();
    }

    private void initBanner() {
        // Without arguments no image is loaded, but the tap-to-dismiss listener below is still
        // set.
        if (getArguments() != null) {
            String banner = getArguments().getString(MESSAGE);
            // The shared UI placeholder is shown in the image view while the address is being
            // loaded.
            GlideUtil.loadImage(banner, mBinding.imageView, R.drawable.ui_placeholder);
        }
        mBinding.rootView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Full width and height, so the tap-anywhere dismissal covers the whole screen.
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }
}
