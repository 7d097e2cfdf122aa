/*
 * Drives a two-page tab pager of AuctionFragment instances, built with the arguments 1 and 2, and
 * takes each tab title from mTitles by its position.
 */
package com.mirero.jade.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.mirero.jade.profile.fragment.AuctionFragment

class AuctionFragmentAdapter(activity: FragmentActivity, private val mTitles: List<String>) :
    FragmentPagerAdapter(activity.supportFragmentManager) {

    /**
     * Both fragments are created once for each adapter and reused for every getItem call.
     */
    private val list = listOf(
        AuctionFragment(1),
        AuctionFragment(2)
    )

    override fun getItem(position: Int): Fragment = list[position]

    override fun getCount(): Int = 2

    /**
     * mTitles needs at least two entries, or asking for the second title throws an index error.
     */
    override fun getPageTitle(position: Int): CharSequence? = mTitles[position]
}
