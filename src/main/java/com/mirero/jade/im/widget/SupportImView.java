/*
 * Shows a customer-service entry row. setData fills the name, description and avatar from a
 * ChartEnterBean. update later refreshes the unread badge, the latest message text and its time.
 * The click handler is installed once in init and opens the Unicorn service screen. Both setData
 * and update send the badge through setUnreadCount, which caps the count at 99+ and hides the
 * badge at zero.
 */
package com.mirero.jade.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.core.util.TimeUtils;
import com.mirero.jade.im.bean.ChartEnterBean;
import com.mirero.jade.im.databinding.ImSupportViewBinding;

/**
 * Entry row for customer service. Tapping it opens the Unicorn service screen with a fixed title
 * and source, until a listener set on the row (the server's entry link) takes its place.
 */
public class SupportImView extends FrameLayout {

    private ImSupportViewBinding imSupportViewBinding;
    /**
     * The ConsultSource copies this value in init, but the click lambda reads the field at click
     * time. A later change therefore alters only the screen title passed to openServiceActivity.
     */
    String title = "艺直通";

    public SupportImView(Context context) {
        super(context);
        init(context);
    }

    public SupportImView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SupportImView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        imSupportViewBinding = ImSupportViewBinding.inflate(LayoutInflater.from(context));
        addView(imSupportViewBinding.getRoot());
        // Built once per view, so every click reuses this same source object.
        ConsultSource clientService = new ConsultSource(null,
                title, "custom information string");
        setOnClickListener(v -> {
            Unicorn.openServiceActivity(context, title, clientService);
        });
    }

    public void setData(ChartEnterBean chartEnterBean) {
        if (chartEnterBean == null) {
            return;
        }

        imSupportViewBinding.supportNameTv.setText(chartEnterBean.getTitle());
        imSupportViewBinding.supportDescTv.setText(chartEnterBean.getDescription());
        GlideUtil.loadImage(chartEnterBean.getPic(), imSupportViewBinding.supportProfileIv);
        // setData resets the badge to hidden; only update can show a count.
        setUnreadCount(0);
    }

    public void update(int unreadCount, String content, long time) {
        setUnreadCount(unreadCount);
        imSupportViewBinding.supportDescTv.setText(content);
        // The time text is set only when time is earlier than now. A timestamp equal to now or in
        // the future leaves the previous time text unchanged.
        if (System.currentTimeMillis() - time > 0) {
            String s = TimeUtils.getTime(time);
            imSupportViewBinding.supportTime.setText(s);
        }
    }

    private void setUnreadCount(int unreadCount) {
        // Counts above 99 show 99+, so 150 shows 99+. A count of 0 hides the badge, and negative
        // values are shown as plain numbers.
        if (unreadCount > 99) {
            imSupportViewBinding.unreadCountTv.setText("99+");
        } else {
            imSupportViewBinding.unreadCountTv.setText(String.valueOf(unreadCount));
        }
        imSupportViewBinding.unreadCountTv.setVisibility(unreadCount == 0 ? GONE : VISIBLE);
    }

}
