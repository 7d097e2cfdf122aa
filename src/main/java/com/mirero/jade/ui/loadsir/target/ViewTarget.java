/*
 * Wraps any View in a LoadLayout that takes the view's slot in its parent. It finds the view's
 * child index, removes it, builds a LoadLayout whose success view is the old view, and adds the
 * layout at that index with the old layout params.
 */
package com.mirero.jade.ui.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.SuccessCallback;
import com.mirero.jade.ui.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {

    @Override
    public boolean equals(Object obj) {
        return obj instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object obj, Callback.OnReloadListener onReloadListener) {
        View oldContent = (View) obj;
        ViewGroup contentParent = (ViewGroup) oldContent.getParent();
        // A view with no parent gives a count of zero, so the loop is skipped, index stays 0, and
        // the LoadLayout is returned without being attached anywhere.
        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        int index = 0;
        // For example, if the view is the third child, index becomes 2 and the LoadLayout is
        // inserted at 2, so sibling order is kept.
        for (int i = 0; i < childCount; i++) {
            if (contentParent.getChildAt(i) == oldContent) {
                index = i;
                break;
            }
        }
        if (contentParent != null) {
            contentParent.removeView(oldContent);
        }
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();

        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), onReloadListener);
        SuccessCallback successCallback =
                new SuccessCallback(oldContent, oldContent.getContext(), onReloadListener);
        loadLayout.setupSuccessLayout(successCallback);
        if (contentParent != null) {
            contentParent.addView(loadLayout, index, layoutParams);
        }
        return loadLayout;
    }
}
