/*
 * Reads system bar and display cutout sizes and switches Activity windows into edge-to-edge modes.
 * Bar heights come either from framework dimension resources looked up by name, or from the root
 * window insets of an attached view. getSafeInsets picks its inset API by SDK level and fills a
 * SafeInsets holder, which applySafeTopPadding reads after the view has been posted to. The two
 * applyBottomSafePadding overloads instead install an insets listener, so their padding is
 * recomputed on every inset dispatch, and they act only on the main thread. The fullscreen and
 * immersive methods change window flags and never touch padding.
 */
package com.mirero.jade.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 安全区域获取工具类
 * 支持刘海屏、全面屏等各种特殊屏幕形状
 *
 */
public class SafeAreaUtils {
    private static final String TAG = "SafeAreaUtils";

    /**
     * 安全区域信息
     */
    public static class SafeInsets {
        /**
         * System bar insets in pixels; all eight fields stay 0 when the view has no root insets
         * yet.
         */
        public int top = 0;        // 顶部安全区域
        public int bottom = 0;      // 底部安全区域
        public int left = 0;        // 左侧安全区域
        public int right = 0;       // 右侧安全区域

        // 刘海/挖孔相关
        public int cutoutTop = 0;   // 刘海高度
        /**
         * Safe insets reported by the display cutout, in pixels; they stay 0 below API 28 or when
         * the window reports no cutout.
         */
        public int cutoutBottom = 0;
        public int cutoutLeft = 0;
        public int cutoutRight = 0;

        @Override
        public String toString() {
            return "SafeInsets{" +
                    "top=" + top +
                    ", bottom=" + bottom +
                    ", left=" + left +
                    ", right=" + right +
                    ", cutoutTop=" + cutoutTop +
                    ", cutoutBottom=" + cutoutBottom +
                    ", cutoutLeft=" + cutoutLeft +
                    ", cutoutRight=" + cutoutRight +
                    '}';
        }
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 for an unknown name, so a missing framework dimen yields a
        // height of 0 instead of throwing.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取导航栏高度
     * @param context 上下文
     * @return 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        // Returns 0 whenever hasNavigationBar is false, even if the navigation_bar_height dimen
        // exists on the device.
        if (hasNavigationBar(context)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 判断是否有导航栏
     * @param context 上下文
     * @return true-有导航栏，false-没有导航栏
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources resources = context.getResources();
        // Starts from the framework's config_showNavigationBar flag, which stays false when that
        // resource is missing.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }

        // The qemu.hw.mainkeys system property is read through reflection because SystemProperties
        // is not public API. It overrides the resource: "1" forces false and "0" forces true. Any
        // other value, or any reflection failure, keeps the resource result.
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method method = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        return hasNavigationBar;
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context) {
        int result = 0;
        // Same by-name lookup as the status bar height, and it likewise returns 0 when the name
        // isn't found.
        int resourceId = context.getResources().getIdentifier("action_bar_size", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取完整的安全区域信息（核心方法）
     * @param view 附加到窗口的View
     * @return 安全区域信息
     */
    public static SafeInsets getSafeInsets(View view) {
        SafeInsets safeInsets = new SafeInsets();

        // API 30+ reads the systemBars() type, which combines status, navigation and caption bars.
        // API 28–29 uses the system window inset getters and also reads the cutout. Lower levels
        // read only the system window insets, so their cutout fields stay 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ (API 30) 使用最新API
            WindowInsets insets = view.getRootWindowInsets();
            // getRootWindowInsets returns null until the view is attached, and then every field
            // stays 0. Query after attach; applySafeTopPadding does this by deferring with post.
            if (insets != null) {
                Insets systemInsets = insets.getInsets(WindowInsets.Type.systemBars());
                safeInsets.top = systemInsets.top;
                safeInsets.bottom = systemInsets.bottom;
                safeInsets.left = systemInsets.left;
                safeInsets.right = systemInsets.right;

                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    safeInsets.cutoutTop = cutout.getSafeInsetTop();
                    safeInsets.cutoutBottom = cutout.getSafeInsetBottom();
                    safeInsets.cutoutLeft = cutout.getSafeInsetLeft();
                    safeInsets.cutoutRight = cutout.getSafeInsetRight();
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9+ (API 28) 使用DisplayCutout API
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null) {
                safeInsets.top = insets.getSystemWindowInsetTop();
                safeInsets.bottom = insets.getSystemWindowInsetBottom();
                safeInsets.left = insets.getSystemWindowInsetLeft();
                safeInsets.right = insets.getSystemWindowInsetRight();

                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    safeInsets.cutoutTop = cutout.getSafeInsetTop();
                    safeInsets.cutoutBottom = cutout.getSafeInsetBottom();
                    safeInsets.cutoutLeft = cutout.getSafeInsetLeft();
                    safeInsets.cutoutRight = cutout.getSafeInsetRight();
                }
            }
        } else {
            // Android 9以下使用传统方式
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null) {
                safeInsets.top = insets.getSystemWindowInsetTop();
                safeInsets.bottom = insets.getSystemWindowInsetBottom();
                safeInsets.left = insets.getSystemWindowInsetLeft();
                safeInsets.right = insets.getSystemWindowInsetRight();
            }
        }

        return safeInsets;
    }

