/*
 * Shows a titled screen with two tabs whose pages come from AuctionFragmentAdapter in a ViewPager;
 * onCreateInit sets the content view before building the tabs.
 */
package com.mirero.jade.profile.activity

import android.os.Bundle
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.profile.adapter.AuctionFragmentAdapter
import com.mirero.jade.profile.databinding.ProfileActivityAuctionBinding

class AuctionActivity : BaseActivity() {

    private lateinit var mBinding: ProfileActivityAuctionBinding
    private lateinit var mAdapter: AuctionFragmentAdapter

    override fun setImmerseColor() = "#ffffff"

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = ProfileActivityAuctionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.titleBar.setTitle("近7天参拍")
        val tabs = listOf("竞拍中", "已结束")
        tabs.forEach {
            mBinding.tableLayout.addTab(mBinding.tableLayout.newTab().setText(it))
        }
        // The same label list is passed to the adapter, so the page order matches the tab order.
        mAdapter = AuctionFragmentAdapter(this, tabs)
        mBinding.viewPager.adapter = mAdapter
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the tabs
        // added in the loop.
        mBinding.tableLayout.setupWithViewPager(mBinding.viewPager)
    }
}
