/*
 * Shows a mixed list of section headers and goods cells from CategoryUseBean items.
 * BaseMultiItemQuickAdapter picks each item's layout from its item type, and convert fills either
 * a header title or a goods name with an image loaded through GlideUtil.
 */
package com.mirero.jade.category.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.category.R;
import com.mirero.jade.category.entity.CategoryUseBean;
import com.mirero.jade.core.util.GlideUtil;

import java.util.List;

public class CategoryGoodsAdapter extends BaseMultiItemQuickAdapter<CategoryUseBean, BaseViewHolder> {

    public static final int ITEM_VIEW_TYPE_HEADER = 0;
    public static final int ITEM_VIEW_TYPE_GOODS = 1;

    /**
     * Each item's type must be one of these two registered ids, because the adapter picks the
     * layout from that value.
     */
    public CategoryGoodsAdapter(List<CategoryUseBean> datas) {
        super(datas);
        addItemType(ITEM_VIEW_TYPE_HEADER, R.layout.category_itemview_category_header);
        addItemType(ITEM_VIEW_TYPE_GOODS, R.layout.category_itemview_category_goods);
    }


    @Override
    protected void convert(BaseViewHolder helper, CategoryUseBean item) {
        switch (helper.getItemViewType()) {
            case ITEM_VIEW_TYPE_HEADER:
                helper.setText(R.id.category_header_tv, item.getName());
                break;
            // Every type other than the header is bound as a goods cell, so this branch expects
            // the goods layout's text and image views.
            default:
                helper.setText(R.id.category_goods_tv, item.getName());
                ImageView imageView = helper.getView(R.id.category_goods_iv);
                GlideUtil.loadImage(item.getIcon(), imageView);
                break;
        }
    }
}
