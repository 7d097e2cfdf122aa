/*
 * Shows, as independent static calls, how values from SafeAreaUtils become padding or margins on
 * views. Status bar, navigation bar and cutout heights serve one-off layouts, while SafeInsets
 * read inside window-inset listeners serve layouts that must follow inset changes. No state is
 * shared: each method reads the current values and writes them straight onto the given view,
 * replacing rather than adding to what was there.
 */
package com.mirero.jade.core.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 安全区域工具使用示例
 * 演示如何在不同场景下使用SafeAreaUtils进行安全区域适配
 */
public class SafeAreaUsageExample {

    /**
     * 示例1：为Activity的布局设置顶部padding以适应状态栏
     */
    public static void example1_SetTopPadding(Activity activity, View topView) {
        // 获取状态栏高度
        int statusBarHeight = SafeAreaUtils.getStatusBarHeight(activity);

        // 设置顶部padding
        topView.setPadding(
            topView.getPaddingLeft(),
            statusBarHeight,
            topView.getPaddingRight(),
            topView.getPaddingBottom()
        );
    }

    /**
     * 示例2：为底部View设置margin以避开导航栏
     */
    public static void example2_SetBottomMargin(Activity activity, View bottomView) {
        int navHeight = SafeAreaUtils.getNavigationBarHeight(activity);

        // The view's parent must give it margin-capable layout params, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params =
            (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        params.bottomMargin = navHeight;
        // Reassigning the params is what makes the view lay out again with the new margin.
        bottomView.setLayoutParams(params);
    }

    /**
     * 示例3：使用WindowInsets统一处理所有安全区域
     */
    public static void example3_UseWindowInsets(Activity activity) {
        // 获取根View
        View rootView = activity.getWindow().getDecorView();

        // This replaces any listener already on the decor view, and returning the insets unchanged
        // lets them still reach child views.
        rootView.setOnApplyWindowInsetsListener((v, insets) -> {
            // 获取完整的安全区域信息
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(v);

            // 设置padding
            v.setPadding(
                safeInsets.left,
                safeInsets.top,
                safeInsets.right,
                safeInsets.bottom
            );

            // 打印调试信息
            Log.d("SafeArea", safeInsets.toString());

            return insets;
        });
    }

    /**
     * 示例4：处理刘海屏和挖孔屏
     */
    public static void example4_HandleDisplayCutout(Activity activity, View contentView) {
        // Cutout information exists only from Android P, so older devices keep their layout
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int cutoutHeight = SafeAreaUtils.getDisplayCutoutHeight(activity);

            // A zero height means there is no cutout, and the existing top padding is left as it
            // is.
            if (cutoutHeight > 0) {
                // 为内容View添加padding避开刘海
                contentView.setPadding(
                    contentView.getPaddingLeft(),
                    cutoutHeight,
                    contentView.getPaddingRight(),
                    contentView.getPaddingBottom()
                );
            }
        }
    }

    /**
     * 示例5：沉浸式状态栏适配
     */
    public static void example5_ImmersiveStatusBar(Activity activity, View headerView) {
        // 设置沉浸式状态栏
        SafeAreaUtils.setImmersiveStatusBar(activity);

        // 为header添加顶部padding
        int statusBarHeight = SafeAreaUtils.getStatusBarHeight(activity);
        // The top padding is set, not added, so calling this twice does not double the offset, and
        // the same holds in the other padding examples.
        headerView.setPadding(
            headerView.getPaddingLeft(),
            statusBarHeight,
            headerView.getPaddingRight(),
            headerView.getPaddingBottom()
        );
    }

    /**
     * 示例6：动态计算可用空间
     */
    public static int example6_GetAvailableHeight(Activity activity) {
        // For example, a 2400-pixel screen with an 80-pixel status bar and a 120-pixel navigation
        // bar leaves 2200 pixels.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = SafeAreaUtils.getStatusBarHeight(activity);
        int navBarHeight = SafeAreaUtils.getNavigationBarHeight(activity);

        // 可用高度 = 屏幕高度 - 状态栏 - 导航栏
        return screenHeight - statusBarHeight - navBarHeight;
    }

    /**
     * 示例7：监听系统窗口变化（WindowInsets动态变化）
     */
    public static void example7_DynamicInsets(Activity activity, View contentView) {
        // The listener reruns on every inset dispatch, so the padding follows the latest insets.
        contentView.setOnApplyWindowInsetsListener((v, insets) -> {
            // 每次insets变化时都会调用
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(v);

            // 更新布局
            updateLayoutWithInsets(v, safeInsets);

            return insets;
        });

        // 手动触发一次
        contentView.requestApplyInsets();
    }

    /**
     * All four paddings are overwritten with the insets, which discards any padding from the
     * layout.
     */
    private static void updateLayoutWithInsets(View view, SafeAreaUtils.SafeInsets insets) {
        // 根据insets更新布局
        view.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        );
    }

    /**
     * 示例8：在Fragment中使用
     */
    public static void example8_UseInFragment(Fragment fragment, View view) {
        // getActivity is null when the fragment is detached, so checking it first keeps
        // requireActivity from throwing.
        if (fragment.getActivity() != null) {
            int statusBarHeight = SafeAreaUtils.getStatusBarHeight(fragment.requireActivity());

            // 设置Fragment根View的padding
            view.setPadding(
                view.getPaddingLeft(),
                statusBarHeight,
                view.getPaddingRight(),
                view.getPaddingBottom()
            );
        }
    }

    /**
     * 示例9：在Dialog中使用
     */
    public static void example9_UseInDialog(Dialog dialog, View dialogView) {
        // The status bar height is taken from the dialog's own context rather than from an
        // activity.
        if (dialog.getContext() != null) {
            // 通过Dialog的Context获取状态栏高度
            int statusBarHeight = SafeAreaUtils.getStatusBarHeight(dialog.getContext());

            // 设置Dialog View的padding
            dialogView.setPadding(
                dialogView.getPaddingLeft(),
                statusBarHeight,
                dialogView.getPaddingRight(),
                dialogView.getPaddingBottom()
            );
        }
    }

    /**
     * 示例10：获取屏幕可用区域
     */
    public static void example10_GetAvailableRect(Activity activity) {
        // 获取可用区域矩形
        Rect safeRect = SafeAreaUtils.getScreenAvailableRect(activity);

        // This only logs the size, and the rectangle is not applied to any view.
        Log.d("SafeArea", "Available area: " + safeRect.width() + "x" + safeRect.height());
    }
}
