/*
 * Binds one bid-history row: avatar, level badge, nickname, bid time to the second and price, then
 * a status icon and price colour chosen from the bid status. Implementing LoadMoreModule gives the
 * adapter BaseQuickAdapter's load-more support, so a paged list can keep appending rows.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.bean.ProductBidBean;
import com.mirero.jade.ui.utils.UserLevUtils;
import com.mirero.jade.ui.widget.RoundImageView;

public class ProductBidAdapter extends BaseQuickAdapter<ProductBidBean, BaseViewHolder> implements LoadMoreModule {
    public ProductBidAdapter() {
        super(R.layout.product_item_bid);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBidBean productBidBean) {
        RoundImageView headImgIv = (RoundImageView) baseViewHolder.findView(R.id.headImgIv);
        GlideUtil.loadImage(productBidBean.getHeadImgUrl(), headImgIv, "min", com.mirero.jade.core.R.drawable.core_user_head);
        ImageView userLevIv = baseViewHolder.findView(R.id.userLevIv);
        UserLevUtils.userLevShow(userLevIv, productBidBean.getLevel());
        // The pattern keeps seconds, so two bids placed in the same minute still show different
        // times.
        String time = TimeUtils.millis2String(productBidBean.getAuctionTime(), "yyyy.MM.dd HH:mm:ss");

        TextView priceTv = (TextView) baseViewHolder.getView(R.id.auctionPriceTv);
        baseViewHolder.setText(R.id.nickNameTv, productBidBean.getNickname())
                      .setText(R.id.suctionTimeTv, time);
        // The price text is the "¥" sign concatenated with the string form of getAuctionPrice.
        priceTv.setText("¥" + productBidBean.getAuctionPrice());

        ImageView statusIv = (ImageView) baseViewHolder.findView(R.id.bidStatusIv);
        // Status 0 takes the first icon and its own price colour; status 1 and every other value
        // use the same price colour but different icons.
        int status = productBidBean.getStatus();
        if (status == 0) {
            //已出局
            statusIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.product_pid_out));
            priceTv.setTextColor(getContext().getResources().getColor(com.mirero.jade.ui.R.color.color_45_000000));
        } else if (status == 1) {
            //领先
            statusIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.product_pid_leading));
            priceTv.setTextColor(getContext().getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
        } else {
            //已拍下
            statusIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.product_pid_pat));
            priceTv.setTextColor(getContext().getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
        }
        // The spec view is made visible on every bind, so each row shows it.
        View specView = baseViewHolder.findView(R.id.specView);
        specView.setVisibility(View.VISIBLE);
    }

}
