/*
 * Wraps an Activity's screen in a LoadLayout. It takes the first child of the window's
 * android.R.id.content container out, makes it the success view through a SuccessCallback, and
 * puts the LoadLayout back at index 0.
 */
package com.mirero.jade.ui.loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.SuccessCallback;
import com.mirero.jade.ui.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {
    @Override
    public boolean equals(Object obj) {
        // equals works as a type check here: it matches any Activity, not another target.
        return obj instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener) {
        Activity activity = (Activity) obj;
        ViewGroup originView = activity.findViewById(android.R.id.content);
        View rootView = originView.getChildAt(0);
        originView.removeView(rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        LoadLayout loadLayout = new LoadLayout(activity, onReloadListener);
        SuccessCallback successCallback = new SuccessCallback(rootView, activity, onReloadListener);
        loadLayout.setupSuccessLayout(successCallback);
        // Reusing the removed child's layout params sizes the wrapper the way the content was
        // sized.
        originView.addView(loadLayout, 0, layoutParams);
        return loadLayout;
    }
}
