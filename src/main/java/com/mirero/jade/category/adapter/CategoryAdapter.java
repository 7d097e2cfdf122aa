/*
 * Binds the category side-list rows. Each row shows a CategoryUseBean name, and a selected row
 * gets the highlight colour and a visible marker line. Selection is read only from each bean's
 * flag, so callers must update the flags and refresh the adapter to move the highlight.
 */
package com.mirero.jade.category.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.category.R;
import com.mirero.jade.category.entity.CategoryUseBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryUseBean, BaseViewHolder> {

    public CategoryAdapter(List<CategoryUseBean> datas) {
        super(R.layout.category_itemview_category, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryUseBean item) {
        TextView textView = helper.getView(R.id.category_item_tv);
        View lineView = helper.getView(R.id.iv_category_line);

        textView.setText(item.getName());
        // INVISIBLE rather than GONE keeps the line's space in the layout, so rows stay the same
        // height whether or not they are selected.
        if (item.isSelect()) {
            textView.setTextColor(textView.getResources().getColor(R.color.category_color_c82630));
            lineView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(textView.getResources().getColor(R.color.category_color_black));
            lineView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the index of the first selected bean. If nothing is selected, or the list is empty,
     * it returns 0, so that result cannot be told apart from a selected first row.
     */
    public int getSelectedPoi() {
        for (int i = 0; i < getData().size(); i++) {
            CategoryUseBean bean = getData().get(i);
            if (bean.isSelect()) {
                return i;
            }
        }
        return 0;
    }
}
