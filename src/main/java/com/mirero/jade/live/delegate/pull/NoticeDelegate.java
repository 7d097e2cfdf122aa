/*
 * Shows live-room notices one at a time in a recycler list. EventBus live messages of four known
 * types become notices that queue in mData, and each new one posts to a handler whose showNext
 * drops the row on screen and moves the oldest queued notice into the adapter. showNext then
 * schedules itself again after SHOW_TIME, so the queue drains one notice per period or sooner when
 * new notices arrive. setBinding must run before init, which creates the adapter and attaches it
 * with its slide-in animator. Leaving the room clears the queue and cancels any pending step.
 */
package com.mirero.jade.live.delegate.pull;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.live.adapter.NoticeAdapter;
import com.mirero.jade.live.bean.BeanNotice;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.ui.animation.SlideInLeftAnimator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NoticeDelegate extends BaseDelegate {

    /**
     * Milliseconds a notice stays before the next showNext, used as the delay in
     * sendEmptyMessageDelayed.
     */
    private static final int SHOW_TIME = 2000;

    /**
     * First-in first-out queue of notices not yet shown: onLiveMessage appends at the end,
     * showNext takes from index 0.
     */
    private List<BeanNotice> mData = new ArrayList<>();
    private NoticeAdapter mAdapter;
    private SlideInLeftAnimator mAnimator;
    private RecyclerView mNoticeRecycler;
    /**
     * Every message runs showNext whatever its what value; this class only ever sends what 0.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showNext();
        }
    };

    private void showNext() {
        // Removing the visible row first means that, with showNext as the only place adding rows,
        // the list holds at most one notice after each step.
        int count = mAdapter.getItemCount();
        if (count > 0) {
            mAdapter.remove(0);
        }

        // With nothing queued the list is left empty and no new timer is posted, so the cycle
        // stops until onLiveMessage sends another message.
        if (mData.isEmpty()) return;

        BeanNotice notice = mData.remove(0);
        mAdapter.addData(notice);
        // Dropping pending messages before posting keeps a single timer; otherwise a notice
        // arriving mid-display would leave the older timer running and advance the queue twice.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, SHOW_TIME);
    }

    /**
     * Either fragment binding provides the same recycler; this must be called before init, or
     * setupRecyclerView finds it null and skips the attach.
     */
    public void setBinding(LiveFragmentPullBinding binding) {
        mNoticeRecycler = binding.noticeRecycler;
    }

    public void setBinding(LiveFragmentPushBinding binding) {
        mNoticeRecycler = binding.noticeRecycler;
    }

    @Override
    public void init() {
        autoRegisterEventBus();
        mAdapter = new NoticeAdapter();
        initAnimator();
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        // Without a recycler the adapter still exists and receives notices but is never shown.
        if (mNoticeRecycler == null){
            return;
        }
        mNoticeRecycler.setItemAnimator(mAnimator);
        mNoticeRecycler.setAdapter(mAdapter);
        mNoticeRecycler.setNestedScrollingEnabled(false);
    }

    private void initAnimator() {
        mAnimator = new SlideInLeftAnimator();
        mAnimator.setAnimationEnable(true);
        // Animating every insertion rather than only the first lets each new notice slide in from
        // the left.
        mAnimator.setAnimationFirstOnly(false);
    }

    private void mockData() {
        mData.clear();

        for (int i = 0; i < 10; i++) {
            BeanNotice beanNotice = new BeanNotice(2);
            beanNotice.setUser(new LiveUser(UserManager.getInstance().getUser()));
            beanNotice.setText("关注成功");
            mData.add(beanNotice);
        }

        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void release() {

    }

    @Override
    public void exitLiveRoom() {
        super.exitLiveRoom();

        mData.clear();
        mAdapter.notifyDataSetChanged();

        // Cancels the queued or delayed showNext so nothing advances after the room is left.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onLiveMessage(LiveMessage<BeanNotice> liveMessage) {
        BeanNotice beanNotice = null;
        // Message types 1001, 1002, 1003 and 1004 map to notice kinds 3, 1, 4 and 2; for example,
        // type 1002 builds BeanNotice(1). Any other type leaves beanNotice null and is ignored.
        switch (liveMessage.getType()) {
            case 1001:
                beanNotice = new BeanNotice(3);
                break;
            case 1002:
                beanNotice = new BeanNotice(1);
                break;
            case 1003:
                beanNotice = new BeanNotice(4);
                break;
            case 1004:
                beanNotice = new BeanNotice(2);
                break;
            default:
                break;
        }

        if (beanNotice != null) {

            beanNotice.setText(liveMessage.getMsgContent());
            beanNotice.setUser(liveMessage.getUser());
            mData.add(beanNotice);
            // An immediate message makes showNext run at once, replacing the notice on screen with
            // the oldest queued one and restarting the timer.
            mHandler.sendEmptyMessage(0);

        }
    }

}
