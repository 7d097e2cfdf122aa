/*
 * Supplies shared fragment behaviour: toast helpers, top safe-area padding, a back action that
 * finishes the host activity, and page data for Sensors Data automatic screen tracking through
 * ScreenAutoTracker. Page URL and title are looked up in SensorsDataManager by the runtime class's
 * simple name, and a subclass may override getScreenTitle to supply its own title. Subclasses that
 * return true from needReportViewDuration also send a browsing-time event. onResume or becoming
 * shown starts the clock, and becoming hidden or onStop reports the elapsed whole seconds.
 */
package com.mirero.jade.core.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.mirero.jade.core.track.SensorsDataManager;
import com.mirero.jade.core.util.SafeAreaUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment implements ScreenAutoTracker {
    /**
     * Uses the runtime class, so each subclass gets its own simple name, not BaseFragment.
     */
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void toastLong(CharSequence msg) {
        ToastUtils.showLong(msg);
    }

    protected void toastShort(CharSequence msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Pads the view's top by the status bar's height (the safe area), so its content is not drawn beneath the bar.
     * A TitleBar pads itself unless its applySafeAreaPaddingTop is off: inside a padded view, turn it off.
     */
    protected void paddingTopBarHeight(View view) {
        SafeAreaUtils.applySafeTopPadding(view);
    }

    /**
     * This is not a framework callback, so callers must invoke it. When the fragment is detached,
     * getActivity is null and nothing happens.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 获取页面地址，根据类名查询
     */
    @Override
    public String getScreenUrl() {
        return SensorsDataManager.getInstance().getScreenUrl(this.getClass().getSimpleName());
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // A non-empty override of getScreenTitle wins; otherwise, for the empty default, the title
        // is looked up by the class's simple name.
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
     * Start of the current visible span in epoch milliseconds. It stays 0 until the first onResume
     * or show, and reportViewDuration sends nothing while it is 0.
     */
    private long mViewStartTime;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (needReportViewDuration()) {
                reportViewDuration();
            }
        } else {
            // Becoming shown restarts the span, so time spent hidden is not counted.
            mViewStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The isHidden check avoids a second report, because a hidden fragment already reported
        // when onHiddenChanged(true) ran.
        if(needReportViewDuration() && !isHidden()) {
            reportViewDuration();
        }
    }

    private void reportViewDuration() {
        long currentTimeStamp = System.currentTimeMillis();
        // Integer division truncates: 2500 ms elapsed gives 2 seconds, while 900 ms gives 0 and no
        // event is sent.
        long seconds = (currentTimeStamp - mViewStartTime) / 1000;

        if (seconds > 0 && mViewStartTime > 0) {
            try {
                JSONObject properties = new JSONObject();

                // The title here always comes from the class-name lookup, not from getScreenTitle
                // as in getTrackProperties.
                String screenTitle = SensorsDataManager.getInstance().getScreenTitle(this.getClass().getSimpleName());

                String screenUrl = getScreenUrl();

                properties.put("$title", screenTitle);
                properties.put("$url", screenUrl);
                properties.put("brwosing_time", seconds);

                SensorsDataAPI.sharedInstance().track("common_browsing_time", properties);

            } catch (JSONException e) {
                // On a JSON error the stack trace is printed and the event is dropped.
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否需要上报浏览时长。
     * 默认不需要。子类需要时重载此方法
     * @return true 需要上报，false 不需要上报
     */
    protected boolean needReportViewDuration() {
        return false;
    }

}
