/*
 * Binds category beans into rows of a label and a checkbox, copying the checked state from the
 * bean on each bind. Nothing shown here writes checkbox changes back to the bean.
 */
package com.mirero.jade.seller.publish.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.ClassStairBean;

public class ShopClassAdapter extends BaseQuickAdapter<ClassStairBean, BaseViewHolder> {

    public ShopClassAdapter() {
        super(R.layout.seller_item_shop_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStairBean item) {
        helper.setText(R.id.stairNameTv, item.getLabel());
        CheckBox checkBox = (CheckBox) helper.getView(R.id.stairCb);
        checkBox.setChecked(item.isCheck());
    }
}
