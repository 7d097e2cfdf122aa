// Stand-in for Android-SpinKit's loading view (com.github.ybq:Android-SpinKit is not served), which DoKit's refresh
// layouts name: a plain indeterminate ProgressBar; its attrs and styles are in src/main/res/values/spinkit.xml.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Style and colour attributes go unread, so every style shows the platform spinner.
 */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
