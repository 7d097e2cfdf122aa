/*
 * Supplies a ViewPager with fragments and their tab titles from parallel collections, where index
 * i in titles names index i in fragments.
 */
package com.mirero.jade.ui.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerTitleAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;
    private final List<Fragment> mFragmentList;


    public FragmentPagerTitleAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // With this behavior only the currently shown fragment reaches the RESUMED state; the
        // others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so the fragment list must have at least as many
        // entries, or getItem throws IndexOutOfBoundsException.
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }
}
