/*
 * Gives typed access to the ui_tablayout_viewpager layout: a LinearLayout root holding a
 * TabLayout, a TitleBar and a ViewPager. inflate builds the tree and bind finds the three children
 * by ID before building the instance. The tab layout and the pager are only found here, not linked
 * to each other or given an adapter, so callers must do that after binding.
 */
package com.mirero.jade.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.TitleBar;

public final class UiTablayoutViewpagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, with all three children found.
     */
    private UiTablayoutViewpagerBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiTablayoutViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only informs layout params, and addView
        // below attaches on request.
        View root = inflater.inflate(R.layout.ui_tablayout_viewpager, parent, false);
        // A true attachToParent needs a non-null parent to call addView on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiTablayoutViewpagerBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so a break can report which view was missing.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // The view with ID titleBar must be an instance of the project's TitleBar class.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new UiTablayoutViewpagerBinding((LinearLayout) rootView, tabLayout, titleBar,
                    viewPager);
        }
        // Converts the failed ID to its resource name, such as id/viewPager, for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
