package com.mirero.jade.im.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.im.ImConfig;
import com.mirero.jade.im.bean.MessageBean;
import com.mirero.jade.im.widget.PlatformMsgView;

/**
 * Only platform messages get a real view; any other item type falls back to an empty View and is
 * never bound.
 */
public class MessageAdapter extends BaseMultiItemQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter() {
        // Registers layout id 1 for the platform type; the id is unused because
        // onCreateDefViewHolder builds the view in code.
        addItemType(ImConfig.ADAPTER_TYPE_PLATFORM, 1);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    private BaseViewHolder createItemView(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(new View(getContext()));

        // Unknown view types keep the blank View holder created above.
        if (viewType == ImConfig.ADAPTER_TYPE_PLATFORM) {
            viewHolder = new BaseViewHolder(new PlatformMsgView(getContext()));
        }
        return viewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        if (helper.getItemViewType() == ImConfig.ADAPTER_TYPE_PLATFORM) {
            // The cast holds because createItemView made a PlatformMsgView for this type.
            PlatformMsgView pmv = (PlatformMsgView) helper.itemView;
            pmv.setData(item.getPushMsg());
        }
    }
}
