/*
 * Binds each parameter's name and description into a grid cell, and shows or hides a right-hand
 * spacer view depending on whether the cell's adapter position is odd or even.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.ui.GoodsDetailActivity;

public class ParamsGridAdapter extends BaseQuickAdapter<GoodsDetailActivity.ParamsBean, BaseViewHolder> {
    public ParamsGridAdapter(final int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GoodsDetailActivity.ParamsBean item) {
        holder.setText(R.id.paramsNameTv, item.getName())
                .setText(R.id.paramsDescTv, item.getDesc());

        View rightViewSpace = holder.getView(R.id.rightViewSpace);
        // Odd positions hide the spacer and even positions show it; for example position 3 gives 3
        // % 2 == 1, so GONE. A detached holder reports -1, and -1 % 2 is -1 in Java, so it takes
        // the VISIBLE branch.
        if (holder.getAdapterPosition() % 2 == 1) {
            rightViewSpace.setVisibility(View.GONE);
        } else {
            rightViewSpace.setVisibility(View.VISIBLE);
        }
    }
}
