/*
 * Binds each fixed-price product into one row of seller_fixed_product_item: supplier block, stock,
 * name, price or alternate price text, cover image, type tag and action buttons. The status is
 * fixed when the adapter is built, so every row in one adapter shows the same action buttons.
 * Implementing LoadMoreModule gives the adapter the load-more module that
 * FixedProductManagerListFragment uses to request further pages.
 */
package com.mirero.jade.seller.productmanager.view;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductBean;
import com.mirero.jade.seller.productmanager.model.FixedPriceProductStatusEnum;
import com.mirero.jade.ui.widget.RoundImageView;

public class FixedProductManagerAdapter extends BaseQuickAdapter<FixedPriceProductBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Status value compared against FixedPriceProductStatusEnum constants in convert; one adapter
     * serves a single status tab.
     */
    private int mProductStatus;

    public FixedProductManagerAdapter(int productStatus) {
        super(R.layout.seller_fixed_product_item);
        this.mProductStatus = productStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, FixedPriceProductBean item) {
        RoundImageView productCover = helper.findView(R.id.productCover);

        TextView btnOffline = helper.findView(R.id.btnOffline);
        TextView btnOnline = helper.findView(R.id.btnOnline);
        TextView btnDelete = helper.findView(R.id.btnDelete);
        // Rows are recycled, so each branch sets visibility explicitly; an empty or null supplier
        // name hides the whole supplier group, otherwise its name, suggested price and supply
        // price are filled in.
        if (StringUtils.isEmpty(item.getSupplyName())) {
            helper.findView(R.id.groupView).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.groupView).setVisibility(View.VISIBLE);
            helper.setText(R.id.supplyTv, item.getSupplyName())
                    .setText(R.id.suggestPriceTv, "建议价：" + item.getSuggestPrice())
                    .setText(R.id.supplyPriceTv, "供货价：" + item.getSupplyPrice());
        }

        helper.setText(R.id.productStock, "库存:" + item.getStock())
                .setText(R.id.productName, item.getProductName());

        // Sales type 3 replaces the price with fixed text and hides the fixed-price label; any
        // other sales type shows the price after a yuan sign.
        if (3 == item.getSalesType()) {
            helper.setText(R.id.tvFixedPrice, "可询价");
            helper.findView(R.id.tvFixedLabel).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tvFixedPrice, "¥" + item.getPrice());
            helper.findView(R.id.tvFixedLabel).setVisibility(View.VISIBLE);
        }
        GlideUtil.loadImage(item.getCover(), productCover, R.drawable.ui_placeholder_3x4);

        // Online lists show only the offline button; offline lists show online and delete,
        // matching the child click ids handled in the list fragment.
        if (mProductStatus == FixedPriceProductStatusEnum.Online.status) {
            btnOffline.setVisibility(View.VISIBLE);
            btnOnline.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        } else if (mProductStatus == FixedPriceProductStatusEnum.Offline.status) {
            btnOffline.setVisibility(View.GONE);
            btnOnline.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
        }
        TextView productTagTv = helper.findView(R.id.productTagTv);
        // Product types 4 and 5 each get their own tag text and background; any other type hides
        // the tag so a recycled row does not keep a stale one.
        if (item.getProductType() == 4) {
            productTagTv.setText("大师商品");
            productTagTv.setVisibility(View.VISIBLE);
            productTagTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_da9000_corner_2);
        } else if (item.getProductType() == 5) {
            productTagTv.setText("众筹商品");
            productTagTv.setVisibility(View.VISIBLE);
            productTagTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        } else {
            productTagTv.setVisibility(View.GONE);
        }
    }
}
