/*
 * Binds category beans into rows of a label and an indicator. The selected look comes from each
 * bean's own check flag rather than from a stored position, so several rows look selected if
 * several beans are flagged.
 */
package com.mirero.jade.seller.publish.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.ClassStairBean;

public class GoodClassAdapter extends BaseQuickAdapter<ClassStairBean, BaseViewHolder> {

    public GoodClassAdapter() {
        super(R.layout.seller_item_good_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStairBean item) {
        helper.setText(R.id.stairNameTv, item.getLabel());
        TextView nameTv = (TextView) helper.getView(R.id.stairNameTv);
        View view = helper.getView(R.id.stairIndicatorView);
        // Both branches set visibility, colour and typeface, so a recycled holder never keeps the
        // styling of the row it showed before.
        if (item.isCheck()) {
            view.setVisibility(View.VISIBLE);
            nameTv.setTextColor(getContext().getResources().getColor(com.mirero.jade.ui.R.color.color_c82630));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setVisibility(View.INVISIBLE);
            nameTv.setTextColor(getContext().getResources().getColor(com.mirero.jade.ui.R.color.color_65_000000));
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
