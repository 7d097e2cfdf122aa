/*
 * Binds draft product rows: cover, name and last edit time, plus delete and edit buttons that
 * forward the bound item to a DraftBtnClickListener registered through setDraftBtnClickListener.
 * Clicks are ignored while no listener is set.
 */
package com.mirero.jade.seller.productmanager.view;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.productmanager.model.DraftProductBean;
import com.mirero.jade.ui.widget.RoundImageView;

import java.util.Date;

public class DraftListAdapter extends BaseQuickAdapter<DraftProductBean, BaseViewHolder> {

    private DraftBtnClickListener draftBtnClickListener;

    public DraftListAdapter() {
        super(R.layout.seller_draft_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftProductBean item) {

        RoundImageView productCover = helper.findView(R.id.productCover);
        TextView productName = helper.findView(R.id.productName);

        TextView tvTime = helper.findView(R.id.tvTime);

        TextView btnDelete = helper.findView(R.id.btnDelete);
        TextView btnEdit = helper.findView(R.id.btnEdit);

        GlideUtil.loadImage(item.getCover(), productCover, R.drawable.ui_placeholder_3x4);
        productName.setText(item.getProductName());
        // getLastEditTime is read as epoch milliseconds and formatted with the year.month.day
        // hour:minute:second pattern.
        tvTime.setText(TimeUtils.date2String(new Date(item.getLastEditTime()), "yyyy.MM.dd HH:mm:ss"));

        // Listeners are replaced on every bind, so a recycled row's buttons report the item bound
        // last; the listener field itself is read only when a button is clicked.
        btnDelete.setOnClickListener(v -> {
            if (draftBtnClickListener != null) {
                draftBtnClickListener.onDeleteClick(item);
            }

        });

        btnEdit.setOnClickListener(v -> {
            if (draftBtnClickListener != null) {
                draftBtnClickListener.onEditClick(item);
            }
        });

    }

    public void setDraftBtnClickListener(DraftBtnClickListener draftBtnClickListener) {
        this.draftBtnClickListener = draftBtnClickListener;
    }

    public interface DraftBtnClickListener {
        void onDeleteClick(DraftProductBean draftProductBean);

        void onEditClick(DraftProductBean draftProductBean);
    }
}
