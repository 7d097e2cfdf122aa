/*
 * Binds a flat list of category entries to rows, showing each name and marking the selected entry
 * with a highlight color and a visible line view.
 */
package com.mirero.jade.ecbase.category.view;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.category.model.CategoryUseBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryUseBean, BaseViewHolder> {

    public CategoryAdapter(List<CategoryUseBean> data) {
        super(R.layout.category_itemview_category, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryUseBean item) {
        TextView tvCategoryName = holder.getView(R.id.category_item_tv);
        View lineView = holder.getView(R.id.iv_category_line);

        tvCategoryName.setText(item.getName());
        // Both branches set both the color and the visibility, because recycled holders keep the
        // previous item's styling.
        if (item.isSelect()) {
            tvCategoryName.setTextColor(tvCategoryName.getResources().getColor(R.color.category_color_c82630));
            lineView.setVisibility(View.VISIBLE);
        } else {
            tvCategoryName.setTextColor(tvCategoryName.getResources().getColor(R.color.category_color_black));
            // INVISIBLE rather than GONE keeps the line's space, so rows do not shift height when
            // selection changes.
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the index of the first entry flagged as selected. It also returns 0 when no entry is
     * selected or the list is empty, so callers cannot tell those cases from a selected first
     * item.
     */
    public int getSelectedPoi() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }
}
