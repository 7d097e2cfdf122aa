/*
 * Adds no behaviour to ViewPager; it only supplies the two constructors, the second being the one
 * layout inflation from XML calls.
 */
package com.mirero.jade.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The category pager of the home header layout (home_fragment_home_header).
 */
public class HomeViewPager extends ViewPager {
    public HomeViewPager(@NonNull Context context) {
        super(context);
    }

    public HomeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
