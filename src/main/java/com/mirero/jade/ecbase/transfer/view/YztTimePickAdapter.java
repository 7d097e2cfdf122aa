package com.mirero.jade.ecbase.transfer.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;

/**
 * Row adapter shared by the year, day, hour and minute columns of the time picker.
 */
public class YztTimePickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mPosition;
    public YztTimePickAdapter() {
        super(R.layout.ui_yzt_time_pick_item);
    }


    /**
     * The stored position is only recorded; convert styles every row the same way and does not
     * read it.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.stairNameTv, s);
        TextView stairNameTv = baseViewHolder.getView(R.id.stairNameTv);
        baseViewHolder.getView(R.id.stairIndicatorView).setVisibility(View.VISIBLE);
        stairNameTv.setTextColor(ContextCompat.getColor(getContext(), com.mirero.jade.ui.R.color.color_c82630));
        stairNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }
}
