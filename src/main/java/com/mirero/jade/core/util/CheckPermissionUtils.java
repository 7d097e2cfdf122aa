/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that.
 */
package com.mirero.jade.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification permission: whether it is on, and opening the settings page to turn it on.
 */
public final class CheckPermissionUtils {

    private CheckPermissionUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the app's notification settings, or its details page where there is none.
     */
    public static void openPushPermission(Context context) {
        Intent intent;
        // Android O and later have a per-app notification settings screen, addressed by package
        // name in an extra. Older versions fall back to the app details screen, addressed by a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Required because context may not be an Activity, and starting an activity from another
        // kind of context without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
