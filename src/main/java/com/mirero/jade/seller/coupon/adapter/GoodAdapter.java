/*
 * Binds ShopGoodBean products into rows of seller_item_coupon_good: a rounded cover image, name,
 * ID, stock, a price line and a checkbox for coupon linkage. No click or check listeners are set
 * here, so the checkbox shows only what the bean holds at each bind.
 */
package com.mirero.jade.seller.coupon.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.coupon.bean.ShopGoodBean;

public class GoodAdapter extends BaseQuickAdapter<ShopGoodBean, BaseViewHolder> implements LoadMoreModule {
    public GoodAdapter() {
        super(R.layout.seller_item_coupon_good);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopGoodBean item) {
        ImageView goodImgIv = holder.findView(R.id.goodImgIv);
        // Loads the cover through GlideUtil into the rounded image view, falling back to the
        // shared placeholder drawable from the ui module.
        GlideUtil.loadImageRound(item.getCover(),
                goodImgIv, "min", 2, com.mirero.jade.ui.R.drawable.ui_placeholder);

        holder.setText(R.id.goodNameTv, item.getProductName());

        TextView idTv = holder.findView(R.id.goodIdTv);
        TextView stockTv = holder.findView(R.id.goodStockTv);
        TextView priceTv = holder.findView(R.id.goodPriceTv);
        // In SpanUtils a colour setter styles the span appended just before it, so the "ID : "
        // label keeps the default colour and only the product ID is tinted; the stock and price
        // lines below work the same way.
        SpanUtils.with(idTv)
                .append("ID : ")
                .append(item.getProductId())
                .setForegroundColor(Color.parseColor("#A6000000"))
                .create();
        SpanUtils.with(stockTv)
                .append("库存 : ")
                .append(item.getStock())
                .setForegroundColor(Color.parseColor("#A6000000"))
                .create();

        String priceTxt;
        // productType 1 picks the first price label; any other value, including 0, picks the
        // second.
        if (item.getProductType() == 1) {
            priceTxt = "一口价:";
        } else {
            priceTxt = "起拍价:";
        }
        SpanUtils.with(priceTv)
                .append(priceTxt)
                .append(" ¥" + item.getPrice())
                .setForegroundColor(Color.parseColor("#C82630"))
                .create();

        CheckBox checkBox = holder.findView(R.id.checkBox);
        // Both branches are set because holders are reused; relateCoupon 0 means unchecked and any
        // non-zero value means checked.
        if (item.getRelateCoupon() == 0) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }
}
