// Stand-in for the Qiyu customer-service SDK (not served, ships native code): no chat screen or server; it keeps
// the options, the CRM user and the sessions opened in this process in memory.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.api.pop.Session;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {
    private static YSFOptions sOptions;
    private static UnicornImageLoader sImageLoader;
    private static YSFUserInfo sUserInfo;
    private static final List<Session> SESSIONS = new ArrayList<>();

    public static synchronized boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (context == null || appKey == null || appKey.isEmpty()) {
            return false;
        }
        sOptions = options == null ? new YSFOptions() : options;
        sImageLoader = imageLoader;
        SESSIONS.clear(); // a new process has opened none yet
        return true;
    }

    public static synchronized boolean isInit() {
        return sOptions != null;
    }

    /** Opens a session for the source; without a chat screen it is only recorded as the newest session. */
    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        if (!isInit() || context == null) {
            return;
        }
        String content = source != null && source.sourceTitle != null ? source.sourceTitle : title;
        SESSIONS.add(0, new Session(content, System.currentTimeMillis()));
    }

    /** No agent can answer here, so nothing is ever unread. */
    public static int getUnreadCount() {
        return 0;
    }

    public static synchronized boolean setUserInfo(YSFUserInfo userInfo) {
        if (!isInit()) {
            return false;
        }
        sUserInfo = userInfo;
        return true;
    }

    public static synchronized void logout() {
        sUserInfo = null;
        SESSIONS.clear();
    }

    /**
     * Stub-only accessor, not in the SDK: gives a copy of the sessions recorded by
     * openServiceActivity, newest first.
     */
    public static synchronized List<Session> sessions() {
        return new ArrayList<>(SESSIONS);
    }
}
