/*
 * Shows one crowdfunding product card in a column half the screen width minus 30dp wide. init
 * inflates the layout and adds it at that width. setCrowData fills the title, cover, progress and
 * target text from a ProductCrowBean. setCommonUi scales the cover height by the bean's
 * height-to-width ratio and, when the root has layout params, applies the same width to the root
 * again.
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
import com.mirero.jade.core.bean.ProductCrowBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiRecommendCrowGoodsBinding;

public class CrowGoods extends FrameLayout {

    private UiRecommendCrowGoodsBinding mBinding;

    public CrowGoods(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CrowGoods(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CrowGoods(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mBinding = UiRecommendCrowGoodsBinding.inflate(LayoutInflater.from(context));
        // Two columns share the screen minus 30dp. For example, a 1080px screen where 30dp is 90px
        // gives (1080 - 90) / 2 = 495px.
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        addView(mBinding.getRoot(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setCrowData(ProductCrowBean bean) {
        int width = bean.getWidth();
        int height = bean.getHeight();
        // A zero dimension would make the height ratio in setCommonUi zero or without a finite
        // value, so both fall back to 1 and the cover becomes square.
        if (width == 0 || height == 0) {
            width = 1;
            height = 1;
        }
        setCommonUi(width, height, bean.getName(), bean.getCoverImage());
        mBinding.crowProgress.setProgress(bean.getCrowdfundProcess());
        // Target type 0 shows a ¥ amount from getTargetValue divided by 100. Any other type shows
        // the raw value followed by 单.
        if (bean.getTargetType() == 0) {
            mBinding.crowText.setText("众筹目标金额");
            mBinding.crowNum.setText("¥" + bean.getTargetValue() / 100);
        } else {
            mBinding.crowText.setText("众筹目标单数");
            mBinding.crowNum.setText(bean.getTargetValue() + "单");
        }

    }

    private void setCommonUi(int width, int height, String name, String coverImage) {
        int recommendWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        ViewGroup.LayoutParams params = mBinding.recommendGoods.getLayoutParams();
        // Height follows the image's aspect ratio. For example, a 495px column and a 600x800 image
        // give 495 * (800 / 600) = 660px.
        params.height = (int) (recommendWidth * ((float) height / width));
        params.width = recommendWidth;
        mBinding.recommendGoods.setLayoutParams(params);

        mBinding.recommendGoodsTitle.setText(name);
        GlideUtil.loadImageTopRound(coverImage, mBinding.recommendGoods, 2,
                R.drawable.ui_placeholder_3x4);
        ViewGroup.LayoutParams lp = mBinding.getRoot().getLayoutParams();
        if (null != lp) {
            lp.width = recommendWidth;
            mBinding.getRoot().setLayoutParams(lp);
        }
    }
}
