/*
 * Binds each share option to a list row, showing its description as text with its drawable above
 * it.
 */
package com.mirero.jade.ui.widget.share;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.ui.R;

public class ShareTypeAdapter extends BaseQuickAdapter<ShareTypeBean , BaseViewHolder> {
    public ShareTypeAdapter() {
        super(R.layout.ui_share_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareTypeBean item) {
        TextView tv = holder.findView(R.id.shareTextView);
        tv.setText(item.getDesc());
        Drawable drawable = item.getDrawable();
        // setCompoundDrawables draws with the drawable's existing bounds, so they are sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }
}
