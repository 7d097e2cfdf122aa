/*
 * Shows a master's product card in a column half the screen width minus 30dp wide. init inflates
 * the layout, adds it at that width and keeps the width in mImageWidth. setMasterData gets the
 * cover height for that width from RatioUtils.calHeight, loads the master avatar and the cover,
 * and fills in the texts. It also makes the root open the bean's jump URL through YRouter.
 */
package com.mirero.jade.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mirero.jade.core.bean.MasterProductBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.RatioUtils;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiSearchItemMasterGoodBinding;

public class MasterGoods extends FrameLayout {
    private UiSearchItemMasterGoodBinding mBinding;
    /**
     * Column width in pixels; setMasterData uses it to derive the cover image height.
     */
    private int mImageWidth;

    public MasterGoods(@NonNull Context context) {
        super(context);
        init(context);
        // init already sets mImageWidth; this assigns the same value again, which is
        // then passed to calHeight.
        mImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
    }

    public MasterGoods(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MasterGoods(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mBinding = UiSearchItemMasterGoodBinding.inflate(LayoutInflater.from(context));
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        mImageWidth = width;
        addView(mBinding.getRoot(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setMasterData(MasterProductBean bean) {
        // The height comes from the bean's width and height together with mImageWidth. It is
        // written straight into the image's existing layout params.
        int height = RatioUtils.calHeight(bean.getWidth(), bean.getHeight(), mImageWidth);
        mBinding.goodImg.getLayoutParams().height = height;
        GlideUtil.loadImageRound(bean.getMasterHeader(), mBinding.masterHead, "min", 2, R.drawable.ui_placeholder_3x4);
        GlideUtil.loadImage(bean.getCoverImage(), mBinding.goodImg, R.drawable.ui_placeholder_3x4);
        mBinding.masterName.setText(bean.getMasterName());
        mBinding.masterDesc.setText(bean.getMasterJob());
        mBinding.goodName.setText(bean.getName());
        // Each call replaces the click listener, and the lambda captures this bean, so a tap opens
        // the URL of the most recently bound product.
        mBinding.rootView.setOnClickListener(view -> {
            YRouter.getInstance().openUrl(bean.getJumpUrl());
        });
    }

}
