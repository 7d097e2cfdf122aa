/*
 * Grid adapter for the tab editor's tag cells. Each cell shows the tag name and an add or delete
 * icon chosen by the constructor flag. The edit flag, set by editTag and read by getTag, decides
 * whether icons show and whether fixed tabs (tag id -1) are greyed out. Changing the flag does not
 * redraw anything, so callers follow it with notifyDataSetChanged.
 */
package com.mirero.jade.home.ui.discover.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.home.R;
import com.mirero.jade.home.bean.DiscoverTagBean;

public class TagAdapter extends BaseQuickAdapter<DiscoverTagBean, BaseViewHolder> {
    private boolean isEdit;
    /**
     * True for the bottom list, whose cells show the add icon; when false, cells show the delete
     * icon.
     */
    private boolean mTagIsAdd;

    public TagAdapter(boolean tagIsAdd) {
        super(R.layout.home_discover_item_edit);
        mTagIsAdd = tagIsAdd;
    }

    public void editTag(boolean tatEdit) {
        isEdit = tatEdit;
    }

    public boolean getTag() {
        return isEdit;
    }

    /**
     * Every branch sets the icon visibility, background and text colour, because a recycled holder
     * keeps the previous cell's state.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiscoverTagBean discoverTagBean) {
        TextView tv = baseViewHolder.findView(R.id.tagTextView);
        tv.setText(discoverTagBean.getTagName());
        int resource = mTagIsAdd ? R.drawable.home_discover_tag_add : R.drawable.home_discover_tag_delete;
        Drawable drawable = ContextCompat.getDrawable(getContext(), resource);
        baseViewHolder.findView(R.id.tagIconIv).setBackground(drawable);

        View dragView = baseViewHolder.findView(R.id.dragView);
        if (isEdit) {
            // Tag id -1 marks the two fixed tabs that TabEditFragment inserts; they get no icon
            // and a grey background and text.
            if (discoverTagBean.getTagId() == -1) {
                baseViewHolder.findView(R.id.tagIconIv).setVisibility(View.GONE);
                //变灰不可删除不可拖动
                dragView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.home_discover_tag));
                tv.setTextColor(Color.parseColor("#8c8c8c"));
            } else {
                baseViewHolder.findView(R.id.tagIconIv).setVisibility(View.VISIBLE);
                dragView.setBackground(ContextCompat.getDrawable(getContext(), com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_4));
                tv.setTextColor(Color.parseColor("#262626"));
            }

        } else {
            // Outside edit mode no cell shows an icon, whether it is fixed or not.
            dragView.setBackground(ContextCompat.getDrawable(getContext(), com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_4));
            baseViewHolder.findView(R.id.tagIconIv).setVisibility(View.GONE);
            tv.setTextColor(Color.parseColor("#262626"));
        }
    }
}
