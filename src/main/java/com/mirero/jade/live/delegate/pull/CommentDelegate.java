package com.mirero.jade.live.delegate.pull;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirero.jade.core.bean.LiveMessage;
import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.core.bean.WinnerUser;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.live.adapter.CommentAdapter;
import com.mirero.jade.live.bean.BeanComment;
import com.mirero.jade.live.bean.MsgAuctionBean;
import com.mirero.jade.live.constant.LiveMessageMapping;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.databinding.LiveFragmentPushBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.LiveEntityEvent;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.widget.ClientManagerDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 评论列表
 */
public class CommentDelegate extends BaseDelegate {

    private CommentAdapter mAdapter;
    private RecyclerView commentRecycler;
    private TextView newMessageCount;
    private int mNewMessageCount = 0;
    private FragmentManager mFragmentManager;

    /**
     * Must be called before init(), which dereferences these views.
     */
    public void setBinding(LiveFragmentPullBinding binding, FragmentManager fragmentManager) {
        commentRecycler = binding.commentRecycler;
        newMessageCount = binding.newMessageCount;
        mFragmentManager = fragmentManager;
    }

    public void setBinding(LiveFragmentPushBinding binding, FragmentManager fragmentManager) {
        commentRecycler = binding.commentRecycler;
        newMessageCount = binding.newMessageCount;
        mFragmentManager = fragmentManager;
    }

