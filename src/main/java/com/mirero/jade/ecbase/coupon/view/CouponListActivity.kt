/*
 * Shows the coupon screen as a title bar over a ViewPager with three tabs, each backed by a
 * CouponListFragment for status 1, 2 or 3. onCreateInit inflates the binding and sets it as the
 * content before initView reads mBinding. setupWithViewPager links the tabs to the pager.
 * TabTitleManager then builds the tab views, and a listener restyles each tab as it is selected or
 * unselected.
 */
package com.mirero.jade.ecbase.coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding
import com.mirero.jade.ui.utils.FragmentPagerAdapter
import com.mirero.jade.ui.widget.TabTitleManager

class CouponListActivity : BaseActivity() {
    lateinit var mBinding: UiTablayoutViewpagerBinding
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = UiTablayoutViewpagerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.titleBar.setTitle("优惠券")
        initView()

    }

    /**
     * Created once and reused if initView runs again.
     */
    var mTabManager: TabTitleManager? = null

    fun initView() {
        val tabs = listOf("待使用", "已使用", "已失效")
        val fragments = listOf(
            CouponListFragment.getInstance(1),
            CouponListFragment.getInstance(2),
            CouponListFragment.getInstance(3)
        )
        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        // This must follow the adapter assignment, because TabLayout builds its tabs from the
        // pager's adapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        if (mTabManager == null) {
            mTabManager = TabTitleManager(this)
        }

        mTabManager?.createTitleTabViews(
            mBinding.tabLayout,
            tabs,
            0
        )
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, false)
            }

            // Reselecting a tab changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

}
