/*
 * Renders each location entry's name in a list row and marks at most one row as selected. A row
 * whose adapter position equals the stored position shows its icon and red text. Every other row
 * hides the icon and uses the dimmer color.
 */
package com.mirero.jade.ui.widget.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ui.R;

public class LocationAdapter extends BaseQuickAdapter<LocationBean.LocationItemBean, BaseViewHolder> {

    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Adapter position of the highlighted row. The value -1 matches no row, so every row is drawn
     * unselected. Changing it does not redraw the list by itself.
     */
    private int mPosition = -1;

    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationBean.LocationItemBean item) {
        TextView tvLocation = helper.findView(R.id.locationTv);
        ImageView ivLocation = helper.findView(R.id.locationIv);
        tvLocation.setText(item.getName());
        if (helper.getAdapterPosition() == mPosition) {
            ivLocation.setVisibility(View.VISIBLE);
            tvLocation.setTextColor(getContext().getResources().getColor(R.color.color_c82630));
        } else {
            ivLocation.setVisibility(View.GONE);
            tvLocation.setTextColor(getContext().getResources().getColor(R.color.color_65_000000));
        }
    }
}
