/*
 * Fills each grid cell's product image view with a rounded image loaded from one fixed URL. A
 * corner value of 2 is passed to the loader exactly as written.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.ui.GoodsDetailActivity;

public class ShopGoodAdapter extends BaseQuickAdapter<GoodsDetailActivity.ParamsBean, BaseViewHolder> {
    public ShopGoodAdapter(final int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GoodsDetailActivity.ParamsBean item) {
        String url = "https://cdn.shop.example/mall-portal/image/11704521_MTU4NDUyMDE1MjE0OA==_750_750.jpg";
        // The cast is needed because the loader takes an ImageView, while getView returns the view
        // type that the call site infers.
        GlideUtil.loadImageRound(url, (ImageView) holder.getView(R.id.goodImageView), 2);
    }
}
