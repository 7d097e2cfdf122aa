/*
 * Placeholder row for view type 11. It inflates the live layout but binds no data, so the row
 * shows only what the layout itself contains.
 */
package com.mirero.jade.home.adapter.home;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.HomeBean;

/**
 * HomeBean.style=11  空样式  类型
 */
public class ElevenNullProvider extends BaseItemProvider<HomeBean> {
    @Override
    public int getLayoutId() {
        return R.layout.home_item_live;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeBean homeBean) {

    }

    @Override
    public int getItemViewType() {

        return 11;
    }


}
