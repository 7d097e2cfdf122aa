/*
 * Shows a product card for either a normal or an auction product; both paths go through
 * setCommonUi. init adds the inflated layout at half the screen width minus 30dp. setCommonUi
 * scales the cover height by the product's height-to-width ratio and sets the title, price text,
 * cover and tags. Each setter sets the auction group's visibility for its own bean, so a reused
 * view never keeps the previous bean's state.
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
import com.mirero.jade.core.bean.ProductAuctionBean;
import com.mirero.jade.core.bean.ProductNormalBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiRecommendNormalGoodsBinding;
import com.mirero.jade.ui.utils.TagUtils;

import java.util.List;

public class RecommendGoods extends FrameLayout {

    private UiRecommendNormalGoodsBinding mBinding;

    public RecommendGoods(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecommendGoods(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendGoods(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        mBinding = UiRecommendNormalGoodsBinding.inflate(LayoutInflater.from(context));
        int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        addView(mBinding.getRoot(), new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    public void setNormalData(ProductNormalBean bean) {
        // The auction group is hidden for normal data; setAuctionData shows it again.
        mBinding.recommendGoodsAuctionGroup.setVisibility(GONE);

        // Normal products pass their real sales type, which decides between the price-on-request
        // text and the formatted price.
        setCommonUi(bean.getWidth(), bean.getHeight(), bean.getName(), bean.getPrice(), bean.getCoverImage(),bean.getSalesType(), bean.getTagNames());
    }

    private void setCommonUi(int width, int height, String name, String price, String coverImage, int sales,List<String> tagNames) {
        int recommendWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 2;
        ViewGroup.LayoutParams params = mBinding.recommendGoods.getLayoutParams();
        // For example, a 495px column and a 400x500 image give 495 * (500 / 400) = 618px.
        params.height = (int) (recommendWidth * ((float) height / width));
        params.width = recommendWidth;
        mBinding.recommendGoods.setLayoutParams(params);

        mBinding.recommendGoodsTitle.setText(name);
        // sales type 3: price on request
        if (3 == sales) {
            mBinding.recommendGoodsPrice.setText("可询价");
        } else {
            // Any other sales type formats the price string through the ui_price resource.
            mBinding.recommendGoodsPrice.setText(getContext().getString(R.string.ui_price, price));
        }
        GlideUtil.loadImageTopRound(coverImage, mBinding.recommendGoods, 2, R.drawable.ui_placeholder_3x4);
        ViewGroup.LayoutParams lp = mBinding.getRoot().getLayoutParams();
        if (null != lp) {
            lp.width = recommendWidth;
            mBinding.getRoot().setLayoutParams(lp);
        }
        // Tags are passed to tagRecycler through TagUtils on every bind, for both product kinds.
        TagUtils.setTags(mBinding.tagRecycler, tagNames);
    }

    public void setAuctionData(ProductAuctionBean bean) {
        mBinding.recommendGoodsAuctionGroup.setVisibility(VISIBLE);
        // Auction products pass sales type 0, so they always get the formatted price and never the
        // price-on-request text.
        setCommonUi(bean.getWidth(),bean.getHeight(),bean.getName(), bean.getPrice(), bean.getCoverImage(), 0, bean.getTagNames());
    }
}
