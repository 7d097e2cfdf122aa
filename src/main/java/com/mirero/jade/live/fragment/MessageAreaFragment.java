package com.mirero.jade.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.live.R;
import com.mirero.jade.live.adapter.MessageAreaAdapter;
import com.mirero.jade.live.bean.BeanComment;
import com.mirero.jade.live.databinding.LiveMessageAreaBinding;
import com.mirero.jade.live.logic.LiveDataManager;
import com.mirero.jade.live.widget.ClientManagerDialog;

public class MessageAreaFragment extends BaseFragment {
    private LiveMessageAreaBinding mBinding;
    private MessageAreaAdapter mAdapter;
    /**
     * Count of messages that arrived while the list was not at the bottom; shown on the unread
     * badge.
     */
    private int mNewMessageCount = 0;

    private ResumeListener mResumeListener;

    public void setOnResumetListener(ResumeListener resumeListener) {
        this.mResumeListener = resumeListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = LiveMessageAreaBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, so addItem and getAdapter return nothing usable before this
        // point.
        initView();
    }

    private void initView() {
        mAdapter = new MessageAreaAdapter();
        mBinding.messageRecycler.setAdapter(mAdapter);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mResumeListener != null) {
            mResumeListener.onResume();
        }
    }

    public void addItem(BeanComment comment) {
        // Checked before adding, so "at bottom" means the user had seen the previous last message.
        if (isBottom()) {
            scrollToBottom();
        } else {
            setMessageCount(++mNewMessageCount);
        }
        mAdapter.addData(comment);
        // Caps the list at 200 items by dropping the oldest; e.g. the 201st message removes item
        // 0.
        if (mAdapter.getItemCount() > 200) {
            mAdapter.remove(0);
        }
    }

    public void scrollToBottom() {
        // Scrolling to the item count, one past the last index, still brings the last item into
        // view.
        mBinding.messageRecycler.smoothScrollToPosition(mAdapter.getItemCount());
    }

    private void setMessageCount(int count) {
        if (count > 0) {
            mBinding.newMessageCount.setText(count + "条消息");
            mBinding.newMessageCount.setVisibility(View.VISIBLE);
        } else {
            mBinding.newMessageCount.setVisibility(View.GONE);
        }
    }

    private boolean isBottom() {
        LinearLayoutManager manager = (LinearLayoutManager) mBinding.messageRecycler.getLayoutManager();
        // Returns -1 when nothing is fully visible, which counts as at the bottom only for an
        // empty list.
        int postion = manager.findLastCompletelyVisibleItemPosition();
        return postion >= mAdapter.getItemCount() - 1;
    }

    public MessageAreaAdapter getAdapter() {
        return mAdapter;
    }

    private void initListener() {
        // Uses the listener set before initView runs; setting it later has no effect on the
        // button.
        mBinding.close.setOnClickListener(mMessageCloseClickListener);

        mBinding.newMessageCount.setOnClickListener(v -> {
            mNewMessageCount = 0;
            setMessageCount(mNewMessageCount);
            scrollToBottom();
        });

        mBinding.messageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears the badge once the user scrolls down to the latest message themselves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isBottom()) {
                    mNewMessageCount = 0;
                    setMessageCount(mNewMessageCount);
                }
            }
        });
        /**
         * 头像点击监听
         */
        getAdapter().addChildClickViewIds(R.id.userhead);
        getAdapter().setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                try {
                    BeanComment beanComment = getAdapter().getData().get(position);
                    // Only comments of type 3 open the user management dialog when the avatar is
                    // tapped.
                    if (beanComment.getType() == 3) {
                        ClientManagerDialog dialog = ClientManagerDialog.newInstance(String.valueOf(LiveDataManager.getInstance().getRoomId()), beanComment.getUser());
                        dialog.show(getParentFragmentManager(), ClientManagerDialog.class.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 消息关闭
     */
    private View.OnClickListener mMessageCloseClickListener;

    public void setMessageCloseListener(View.OnClickListener messageCloseClickListener) {
        mMessageCloseClickListener = messageCloseClickListener;
    }

    public interface ResumeListener {
        void onResume();
    }
}
