/*
 * Binds advantage entries from the charge bean into rows that show a remote icon beside the
 * entry's title. The icon is loaded through the shared Glide helper from the entry's image value,
 * and the adapter keeps no state of its own.
 */
package com.mirero.jade.seller.publish.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.ShopChargeBean;

public class ShopTechAdapter extends BaseQuickAdapter<ShopChargeBean.AdvantageBean, BaseViewHolder> {

    public ShopTechAdapter() {
        super(R.layout.seller_item_shop_tech);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopChargeBean.AdvantageBean item) {
        ImageView iconIv = (ImageView) helper.getView(R.id.techIconIv);
        TextView nameTv = (TextView) helper.getView(R.id.techNameTv);
        GlideUtil.loadImage(item.getImage(), iconIv);
        nameTv.setText(item.getTitle());
    }
}
