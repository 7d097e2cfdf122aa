/*
 * Hides the system navigation bar after a dialog closes, but only when the hosting activity is one
 * of three live-streaming screens, identified by simple class name. A plain Context is accepted
 * and forwarded only when it is a FragmentActivity.
 */
package com.mirero.jade.ui.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;

public class BarHelper {

    /**
     * 当Dialog消失时调用隐藏系统导航栏
     * @param context
     */
    public static void dialogDismissHideNav(Context context) {
        // Any other kind of Context, including null, is ignored.
        if (context instanceof FragmentActivity) {
            dialogDismissHideNav((FragmentActivity) context);
        }
    }

    /**
     * 当Dialog消失时调用隐藏系统导航栏
     * @param activity
     */
    public static void dialogDismissHideNav(FragmentActivity activity) {
        if (activity != null) {
            String className = activity.getClass().getSimpleName();
            // Matching uses the simple name, so a class with one of these names in any package
            // also qualifies.
            if ("LivePullActivity".equals(className)
                    || "LivePushActivity".equals(className)
                    || "LivePreviewActivity".equals(className)) {
                BarUtils.setNavBarVisibility(activity, false);
            }
        }
    }
}
