/*
 * Card for one new-user product: a top-rounded product picture and two price labels, one for the
 * after-coupon price and one for the original price. The layout is inflated once at construction,
 * and setData can be called again to bind another product.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.FreshManProduct;
import com.mirero.jade.home.databinding.HomeMineFreshManGoodsBinding;

public class FreshManGoodsView extends FrameLayout {
    private HomeMineFreshManGoodsBinding mBinding;

    public FreshManGoodsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FreshManGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FreshManGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the binding without a parent and attaches its root as this frame's child, so
     * setData can reach the views.
     */
    private void init(Context context) {
        mBinding = HomeMineFreshManGoodsBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot());
    }

    public void setData(FreshManProduct data) {
        String disCountPrice = data.getDiscountPrice();
        String price = data.getPrice();
        String productName = data.getProductName();
        String productNo = data.getProductNo();
        String productPic = data.getProductPic();
        String url = data.getUrl();

        GlideUtil.loadImageTopRound(productPic, mBinding.freshManGoodsIv, 2, R.drawable.ui_placeholder);
        // Prices are joined as given: a discount price of 59 reads 券后:¥59, and a null one reads
        // 券后:¥null.
        mBinding.afterTicketTv.setText("券后:¥" + disCountPrice);
        mBinding.descPriceTv.setText("原价:¥" + price);
    }
}
