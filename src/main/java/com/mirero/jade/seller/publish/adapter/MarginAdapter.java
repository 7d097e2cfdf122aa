/*
 * Binds strings into text rows and sets the selected state on the row whose adapter position
 * equals a stored index, which starts at 0.
 */
package com.mirero.jade.seller.publish.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;

public class MarginAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mPosition = 0;

    public MarginAdapter() {
        super(R.layout.seller_item_margin);
    }

    /**
     * Stores the index only; rows keep their old selected state until the adapter is refreshed.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = (TextView) helper.findView(R.id.textView);
        textView.setText(item);
        if (mPosition == helper.getAdapterPosition()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }
}
