/*
 * Hands a ViewPager the fragments of the caller's list by position, holding that list rather than
 * building pages; the page count is the list's size at each call.
 */
package com.mirero.jade.ui.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of fragments whose pages out of reach are destroyed and their state
 * saved; only the visible page is resumed.
 */
public class FragmentPagerStateAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> mFragmentList;

    public FragmentPagerStateAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragmentList = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for one.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
