/*
 * Shows a live-room list that mixes four kinds of rows (section headers, current live rooms,
 * upcoming-live notices and replays) from one list of plain objects, and picks each row's layout
 * from the runtime class of its item. setDataList replaces the rows and addDataList appends more.
 * setLiveNotices and setIsLiving only store side state, which binding reads to pick cover corners
 * and notice backgrounds. Neither of those two refreshes the list, so they must be called before
 * the rows are set or bound. Binding also wires taps that open a live room or play a replay video.
 */
package com.mirero.jade.live.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.core.util.GlideUtil;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.LiveNotice;
import com.mirero.jade.live.bean.LiveReply;
import com.mirero.jade.live.bean.SectionBean;
import com.mirero.jade.service.router.RouterUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyLiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; all three places must stay in step.
     */
    private static final int ITEM_TYPE_SECTION = 1;
    private static final int ITEM_TYPE_LIVING = 2;
    private static final int ITEM_TYPE_LIVE_NOTICE = 3;
    private static final int ITEM_TYPE_LIVE_REPLY = 4;

    /**
     * Holds every row in display order; an item of any class other than the four bean types is
     * treated as a section row by getItemViewType.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Kept apart from the rows and used only for styling: its size and each notice's indexOf
     * position decide notice backgrounds, and whether it is empty decides how live covers are
     * rounded.
     */
    private List<LiveNotice> mLiveNotices = new ArrayList<>();
    private boolean isLiving;

    public MyLiveRoomAdapter() {
    }

    /**
     * Keeps the passed list itself rather than a copy, so later addDataList calls append into the
     * caller's list; null becomes an empty list.
     */
    public void setDataList(List<Object> dataList) {
        if (dataList != null) {
            this.mDataList = dataList;
        } else {
            this.mDataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows (the replays of the room) after the ones already shown.
     */
    public void addDataList(List<?> dataList) {
        // start is read before addAll so the inserted range begins at the old size, e.g. 5 rows
        // plus 3 new ones gives notifyItemRangeInserted(5, 3).
        int start = mDataList.size();
        mDataList.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void setLiveNotices(List<LiveNotice> liveNotices) {
        if (liveNotices != null) {
            this.mLiveNotices = liveNotices;
        } else {
            this.mLiveNotices = new ArrayList<>();
        }
    }

    public void setIsLiving(boolean isLiving) {
        this.isLiving = isLiving;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown view type falls back to the section layout, matching the default in
        // getItemViewType.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_SECTION:
                View sectionView = inflater.inflate(R.layout.live_item_section, parent, false);
                return new SectionViewHolder(sectionView);
            case ITEM_TYPE_LIVING:
                View livingView = inflater.inflate(R.layout.live_item_living, parent, false);
                return new LivingViewHolder(livingView);
            case ITEM_TYPE_LIVE_NOTICE:
                View liveNoticeView = inflater.inflate(R.layout.live_item_live_notice, parent, false);
                return new LiveNoticeViewHolder(liveNoticeView);
            case ITEM_TYPE_LIVE_REPLY:
                View LiveReplyView = inflater.inflate(R.layout.live_item_replay, parent, false);
                return new LiveReplyViewHolder(LiveReplyView);
            default:
                View view = inflater.inflate(R.layout.live_item_section, parent, false);
                return new SectionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type came from getItemViewType for this same item, and that is what
        // makes each cast below match the item's class.
        Object item = mDataList.get(position);
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_SECTION:
                bindSectionViewHolder((SectionViewHolder) holder, (SectionBean) item);
                break;
            case ITEM_TYPE_LIVING:
                bindLivingViewHolder((LivingViewHolder) holder, (LiveBean) item);
                break;
            case ITEM_TYPE_LIVE_NOTICE:
                bindLiveNoticeViewHolder((LiveNoticeViewHolder) holder, (LiveNotice) item);
                break;
            case ITEM_TYPE_LIVE_REPLY:
                bindLiveReplyViewHolder((LiveReplyViewHolder) holder, (LiveReply) item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mDataList.get(position);
        if (item instanceof SectionBean)
            return ITEM_TYPE_SECTION;
        if (item instanceof LiveBean)
            return ITEM_TYPE_LIVING;
        if (item instanceof LiveNotice)
            return ITEM_TYPE_LIVE_NOTICE;
        if (item instanceof LiveReply)
            return ITEM_TYPE_LIVE_REPLY;

        return ITEM_TYPE_SECTION;
    }

    private void bindSectionViewHolder(SectionViewHolder holder, SectionBean bean) {
        holder.sectionText.setText(bean.getText());
    }

    private void bindLivingViewHolder(LivingViewHolder holder, LiveBean bean) {
        // The cover's corner style depends on whether any notices are stored, so setLiveNotices
        // has to run before these rows bind.
        if (!CollectionUtils.isEmpty(mLiveNotices)) {
            GlideUtil.loadImageTopRound(bean.getCover(), holder.liveCover, 2, com.mirero.jade.ui.R.drawable.ui_placeholder);
        } else {
            GlideUtil.loadImageRound(bean.getCover(), holder.liveCover, 2, com.mirero.jade.ui.R.drawable.ui_placeholder);
        }

        holder.liveTitle.setText(bean.getTitle());
        holder.viewCount.setText(bean.getOnlineMemberNum());
        // A debouncing listener suppresses rapid repeat taps, so one tap burst opens the live room
        // once.
        holder.itemView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                RouterUtil.navigateLive(bean.getLiveId());
            }
        });
    }

    private void bindLiveNoticeViewHolder(LiveNoticeViewHolder holder, LiveNotice bean) {
        holder.liveTitle.setText(bean.getTitle());
        // delta is the milliseconds left until the notice's start time, measured against the clock
        // at bind time, so the text only changes when the row is bound again.
        long delta = bean.getStartTime() - System.currentTimeMillis();
        if (delta > 0) {
            // The remaining time is split into whole days, hours, minutes and seconds.
            long totalSeconds = delta / 1000L;
            // Worked example: 90,061,000 ms left gives 90061 s, which is 1 day (86400 s); the
            // remaining 3661 s give 1 hour, then 61 s give 1 minute and 1 second, each padded to
            // two digits.
            holder.countDown.setText(String.format("%02d天%02d小时%02d分%02d秒后开播",
                    totalSeconds / 86400L, (totalSeconds % 86400L) / 3600L,
                    (totalSeconds % 3600L) / 60L, totalSeconds % 60L));
        } else {
            // Reached once the start time is now or in the past; the countdown is replaced by a
            // fixed label.
            holder.countDown.setText("已开播");
        }

        // The background depends on the notice's position within mLiveNotices, not on its row
        // position in mDataList.
        setNoticeItemBackground(holder.itemView, bean);
    }

    private void bindLiveReplyViewHolder(LiveReplyViewHolder holder, LiveReply bean) {
        GlideUtil.loadImageRound(bean.getCoverUrl(), holder.liveCover, 2, com.mirero.jade.ui.R.drawable.ui_placeholder_3x4);
        holder.liveTitle.setText(bean.getTitle());
        holder.viewCount.setText(bean.getTotalMemberNum());
        holder.goodCount.setText(bean.getProductNum());
        holder.orderCount.setText(bean.getOrderNum());
        holder.sceneId.setText("场次ID：" + bean.getSceneId());
        holder.pusherPhoneNum.setText("主播手机号："  + bean.getPhoneNum());
        holder.liveTime.setText(getLiveTime(bean.getStartTime(), bean.getEndTime()));
        // Tapping a replay that has no video URL does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                RouterUtil.navigateVideoPlayer(bean.getVideoUrl(), bean.getCoverUrl(), false);
            }
        });
    }

    private static class SectionViewHolder extends RecyclerView.ViewHolder {

        private final TextView sectionText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionText = itemView.findViewById(R.id.sectionText);
        }
    }

    private static class LivingViewHolder extends RecyclerView.ViewHolder {

        private final ImageView liveCover;
        private final TextView liveTitle;
        private final TextView viewCount;

        public LivingViewHolder(View itemView) {
            super(itemView);
            liveCover = itemView.findViewById(R.id.liveCover);
            liveTitle = itemView.findViewById(R.id.liveTitle);
            viewCount = itemView.findViewById(R.id.viewCount);
        }
    }

    private static class LiveNoticeViewHolder extends RecyclerView.ViewHolder {

        private final TextView liveTitle;
        private final TextView countDown;

        public LiveNoticeViewHolder(View itemView) {
            super(itemView);
            liveTitle = itemView.findViewById(R.id.liveTitle);
            countDown = itemView.findViewById(R.id.countDown);
        }
    }

    private static class LiveReplyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView liveCover;
        private final TextView liveTitle;
        private final TextView viewCount;
        private final TextView goodCount;
        private final TextView orderCount;
        private final TextView sceneId;
        private final TextView pusherPhoneNum;
        private final TextView liveTime;

        public LiveReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            liveCover = itemView.findViewById(R.id.liveCover);
            liveTitle = itemView.findViewById(R.id.liveTitle);
            viewCount = itemView.findViewById(R.id.viewCount);
            goodCount = itemView.findViewById(R.id.goodCount);
            orderCount = itemView.findViewById(R.id.orderCount);
            sceneId = itemView.findViewById(R.id.sceneId);
            pusherPhoneNum = itemView.findViewById(R.id.pusherPhoneNum);
            liveTime = itemView.findViewById(R.id.liveTime);
        }
    }

    /**
     * When isLiving is set, only the last notice gets bottom corners and the rest get plain white.
     * Otherwise a single notice gets all four corners, and with several notices the first gets top
     * corners, the last gets bottom corners and the middle ones get plain white. For example,
     * three notices while not living get top, plain and bottom backgrounds for indexes 0, 1 and 2.
     */
    private void setNoticeItemBackground(View view, LiveNotice liveNotice) {
        int count = mLiveNotices.size();
        int index = mLiveNotices.indexOf(liveNotice);
        if (isLiving) {
            if (index == count -1) {
                view.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_bottom_2);
            } else {
                view.setBackgroundResource(com.mirero.jade.ui.R.color.color_ffffff);
            }
        } else {
            if (count == 1) {
                view.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_2);
            } else {
                if (index == 0) {
                    view.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_top_2);
                } else if (index == count -1) {
                    view.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ffffff_corner_bottom_2);
                } else {
                    view.setBackgroundResource(com.mirero.jade.ui.R.color.color_ffffff);
                }
            }
        }
    }

    /**
     * The end is formatted without a date, so the text carries only the start's month and day, in
     * the form label plus "MM/dd HH:mm - HH:mm".
     */
    private String getLiveTime(long startTime, long endTime) {
        String start = TimeUtils.date2String(new Date(startTime), "MM/dd HH:mm");
        String end =  TimeUtils.date2String(new Date(endTime), "HH:mm");
        return "直播时间：" + start + " - " + end;
    }
}
