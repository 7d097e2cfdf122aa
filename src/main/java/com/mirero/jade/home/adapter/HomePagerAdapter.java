/*
 * Fixed ViewPager adapter that pairs caller-supplied titles with caller-supplied fragments by
 * index. Only the current page is resumed. The page count comes from the titles array, so the
 * fragment list needs at least as many entries as there are titles.
 */
package com.mirero.jade.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList;
    private final String[] mTitles;

    public HomePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragmentList = fragments;
        this.mTitles = titles;
    }


    @Override
    public int getCount() {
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
