package com.mirero.jade.service;

import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.mirero.jade.AppEventBus;
import com.mirero.jade.core.manager.UserManager;
import com.mirero.jade.service.event.MessageDotEvent;
import com.mirero.jade.service.serviceinterface.AppService;

import org.greenrobot.eventbus.EventBus;

public class AppServicesImpl implements AppService {

    @Override
    public void startToTab(int tabType) {
        EventBus.getDefault().post(new AppEventBus.EBStartToTab(tabType));
    }

    @Override
    public void showHideMessageDot(boolean show) {
        int unreadCount = 0;
        if (show) {
            unreadCount = 1;
        }
        updateMessageUnreadCount(unreadCount);
    }

    @Override
    public void updateMessageUnreadCount(int count) {
        int unreadCount = Math.max(count, 0);
        boolean showDot = unreadCount > 0;
        MMKV.defaultMMKV().encode("app_message_unread_count", unreadCount);
        MMKV.defaultMMKV().encode("app_message_dot_visible", showDot);
        EventBus.getDefault().post(new MessageDotEvent(unreadCount));
        EventBus.getDefault().post(new AppEventBus.EBShowMessageDot(showDot));
    }

    @Override
    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    @Override
    public void init(Context context) {

    }

}
