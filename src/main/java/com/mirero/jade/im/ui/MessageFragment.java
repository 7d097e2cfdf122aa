/*
 * Builds the message list screen: a RecyclerView with a hidden SupportImView header, a
 * MessageController that loads pages into the adapter, and a one-off request for the WeChat follow
 * guide. The header is handed to the controller so the controller can show the customer-service
 * entry. The chat entry and the first page are requested once the view exists, and refresh and
 * load more both go to the same controller call. onResume asks the controller to refresh again.
 */
package com.mirero.jade.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirero.jade.core.base.fragment.BaseFragment;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.im.ImApi;
import com.mirero.jade.im.adapter.MessageAdapter;
import com.mirero.jade.im.bean.FollowWeChatBean;
import com.mirero.jade.im.bean.MessageBean;
import com.mirero.jade.im.controller.MessageController;
import com.mirero.jade.im.databinding.ImFragmentMessageBinding;
import com.mirero.jade.im.dialog.WeChatPublicFollowGuideDialog;
import com.mirero.jade.im.widget.SupportImView;
import com.mirero.jade.service.yrouter.YRouter;

/**
 * The message list (route /message/messageList): the customer-service entry on top, then the platform messages,
 * paged by pull to refresh and load more. Opened in MessageContainerActivity it shows a back button.
 */
public class MessageFragment extends BaseFragment {
    /**
     * Argument key set only by newContainerInstance, so a plainly built fragment hides the back
     * button.
     */
    private static final String ARG_IN_CONTAINER = "in_container";
    /**
     * Mode tags handed to MessageController.requestMessageList so it can tell a pull to refresh
     * from a load more.
     */
    private static final String LOAD_REFRESH = "load_refresh";
    private static final String LOAD_MORE = "load_more";

    private ImFragmentMessageBinding mBinding;
    /**
     * Stays null until onViewCreated has run; onResume checks it for that reason.
     */
    private MessageController mController;
    private MessageAdapter mAdapter;

    /**
     * For MessageContainerActivity: the back button finishes the host activity.
     */
    public static MessageFragment newContainerInstance() {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IN_CONTAINER, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = ImFragmentMessageBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as "not in a container", so the back button stays hidden.
        boolean inContainer = getArguments() != null && getArguments().getBoolean(ARG_IN_CONTAINER);
        mBinding.messageBack.setVisibility(inContainer ? View.VISIBLE : View.GONE);
        // The listener is always set, but it only matters when the button is visible.
        mBinding.messageBack.setOnClickListener(v -> requireActivity().finish());

        mAdapter = new MessageAdapter();
        mBinding.messageRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.messageRv.setAdapter(mAdapter);
        // Hidden until the server says there is a customer-service entry.
        SupportImView supportImView = new SupportImView(requireContext());
        supportImView.setVisibility(View.GONE);
        // As the adapter's header, the entry sits above the first message and scrolls with the
        // list.
        mAdapter.addHeaderView(supportImView);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            MessageBean bean = mAdapter.getItem(position);
            // Only a message whose push payload carries a non-empty url reacts to a tap, and
            // YRouter opens that url.
            if (bean.getPushMsg() != null && !TextUtils.isEmpty(bean.getPushMsg().getUrl())) {
                YRouter.getInstance().openUrl(bean.getPushMsg().getUrl());
            }
        });

        mController = new MessageController();
        // The controller gets the header before any request is made, so requestChatEnter can
        // already show it.
        mController.setSupportView(supportImView);
        // Both gestures call the same method, passing the adapter and the refresh layout along to
        // the controller.
        mBinding.messageRefresh.setOnRefreshListener(layout ->
                mController.requestMessageList(LOAD_REFRESH, mAdapter, mBinding.messageRefresh));
        mBinding.messageRefresh.setOnLoadMoreListener(layout ->
                mController.requestMessageList(LOAD_MORE, mAdapter, mBinding.messageRefresh));

        // The chat entry and the first page are requested every time the view is created,
        // including when it is rebuilt.
        mController.requestChatEnter(requireContext());
        mController.requestMessageList(LOAD_REFRESH, mAdapter, mBinding.messageRefresh);
        requestFollowGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A customer-service chat may have moved on while the screen was away.
        if (mController != null) {
            mController.refreshMessage();
        }
    }

    /**
     * Shows the guide to follow the WeChat public account to a user who does not follow it yet.
     */
    private void requestFollowGuide() {
        ImApi api = RetrofitManager.getInstance().create(ImApi.class);
        HttpLauncher.execute(api.getFollowWeChatGuide(), getViewLifecycleOwner(), new HttpObserver<BaseBean<FollowWeChatBean>>() {
            @Override
            public void onSuccess(BaseBean<FollowWeChatBean> bean) {
                FollowWeChatBean data = bean.getData();
                FragmentActivity activity = getActivity();
                // The dialog shows only when the call succeeded, data came back, follow is 0, a
                // picture is given and the activity is still alive. For example, follow 1 or an
                // empty picture returns without a dialog.
                if (!bean.isSuccess() || data == null || data.getFollow() != 0 || data.getPicture().isEmpty()
                        || activity == null || activity.isFinishing()) {
                    return;
                }
                WeChatPublicFollowGuideDialog dialog = new WeChatPublicFollowGuideDialog(activity);
                dialog.setData(data);
                dialog.show();
            }
        });
    }
}
