/*
 * Feeds a ViewPager two AuctionFragment pages, built with 1 and 2, each titled from the supplied
 * list by position.
 */
package com.mirero.jade.profile.user.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter

import com.mirero.jade.profile.user.fragment.AuctionFragment

class AuctionFragmentAdapter(activity: FragmentActivity, titles: List<String>) :
    FragmentPagerAdapter(activity.supportFragmentManager) {

    private val mTitles: List<String> = titles

    /**
     * Both fragments are created up front, so position 0 is AuctionFragment(1) and position 1 is
     * AuctionFragment(2).
     */
    private val list: List<AuctionFragment> = listOf(
        AuctionFragment(1),
        AuctionFragment(2),
    )

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The titles list needs at least two entries. With fewer, this lookup throws an
        // IndexOutOfBoundsException.
        return mTitles[position]
    }

    override fun getCount(): Int {
        // The count is hard-coded to 2 to match the fragment list; the length of the titles list
        // is not used.
        return 2
    }
}
