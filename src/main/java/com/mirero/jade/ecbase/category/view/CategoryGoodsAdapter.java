/*
 * Binds the flattened category grid: view type 0 renders a header row showing only the name, and
 * any other type renders a cell with the name and an image loaded from the icon.
 */
package com.mirero.jade.ecbase.category.view;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.ecbase.R;
import com.mirero.jade.ecbase.category.model.CategoryUseBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CategoryGoodsAdapter extends BaseMultiItemQuickAdapter<CategoryUseBean, BaseViewHolder> {
    public CategoryGoodsAdapter(List<CategoryUseBean> data) {
        super(data);
        // View types map to layouts by key; each bean's reported item type picks the layout, so it
        // must be 0 or 1 to match these registrations.
        addItemType(0, R.layout.category_itemview_category_header);
        addItemType(1, R.layout.category_itemview_category_goods);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CategoryUseBean item) {
        // Branches on the holder's view type, not the bean's own fields, so any type other than 0
        // binds as a cell.
        int type = helper.getItemViewType();
        if (type == 0) {
            helper.setText(R.id.category_header_tv, item.getName());
        } else {
            helper.setText(R.id.category_goods_tv, item.getName());
            ImageView view = helper.getView(R.id.category_goods_iv);
            GlideUtil.loadImage(item.getIcon(), view);
        }

    }
}
