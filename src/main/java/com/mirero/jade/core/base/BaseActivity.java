package com.mirero.jade.core.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.ColorUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mirero.jade.core.track.SensorsDataManager;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity: styles the status bar, registers on EventBus when asked, shows a loading dialog,
 * and reports its screen (and optionally how long it was viewed) to Sensors analytics.
 * Subclasses build their content in onCreateInit.
 */
public class BaseActivity extends AppCompatActivity implements ScreenAutoTracker {
    protected final String TAG = this.getClass().getSimpleName();

    private LoadingDialog mLoadingDialog;
    private long mViewStartTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isOpenImmerse() && isHideStatusBar()) {
            initImmersionBar();
        }
        onCreateInit(savedInstanceState);
        if (isApplyEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds the screen; called from onCreate after the status bar is styled.
     */
    protected void onCreateInit(Bundle savedInstanceState) {
    }

    /**
     * Whether the base styles the status bar at all. Screens that draw under the bars themselves
     * (live rooms, camera preview) return false.
     */
    protected boolean isOpenImmerse() {
        return true;
    }

    /**
     * Whether the system status bar is covered by a bar painted in setImmerseColor(), with the
     * content laid out below it. Screens that manage the status bar themselves return false.
     */
    protected boolean isHideStatusBar() {
        return true;
    }

    /**
     * Status bar colour as "#RRGGBB"; a light colour gets dark status bar icons.
     */
    protected String setImmerseColor() {
        return "#FFFFFF";
    }

    /**
     * Registers this activity on the default EventBus from onCreate to onDestroy.
     */
    protected boolean isApplyEventBus() {
        return false;
    }

    private void initImmersionBar() {
        int color;
        try {
            color = Color.parseColor(setImmerseColor());
        } catch (RuntimeException e) {
            color = Color.WHITE;
        }
        applyStatusBarColor(color);
    }

    private void applyStatusBarColor(int color) {
        ImmersionBar.with(this)
                .statusBarColorInt(color)
                .statusBarDarkFont(isLightColor(color))
                .fitsSystemWindows(true)
                .init();
    }

    private static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * Paints the status bar in the background colour of the given view (white when the
     * background is not a plain colour).
     */
    protected void setStatusBarByViewBackground(View view) {
        int color = Color.WHITE;
        Drawable background = view == null ? null : view.getBackground();
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        }
        applyStatusBarColor(color);
    }

    /**
     * Lets the content draw under transparent status and navigation bars.
     *
     * @param darkIcons dark bar icons, for light content behind the bars
     */
    protected void enableTransparentSystemBars(boolean darkIcons) {
        enableTransparentSystemBars(darkIcons, null);
    }

    /**
     * As {@link #enableTransparentSystemBars(boolean)}; the title view, when given, is padded by
     * the status bar height so it stays below the status bar.
     */
    protected void enableTransparentSystemBars(boolean darkIcons, @Nullable View titleView) {
        ImmersionBar bar = ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(darkIcons)
                .navigationBarDarkIcon(darkIcons)
                .fitsSystemWindows(false);
        if (titleView != null) {
            bar.titleBar(titleView);
        }
        bar.init();
    }

    /**
     * Paints the window in the given colour; with hideStatusBar the status bar is hidden and the
     * content takes the whole screen.
     */
    protected void setFullScreenWithColor(int color, boolean hideStatusBar) {
        getWindow().getDecorView().setBackgroundColor(color);
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarColorInt(color)
                .statusBarDarkFont(isLightColor(color))
                .fitsSystemWindows(false);
        if (hideStatusBar) {
            bar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();
    }

    public Context getContext() {
        return this;
    }

    public void showLoading() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void toastLong(CharSequence msg) {
        ToastUtils.showLong(msg);
    }

    protected void toastShort(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewStartTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needReportViewDuration()) {
            reportViewDuration();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 获取页面地址，根据类名查询
     */
    @Override
    public String getScreenUrl() {
        return SensorsDataManager.getInstance().getScreenUrl(this.getClass().getSimpleName());
    }

    /**
     * The title comes from getScreenTitle() when a subclass returns non-empty text, otherwise from
     * the SensorsDataManager lookup by simple class name.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        if (TextUtils.isEmpty(getScreenTitle())) {
            properties.put("$title", SensorsDataManager
                    .getInstance().getScreenTitle(this.getClass().getSimpleName()));
        } else {
            properties.put("$title", getScreenTitle());
        }
        return properties;
    }

    public String getScreenTitle() {
        return "";
    }

    /**
     * 是否需要上报浏览时长。默认不需要，子类需要时重载此方法
     */
    protected boolean needReportViewDuration() {
        return false;
    }

    /**
     * Reports whole seconds between onResume and onPause; under one second nothing is sent.
     */
    private void reportViewDuration() {
        long seconds = (System.currentTimeMillis() - mViewStartTime) / 1000;
        if (seconds > 0 && mViewStartTime > 0) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("$title", SensorsDataManager.getInstance().getScreenTitle(this.getClass().getSimpleName()));
                properties.put("$url", getScreenUrl());
                properties.put("brwosing_time", seconds);
                SensorsDataAPI.sharedInstance().track("common_browsing_time", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mViewStartTime = 0;
    }
}
