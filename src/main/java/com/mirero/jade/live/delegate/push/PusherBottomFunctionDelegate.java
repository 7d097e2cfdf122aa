/*
 * Handles the bottom function bar of the push screen. It receives live messages through an
 * EventBus subscriber on the main thread and turns chat and room notice types into comments. While
 * the message area fragment is not attached, comments are buffered in a capped list. A click on
 * the message area hides the bar and adds the fragment, and when the fragment resumes it loads the
 * buffer. setBinding and setPushFragment must be called before init, because the listeners use
 * both.
 */
package com.mirero.jade.live.delegate.push;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.mirero.jade.live.R;
import com.mirero.jade.live.bean.BeanComment;
import com.mirero.jade.live.bean.LiveMessage;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveIncludeBottomFunctionBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.fragment.LivePushFragment;
import com.mirero.jade.live.fragment.MessageAreaFragment;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.widget.LiveGoodsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播推流底部功能区任务分发
 * <p>
 * 点击消息区后才将缓存的消息进行展示
 * </p>
 */
public class PusherBottomFunctionDelegate extends BaseDelegate {

    private LivePushFragment mLivePushFragment;
    private MessageAreaFragment mMessageAreaFragment;
    /**
     * A buffer for comments that arrive while the message area is not shown, holding at most 200
     * entries.
     */
    private List<BeanComment> mCommentList = new ArrayList<>();

    private LiveIncludeBottomFunctionBinding mBinding;

    public void setPushFragment(LivePushFragment mLivePushFragment) {
        this.mLivePushFragment = mLivePushFragment;
    }

    public void setBinding(LiveIncludeBottomFunctionBinding mBinding) {
        this.mBinding = mBinding;
    }


    @Override
    public void init() {
        // Registration comes before the listeners are set, so messages can be buffered from this
        // point on.
        autoRegisterEventBus();
        initListener();
    }

    private void initListener() {
        mBinding.messageArea.setOnClickListener(view -> {
            // The fragment is created once and reused on later clicks, so the close listener is
            // only attached the first time.
            if (null == mMessageAreaFragment) {
                mMessageAreaFragment = new MessageAreaFragment();
                mMessageAreaFragment.setMessageCloseListener(view1 -> {
                    FragmentUtils.remove(mMessageAreaFragment);
                    mBinding.getRoot().setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
            }

            // Set on every click, so each time the fragment resumes, the adapter is replaced with
            // the buffered list and scrolled to the end.
            mMessageAreaFragment.setOnResumetListener(() -> {
                mMessageAreaFragment.getAdapter().setNewData(mCommentList);
                mMessageAreaFragment.scrollToBottom();
            });


            // The bar stays hidden while the message area is open, and the close listener makes it
            // visible again.
            mBinding.getRoot().setVisibility(View.GONE);
            FragmentUtils.add(mLivePushFragment.getChildFragmentManager(), mMessageAreaFragment, R.id.fragmentContainer);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBinding.shopListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    long liveId = LiveDataManager.getInstance().getLiveId();
                    long roomId = LiveDataManager.getInstance().getRoomId();
                    // The goods dialog opens only when a live id is set, meaning not zero, and the
                    // activity is a FragmentActivity. The click is tracked either way.
                    if (liveId != 0 && (mActivity instanceof FragmentActivity)) {
                        LiveGoodsDialog dialog = new LiveGoodsDialog(
                                String.valueOf(liveId),
                                String.valueOf(roomId),
                                LiveGoodsDialog.TYPE_BUSINESS_GOODS_LIST);
                        dialog.show(mActivity.getSupportFragmentManager());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMessage(LiveMessage liveMessage) {
        // Any message from another channel is dropped here.
        if (!LiveMessageMapping.CHANNEL_TYPE_CHAT.equals(liveMessage.getChannelType())) {
            return;
        }
        BeanComment comment = new BeanComment();

        // Type 601 becomes comment type 3 and type 631 becomes comment type 2. Any other type on
        // the chat channel is still added, with no type, text or user set.
        if (liveMessage.getType() == LiveMessageMapping.TYPE_CHAT_MESSAGE) {
            comment.setType(3);
            comment.setText(liveMessage.getMsgContent());
            comment.setUser(liveMessage.getUser());
        } else if (
                liveMessage.getType() == LiveMessageMapping.TYPE_ROOM_NOTICE) {
            comment.setType(2);
            comment.setText(liveMessage.getMsgContent());
            comment.setUser(liveMessage.getUser());
        }
        addItem(comment);

    }

    private void addItem(BeanComment comment) {
        // Comments go straight to the fragment while it is attached, and are buffered otherwise.
        if (null != mMessageAreaFragment && mMessageAreaFragment.isAdded()) {
            mMessageAreaFragment.addItem(comment);
        } else {
            mCommentList.add(comment);
            // The oldest entry is dropped to keep the buffer at 200: the 201st add removes index
            // 0.
            if (mCommentList.size() > 200) {
                mCommentList.remove(0);
            }
        }
    }

    @Override
    public void release() {
    }

}
