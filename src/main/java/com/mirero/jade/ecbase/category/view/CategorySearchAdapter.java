/*
 * Supplies a fixed list of fragments as pager pages with titles taken by position from a parallel
 * array.
 */
package com.mirero.jade.ecbase.category.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CategorySearchAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;

    private final String[] mTitles;
    /**
     * Constructor.
     *
     * @param fm Fragment manager that will interact with this adapter.
     */
    public CategorySearchAdapter(@NonNull FragmentManager fm, String[] mTitles, List<Fragment> fragments) {
        // Only the visible page is resumed; off-screen fragments stay no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // Page count comes from the titles, so titles and fragments must be the same length; a
        // null array yields no pages, and extra titles make getItem fail for those positions.
        return null == mTitles ? 0 : mTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }
}