    /**
     * 获取刘海高度（仅适用于顶部刘海）
     * @param activity Activity
     * @return 刘海高度（像素）
     */
    public static int getDisplayCutoutHeight(Activity activity) {
        // Only the top safe inset is returned. The result is 0 when the decor view isn't attached
        // yet or the display reports no cutout.
        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                return cutout.getSafeInsetTop();
            }
        }
        return 0;
    }

    /**
     * 获取屏幕可用区域（排除安全区域）
     * @param activity Activity
     * @return 可用区域矩形
     */
    public static Rect getScreenAvailableRect(Activity activity) {
        Rect rect = new Rect();
        View decorView = activity.getWindow().getDecorView();
        // Fills the rect, in screen coordinates, with the part of the window not covered by system
        // decorations such as the bars and a shown soft keyboard.
        decorView.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /**
     * 设置全屏沉浸式（处理状态栏和刘海）
     * @param activity Activity
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();

        // On API 30 and above the insets controller hides both bars, which come back for a while
        // on a swipe, as the immersive sticky flags in the other branch do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 新API
            window.setDecorFitsSystemWindows(false);
            // The controller is fetched after setDecorFitsSystemWindows(false), so content lays
            // out across the area the hidden bars leave.
            WindowInsetsController controller = window.getInsetsController();
            controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            // 老版本使用以下方式
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // The three LAYOUT_* flags let content extend under the bars while FULLSCREEN and
            // HIDE_NAVIGATION hide them.
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * 设置沉浸式状态栏（状态栏透明，内容延伸进状态栏）
     * @param activity Activity
     */
    public static void setImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();

        // With the decor no longer fitting system windows, content can also extend under the
        // navigation bar. The older branch sets only LAYOUT_FULLSCREEN and LAYOUT_STABLE, which
        // cover the status bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // setStatusBarColor takes effect only when DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // FLAG_TRANSLUCENT_STATUS is not. That is why the translucent flag is cleared before
            // the colour is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // LAYOUT_STABLE keeps the reported insets fixed while bars show or hide, so the layout
            // does not jump.
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    /**
     * 动态设置View的顶部Padding（避开状态栏和刘海）
     * @param view 需要设置padding的View
     */
    public static void applySafeTopPadding(View view) {
        // The padding is captured before posting, and the posted work adds the inset to it. For
        // example, 8px padding plus a 72px top inset gives 80px. A second call starts from 80 and
        // gives 152.
        int initialPaddingTop = view.getPaddingTop();
        view.post(() -> {
            SafeInsets insets = getSafeInsets(view);
            // When the root insets report 0 because the view is not attached or shows no bar, the
            // status_bar_height resource is used instead.
            int safeTop = insets.top > 0 ? insets.top : getStatusBarHeight(view.getContext());
            view.setPadding(view.getPaddingLeft(), initialPaddingTop + safeTop,
                    view.getPaddingRight(), view.getPaddingBottom());
        });
    }

    /**
     * 动态设置View的底部Padding为安全距离
     * @param view 需要设置的View
     * @param padding 额外要增加的底部内边距（单位dp）
     */
    public static void applyBottomSafePadding(View view, int padding) {
        if (view == null) {
            return;
        }
        try {
            // Only the main thread may install the listener; from any other thread an error is
            // logged and nothing changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                KLog.e(TAG, "applyBottomSafePadding must be called on main thread");
                return;
            }

            // The listener replaces any earlier one on this view and runs on every inset dispatch,
            // so the bottom padding follows the current bar height. The bottom padding is
            // overwritten rather than added to, so repeated dispatches don't stack.
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                try {
                    androidx.core.graphics.Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    int navBarHeight = sysBars.bottom;

                    // 将dp转换为px
                    float density = v.getResources().getDisplayMetrics().density;
                    // The dp to px conversion truncates. For example, 16dp at density 2.75 is
                    // 44px, and adding a 63px system bar bottom inset gives 107px of bottom
                    // padding.
                    int paddingPx = (int) (padding * density);

                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                            v.getPaddingRight(),
                            paddingPx + navBarHeight);
                } catch (Exception e) {
                    KLog.e(TAG, e);
                }
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
            // Asks for a fresh dispatch so the listener runs now instead of waiting for the next
            // inset change.
            view.requestApplyInsets();
        } catch (Exception e) {
            KLog.e(TAG, e);
        }

    }

    /**
     * 动态设置View的顶部Padding和底部安全距离
     * @param view 需要设置的View
     * @param paddingTop 顶部内边距（单位dp）
     * @param padding 额外要增加的底部内边距（单位dp）
     */
    public static void applyBottomSafePadding(View view,int paddingTop, int padding) {
        // Works like the two-argument overload, but each dispatch also sets the top padding to
        // paddingTop dp, replacing the view's top padding instead of adding to it.
        if (view == null) {
            return;
        }
        try {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                KLog.e(TAG, "applyBottomSafePadding must be called on main thread");
                return;
            }

            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                try {
                    androidx.core.graphics.Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    int navBarHeight = sysBars.bottom;

                    // 将dp转换为px
                    float density = v.getResources().getDisplayMetrics().density;
                    int paddingPx = (int) (padding * density);

                    // The top value is converted with the same truncation as the bottom one; for
                    // example, 10dp at density 3 gives 30px.
                    v.setPadding(v.getPaddingLeft(), (int) (paddingTop * density),
                            v.getPaddingRight(),
                            paddingPx + navBarHeight);
                } catch (Exception e) {
                    KLog.e(TAG, e);
                }
                return insets;
            });
            view.requestApplyInsets();
        } catch (Exception e) {
            KLog.e(TAG, e);
        }

    }

}