    @Override
    public void init() {
        // Only sets the flag here; EventBus registration happens later, in enterLiveRoom().
        autoRegisterEventBus();
        mAdapter = new CommentAdapter();
        commentRecycler.setAdapter(mAdapter);
        // The tag mirrors the unread count shown on the badge; setMessageCount keeps it in step.
        newMessageCount.setTag(0);
        mAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BeanComment bean, int position) {
                try {
                    BeanComment item = mAdapter.getData().get(position);
                    // Tapping your own comment does nothing.
                    if (UserManager.getInstance().isSelf(item.getUser().getId())){
                        return;
                    }
                    //房管登录或则主播拥有权限
                    if (LiveDataManager.getInstance().canManager() || LiveDataManager.getInstance().isPusher()){
                        //只有观众才可以点击进入工具栏
                        if (item.getType() == 3){
                            ClientManagerDialog.newInstance(String.valueOf(LiveDataManager.getInstance().getRoomId()),item.getUser())
                                    .show(mFragmentManager, ClientManagerDialog.class.getName());
                        }
                    }
                } catch (Exception e) {
                    // Swallows failures such as a null user or a stale position, so a bad row
                    // cannot crash the tap.
                    e.printStackTrace();
                }
            }
        });
        newMessageCount.setOnClickListener(view -> {
            mNewMessageCount = 0;
            setMessageCount(mNewMessageCount);
            scrollToBottom();
        });
        commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clears the unread badge once the user scrolls back to the newest message.
                    if (isBottom()) {
                        mNewMessageCount = 0;
                        setMessageCount(mNewMessageCount);
                    }
                }
            }

        });
    }

    private void addItem(BeanComment beanComment) {
        // The position check must run before adding, or the new row would make the list look not
        // at the bottom.
        if (isBottom()) {
            if (newMessageCount.getVisibility() != View.GONE) {
                newMessageCount.setVisibility(View.GONE);
            }
            scrollToBottom();
        } else {

            // While the user reads older messages the list does not jump; the badge counts the new
            // ones instead.
            setMessageCount(++mNewMessageCount);
        }
        mAdapter.addData(beanComment);
        // Caps the list at 200 rows: the 201st addition drops the oldest row.
        if (mAdapter.getItemCount() > 200) {
            mAdapter.removeData(0);
        }
    }

    private void scrollToBottom() {
        // Position equals itemCount, one past the last index; smoothScrollToPosition scrolls to
        // the end.
        commentRecycler.smoothScrollToPosition(mAdapter.getItemCount());
    }

    private void setMessageCount(int count) {
        if (count > 0) {
            // Example: count 3 shows "3条消息"; zero or below hides the badge.
            newMessageCount.setText(count + "条消息");
            newMessageCount.setVisibility(View.VISIBLE);

        } else {

            newMessageCount.setVisibility(View.GONE);
        }
        newMessageCount.setTag(count);
    }

    private boolean isBottom() {


        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecycler.getLayoutManager();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

        int itemCount = mAdapter.getItemCount();
        Timber.i("isBottom:lastCompletelyVisibleItemPosition=%d,itemCount=%d", lastCompletelyVisibleItemPosition, itemCount);
        // A position of -1 (empty list or nothing fully visible) counts as bottom, so the first
        // messages still scroll.
        return lastCompletelyVisibleItemPosition >= itemCount - 1 || lastCompletelyVisibleItemPosition < 0;
    }

    @Override
    public void release() {
        mNewMessageCount = 0;
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDelegateEvent(DelegateEvent delegateEvent) {
        if (delegateEvent instanceof LiveEntityEvent) {
            // A new room entity resets the list to just the optional safety notice, stored as type
            // 1 at the top.
            mNewMessageCount = 0;
            List<BeanComment> data = mAdapter.getData();
            data.clear();
            {
                // Throws if entity is null.
                String tips = ((LiveEntityEvent) delegateEvent).entity.getSafeTips();
                Log.i("onDelegateEvent:公告:",tips);
                if (!TextUtils.isEmpty(tips)) {
                    BeanComment item = new BeanComment();
                    item.setType(1);
                    item.setText(tips);
                    data.add(0, item);
                }
            }
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Delivered on the main thread, because adapter and view updates must happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMessage(LiveMessage<?> bean) {

        switch (bean.getType()) {
            // 用户评论
            case LiveMessageMapping.TYPE_CHAT_MESSAGE: {
                BeanComment item = new BeanComment();
                item.setType(3);
                item.setText(bean.getMsgContent());
                item.setUser(bean.getUser());
                // Throws if the comment has no user, before anything is added to the list.
                boolean vip = item.getUser().isVip();
                Log.d(TAG,"是否是会员:"+vip);
                addItem(item);
            }
            break;

            // 出价
            case 801: {
                MsgAuctionBean msgAuctionBean = bean.getContent(MsgAuctionBean.class);
                // Bids without a winner are dropped silently.
                if (msgAuctionBean == null || msgAuctionBean.getWinnerUser() == null) return;
                WinnerUser winnerUser = msgAuctionBean.getWinnerUser();
                LiveUser user = new LiveUser(winnerUser);
                BeanComment item = new BeanComment();
                item.setType(2);
                item.setText("出价 ¥" + winnerUser.getPrice());
                item.setUser(user);
                item.setBgColorType(CommentAdapter.BG_COLOR_RED);
                addItem(item);

            }
            break;

            // 中拍
            case 802: {
                BeanComment item = new BeanComment();
                item.setType(2);
                item.setText("已中拍");
                MsgAuctionBean msgAuctionBean = bean.getContent(MsgAuctionBean.class);
                // This check comes after the item is built, so a missing winner still drops the
                // message.
                if (msgAuctionBean == null || msgAuctionBean.getWinnerUser() == null) return;
                WinnerUser winnerUser = msgAuctionBean.getWinnerUser();
                LiveUser user = new LiveUser(winnerUser);
                item.setUser(user);
                item.setBgColorType(CommentAdapter.BG_COLOR_RED);
                addItem(item);
            }
            break;

            // Shown as a type 2 row with the message text and the user; no background colour type
            // is set.
            case LiveMessageMapping.TYPE_ROOM_NOTICE: {
                BeanComment item = new BeanComment();
                item.setType(2);
                item.setText(bean.getMsgContent());
                item.setUser(bean.getUser());
                addItem(item);
            }
            break;

        }

    }

}
