// Stand-in for the Qiyu (NIM) notification settings; the customer-service SDK is not served and ships native code.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
}
