/*
 * Shows each SKU as a read-only grid cell, with its name and stock on one line and its formatted
 * price on another.
 */
package com.mirero.jade.seller.publish.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.ui.utils.FormatUtils;

public class SpecGridAdapter extends BaseQuickAdapter<GoodSkuBean, BaseViewHolder> {

    public SpecGridAdapter() {
        super(R.layout.seller_item_spec_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuBean item) {
        TextView nameStockTv = (TextView) helper.getView(R.id.nameStockTv);
        TextView priceTv = (TextView) helper.getView(R.id.priceTv);
        // For name A and stock 5 the first line reads A ( 5件 ). The price line is the FormatUtils
        // result with a ¥ prefix.
        nameStockTv.setText(item.getName() + " ( " + item.getStock() + "件 )");
        priceTv.setText("¥ " + FormatUtils.getStringToDoubleString(item.getPrice()));

    }
}
