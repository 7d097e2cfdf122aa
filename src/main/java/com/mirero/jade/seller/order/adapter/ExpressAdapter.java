/*
 * Binds each courier company entry to a row showing its name and an image loaded from its icon,
 * and shows a check mark only on the row whose layout position equals the value last passed to
 * setPosition.
 */
package com.mirero.jade.seller.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.order.bean.ExpressBean;

public class ExpressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {
    /**
     * Starts at -1, which matches no row, so no check mark shows until a selection is set.
     */
    private int mPosition = -1;

    public ExpressAdapter() {
        super(R.layout.seller_item_express);
    }

    public void setPosition(int position){
        this.mPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressBean item) {
        helper.setText(R.id.expressNameTv, item.getName());
        ImageView expressIconIv = helper.getView(R.id.expressIconIv);
        GlideUtil.loadImage(item.getIcon(), expressIconIv);
        ImageView expressCheckIv = helper.getView(R.id.expressCheckIv);
        // The comparison happens only at bind time, so rows must be rebound after setPosition for
        // the mark to move.
        if(mPosition == helper.getLayoutPosition()){
            expressCheckIv.setVisibility(View.VISIBLE);
        }else{
            expressCheckIv.setVisibility(View.GONE);
        }
    }
}
