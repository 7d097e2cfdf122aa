package com.mirero.jade.im.controller;

import android.content.Context;
import android.view.View;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.pop.POPManager;
import com.qiyukf.unicorn.api.pop.Session;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.HttpLauncher;
import com.mirero.jade.http.HttpObserver;
import com.mirero.jade.http.RetrofitManager;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.im.ImApi;
import com.mirero.jade.im.adapter.MessageAdapter;
import com.mirero.jade.im.bean.ChartEnterBean;
import com.mirero.jade.im.bean.MessageBean;
import com.mirero.jade.im.widget.SupportImView;
import com.mirero.jade.service.yrouter.YRouter;
import com.mirero.jade.ui.widget.YztRefreshLayout;

import java.util.List;

import io.reactivex.Observable;

/**
 * Drives the message screen: pages through the push list and fills the customer-service entry
 * view. setSupportView must be called before requestChatEnter or refreshMessage, since both use
 * mSupportImView without a null check.
 */
public class MessageController {
    private final ImApi mImApi;
    private SupportImView mSupportImView;
    /**
     * Next page to request, starting at 1; bumped only after a successful load.
     */
    private int mCurrentPage = 1;

    public MessageController() {
        mImApi = RetrofitManager.getInstance().create(ImApi.class);
    }

    /**
     * Shows the first session's latest content and time with the total unread count; with no
     * sessions the view keeps its previous values.
     */
    public void refreshMessage() {
        List<Session> sessionList = POPManager.getSessionList();
        if (sessionList.size() > 0) {
            int unreadCount = Unicorn.getUnreadCount();
            String content = sessionList.get(0).getContent();
            long time = sessionList.get(0).getTime();
            mSupportImView.update(unreadCount, content, time);
        }
    }

    public void requestMessageList(final String loadType, final MessageAdapter messageAdapter,
                                   final YztRefreshLayout messageRefresh) {
        // A refresh restarts from page 1 before the request is built.
        if ("load_refresh".equals(loadType)) {
            mCurrentPage = 1;
        }
        // Page size is fixed at 10, e.g. the third load requests currentPage=3, pageSize=10.
        Observable<BaseBean<ResultList<MessageBean>>> imList = mImApi.getImList(String.valueOf(mCurrentPage), "10");
        HttpLauncher.execute(imList, new HttpObserver<BaseBean<ResultList<MessageBean>>>() {
            @Override
            public void onSuccess(BaseBean<ResultList<MessageBean>> bean) {
                if ("load_refresh".equals(loadType)) {
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().getData() != null) {
                        List<MessageBean> data = bean.getData().getData();
                        // Clears the old rows before setting the new list, so a refresh replaces
                        // rather than appends.
                        messageAdapter.getData().clear();
                        messageAdapter.setNewData(data);
                        messageRefresh.finishRefresh(100);
                        // Page 1 has loaded, so the next load more asks for page 2.
                        mCurrentPage++;
                    } else {
                        messageRefresh.finishRefresh(100);
                    }
                } else if ("load_more".equals(loadType)) {
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().getData() != null) {
                        List<MessageBean> data = bean.getData().getData();
                        messageAdapter.addData(data);
                        messageRefresh.finishLoadMore(100);
                        mCurrentPage++;
                    } else {
                        // A failed or empty load more response is treated as the end of the list;
                        // the page counter is not advanced.
                        messageRefresh.finishRefreshWithNoMoreData();
                    }
                }
            }

            // Ends whichever spinner is running so the layout does not stay stuck loading.
            @Override
            public void onFailure(BaseError e) {
                super.onFailure(e);
                if ("load_refresh".equals(loadType)) {
                    messageRefresh.finishRefresh(100);
                } else {
                    messageRefresh.finishLoadMore(100);
                }
            }

        });
    }

    public void requestChatEnter(final Context context) {
        HttpLauncher.execute(mImApi.getChatEnter(), new HttpObserver<BaseBean<ChartEnterBean>>() {
            @Override
            public void onSuccess(final BaseBean<ChartEnterBean> response) {
                // Only error code 0 shows the entry; any other code hides it.
                if (response.getErrorCode() == 0) {
                    mSupportImView.setVisibility(View.VISIBLE);
                    mSupportImView.setData(response.getData());
                    mSupportImView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads the URL from the response captured at bind time, so a later
                            // request installs a new listener.
                            YRouter.getInstance().openUrl(response.getData().getUrl());
                        }
                    });
                    // Fills unread count and last message once the entry view is visible.
                    refreshMessage();
                } else {
                    mSupportImView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mSupportImView.setVisibility(View.GONE);
            }
        });
    }

    public void setSupportView(SupportImView supportView) {
        mSupportImView = supportView;
    }
}
