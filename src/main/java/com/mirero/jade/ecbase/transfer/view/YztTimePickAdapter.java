/*
 * Renders one selectable text row per string for the time picker's columns. The selected row is
 * shown bold, with its indicator view visible and its text tinted red, and every other row gets
 * its original text colors back.
 */
package com.mirero.jade.ecbase.transfer.view;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;

public class YztTimePickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mPosition;
    public YztTimePickAdapter() {
        super(R.layout.ui_yzt_time_pick_item);
    }


    /**
     * The stored position marks the selected row; convert highlights only that row.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.stairNameTv, s);
        TextView stairNameTv = baseViewHolder.getView(R.id.stairNameTv);
        // The layout's original color list is saved once per view as a tag, so a recycled row that
        // was tinted red while selected can be restored later.
        if (stairNameTv.getTag(R.id.stairNameTv) == null) {
            stairNameTv.setTag(R.id.stairNameTv, stairNameTv.getTextColors());
        }
        // Header rows are subtracted so that mPosition is a data index, and -1 matches no row.
        // setPosition alone redraws nothing, so callers follow it with notifyDataSetChanged or new
        // data.
        boolean selected = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount() == mPosition;
        baseViewHolder.getView(R.id.stairIndicatorView).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected) {
            stairNameTv.setTextColor(ContextCompat.getColor(getContext(), com.mirero.jade.ui.R.color.color_c82630));
        } else {
            stairNameTv.setTextColor((ColorStateList) stairNameTv.getTag(R.id.stairNameTv));
        }
        stairNameTv.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));

    }
}
