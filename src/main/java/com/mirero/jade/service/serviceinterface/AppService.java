/*
 * Provider contract for login state, the message dot, the unread count, and tab switching.
 */
package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppService extends IProvider {
    boolean isLogin();

    void showHideMessageDot(boolean show);

    void updateMessageUnreadCount(int unreadCount);

    void startToTab(int tabIndex);
}
