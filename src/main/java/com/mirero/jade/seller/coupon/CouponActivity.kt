/*
 * Shows the seller's coupon management screen, with a button that routes to "/seller/couponCreate"
 * and two pages of CouponFragment behind a tab bar. onCreateInit inflates the binding, sets the
 * title and click handler, then calls initAdapter. initAdapter builds the pager and tabs, and
 * inflaterTabView then hands those tabs to TabTitleManager for custom views and selection styling.
 */
package com.mirero.jade.seller.coupon

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.seller.databinding.SellerActivityCouponBinding
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter
import com.mirero.jade.ui.widget.TabTitleManager

class CouponActivity : BaseActivity() {
    private val mTabTitle = mutableListOf<String>()
    lateinit var mBinding : SellerActivityCouponBinding

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = SellerActivityCouponBinding.inflate(LayoutInflater.from(this@CouponActivity))
        setContentView(mBinding.root)
        mBinding.titleBar.setTitle("优惠券管理")
        mBinding.pubConfirmTv.setOnClickListener {
            ARouter.getInstance().build("/seller/couponCreate").navigation()
        }
        initAdapter()
    }

    private fun initAdapter() {
        // Titles are matched to pages by position, so the first title labels
        // CouponFragment.getInstance(1) and the second labels getInstance(2); adding a page means
        // adding a title at the same index.
        mTabTitle.add("生效中")
        mTabTitle.add("已失效")
        val fragmentList = listOf<Fragment>(CouponFragment.getInstance(1), CouponFragment.getInstance(2))
        val adapter = FragmentPagerStateAdapter(supportFragmentManager, fragmentList)
        mBinding.viewPager.setAdapter(adapter)
        // setupWithViewPager creates one tab per adapter page, so inflaterTabView has to run after
        // it to find tabs to restyle.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        inflaterTabView()
    }

    private fun inflaterTabView() {
        // Assigns the lateinit field declared below, before the listener that reads it can fire.
        mTabManager = TabTitleManager(this@CouponActivity)
        mTabManager.createTitleTabViews(mBinding.tabLayout, mTabTitle, 0)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false)
            }

            // Re-selecting the current tab leaves its look unchanged.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private lateinit var mTabManager: TabTitleManager


    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }
}
