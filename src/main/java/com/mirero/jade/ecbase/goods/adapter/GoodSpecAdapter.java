/*
 * Shows one SKU name per chip, greyed with an out-of-stock background when stock is 0, and
 * otherwise restored to the default colours and marked selected when its row matches mPosition.
 */
package com.mirero.jade.ecbase.goods.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean;

public class GoodSpecAdapter extends BaseQuickAdapter<GoodDetailBean.SkuListBean, BaseViewHolder> {
    /**
     * Index of the selected SKU; because it starts at 0, the first row shows as selected until
     * setPosition is called. setPosition does not refresh any rows, so a new selection appears
     * only once the rows are bound again.
     */
    private int mPosition = 0;
    private ColorStateList mDefaultTextColors;

    public GoodSpecAdapter(int layoutId) {
        super(layoutId);
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodDetailBean.SkuListBean skuListBean) {
        TextView textView = baseViewHolder.getView(R.id.textView);
        // Captured once from the first bound view, before any colour override, so that in-stock
        // rows can restore the layout's original colour list after a recycled view was greyed.
        if (mDefaultTextColors == null) {
            mDefaultTextColors = textView.getTextColors();
        }
        textView.setText(skuListBean.getName());
        int backgroundResId;
        // Only a stock of exactly 0 takes this branch, and the branch leaves the selected state
        // unchanged.
        if (skuListBean.getStock() == 0) {
            //无库存样式
            backgroundResId = R.drawable.goods_spec_out;
            textView.setTextColor(Color.parseColor("#FFBFBFBF"));
        } else {
            textView.setTextColor(mDefaultTextColors);
            if (mPosition == baseViewHolder.getAdapterPosition()) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            backgroundResId = R.drawable.goods_selector_spec;
        }
        textView.setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
    }
}
