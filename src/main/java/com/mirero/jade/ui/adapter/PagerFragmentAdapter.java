/*
 * Gives ViewPager2 the fragment at each position from a list it holds by reference. Separately, it
 * answers tab titles from a parallel array that may be shorter than the list.
 */
package com.mirero.jade.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments; the titles are for the tabs beside it.
 */
public class PagerFragmentAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public PagerFragmentAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments, String[] titles) {
        super(activity);
        mFragments = fragments;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list is read at call time, so the position must lie within the count that
        // getItemCount reported.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty pager instead of throwing.
        return mFragments == null ? 0 : mFragments.size();
    }

    public CharSequence getTitle(int position) {
        // A missing array, or a position past its end, gives null. For example, 3 titles with 4
        // pages leave the fourth tab without a title.
        return mTitles == null || position >= mTitles.length ? null : mTitles[position];
    }
}
