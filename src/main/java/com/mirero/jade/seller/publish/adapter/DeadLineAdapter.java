/*
 * Binds a list of strings into rows, each showing its text and an indicator view. Exactly one row
 * is drawn selected: the one whose position, less any header rows, equals a stored index set from
 * outside.
 */
package com.mirero.jade.seller.publish.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;

/**
 * The row at mPosition is drawn selected; every other row is drawn unselected.
 */
public class DeadLineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Zero-based index among the data rows. It starts at 0, so the first row is selected until
     * setPosition is called.
     */
    private int mPosition;

    public DeadLineAdapter() {
        super(R.layout.seller_item_deadline);
    }

    /**
     * Only stores the index and redraws nothing, so the caller must refresh the adapter for the
     * change to show.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.stairNameTv, item);
        TextView nameTv = (TextView) helper.getView(R.id.stairNameTv);
        View view = helper.getView(R.id.stairIndicatorView);
        // Set on each bind because recycled holders may carry another row's look.
        boolean selected = helper.getLayoutPosition() - getHeaderLayoutCount() == mPosition;
        view.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        nameTv.setTextColor(getContext().getResources().getColor(selected ? com.mirero.jade.ui.R.color.color_c82630 : com.mirero.jade.ui.R.color.color_65_000000));
        nameTv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }
}
