/*
 * Supplies the pages and tab titles of a ViewPager from a fixed list of fragments and a matching
 * array of titles.
 */
package com.mirero.jade.category.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CategorySearchAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList;
    private final String[] mTitles;

    public CategorySearchAdapter(FragmentManager fm, String[] titles, List<Fragment> fragmentList) {
        // With this behaviour, only the page on screen is resumed and the other pages stop at
        // STARTED, so onResume in each page fragment marks it as the visible one.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragmentList;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles alone, so the fragment list must hold at least as
        // many entries, or getItem fails with an index error.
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
