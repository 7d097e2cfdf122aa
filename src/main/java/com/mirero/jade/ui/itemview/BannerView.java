/*
 * Wraps a banner carousel built from UiBannerBinding. Construction sets the circle indicator style
 * and a GlideImageLoader. setData turns a list of BannerBean into their URL strings and starts the
 * banner with the indicator on the right. setData relies on the binding created during
 * construction.
 */
package com.mirero.jade.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.core.bean.BannerBean;
import com.mirero.jade.ui.banner.Banner;
import com.mirero.jade.ui.databinding.UiBannerBinding;
import com.mirero.jade.ui.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends FrameLayout {

    private UiBannerBinding mBannerBinding;

    public BannerView(@NonNull Context context) {
        super(context);
        initBanner(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBanner(context);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner(context);
    }

    /**
     * All three constructors come here. The binding is inflated without a parent and then added as
     * this FrameLayout's child, so the root takes FrameLayout's default layout params from
     * addView.
     */
    private void initBanner(Context context) {
        mBannerBinding = UiBannerBinding.inflate(LayoutInflater.from(context));
        mBannerBinding.homeBanner.setBannerStyle(Banner.CIRCLE_INDICATOR);
        addView(mBannerBinding.getRoot());
        mBannerBinding.homeBanner.setImageLoader(new GlideImageLoader());
    }

    /**
     * Only getUrl is read from each bean, in list order. An empty list still goes through
     * setImages and start.
     */
    public void setData(List<BannerBean> bannerBeans) {
        List<String> bannerData = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeans) {
            bannerData.add(bannerBean.getUrl());
        }
        mBannerBinding.homeBanner.setImages(bannerData).setIndicatorGravity(Banner.INDICATOR_RIGHT).start();
    }
}
