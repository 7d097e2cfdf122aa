/*
 * Renders recommended products as square image tiles with a name and a price, with paged loading
 * through the library's load-more module. Each item's data is read from either its auction or its
 * fixed-price sub-object, chosen by its type code. An extra price view is shown only for the
 * auction case. The tile side is a width computed once when the adapter is created.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.bean.RecommendBean;

public class RecommendAdapter
        extends BaseQuickAdapter<RecommendBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Half of the screen width after taking off 29dp. On a 1080px screen at 3x density this gives
     * (1080 - 87) / 2 = 496px.
     */
    private int mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(29)) / 2;

    public RecommendAdapter() {
        super(R.layout.product_item_shop);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RecommendBean item) {
        // Empty defaults keep the text and image calls working when the matching sub-object is
        // null. If the type is neither 1 nor 2, the auction view keeps whatever visibility the
        // recycled holder last had.
        String image = "";
        String name = "";
        String price = "";

        if (item.getType() == 2) {
            RecommendBean.AuctionProductBean bean = item.getAuctionProduct();
            if (bean != null) {
                image = bean.getCoverImage();
                name = bean.getName();
                price = "¥" + bean.getPrice();
            }

            holder.getView(R.id.auctionPriceView).setVisibility(View.VISIBLE);
        } else if(item.getType() == 1) {
            RecommendBean.FixedProductBean bean = item.getFixedProduct();
            if (bean != null) {
                image = bean.getCoverImage();
                name = bean.getName();
                price = "¥" + bean.getPrice();
            }

            holder.getView(R.id.auctionPriceView).setVisibility(View.GONE);
        }

        // Width and height are both forced to mWidth, so the cover is square whatever size the
        // layout declares.
        ImageView imageView = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = mWidth;
        layoutParams.width = mWidth;
        imageView.setLayoutParams(layoutParams);

        GlideUtil.loadImageTopRound(image, imageView, SizeUtils.dp2px(2),
                R.drawable.ui_placeholder_3x4);

        holder.setText(R.id.productNameTv, name)
                .setText(R.id.productPriceTv, price);
    }
}
