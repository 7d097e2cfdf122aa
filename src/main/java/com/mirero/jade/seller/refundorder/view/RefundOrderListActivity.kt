/*
 * Builds the refund and after-sales screen: a title bar with a search button over a tab strip and
 * a view pager holding five RefundOrderFragment pages, one per refund status. onCreateInit
 * inflates and sets the layout, then calls initView, which depends on mBinding already being set.
 * TabTitleManager draws the tab titles once and is then updated by the tab-selection listener.
 */
package com.mirero.jade.seller.refundorder.view

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.ui.R
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding
import com.mirero.jade.ui.utils.FragmentPagerAdapter
import com.mirero.jade.ui.widget.TabTitleManager

/**
 * des:售后订单列表界面界面
 */
class RefundOrderListActivity : BaseActivity() {
    lateinit var mBinding: UiTablayoutViewpagerBinding
    var mCheckPosition: Int = 0
    var mTabManager: TabTitleManager? = null
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBinding = UiTablayoutViewpagerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding!!.root)
        mBinding.titleBar.setRightImg(R.drawable.ui_icon_search_black)
        mBinding!!.titleBar.setTitle("退款售后")
        mBinding!!.titleBar.rightImage.setOnClickListener {
            // The search button routes to the order search screen with orderSearchFrom set to
            // false.
            ARouter.getInstance().build("/seller/shopOrderSearch").withBoolean("orderSearchFrom", false).navigation()
        }
        initView(savedInstanceState)
    }

    fun initView(savedInstanceState: Bundle?) {
        //售后订单状态（1：申请中，2：退款中，3：已拒绝.4：已完成 5：已关闭）
        val checkToSales = 1
        val sales = 2
        val refuse = 3
        val complete = 4
        val close = 5
        // titles and fragments match by position only, so the tab "已拒绝" at index 2 shows the page
        // built with status 3.
        val titles = listOf("申请中", "退款中", "已拒绝", "已完成", "已关闭")
        val fragments = listOf(
            RefundOrderFragment.getInstance(checkToSales),
            RefundOrderFragment.getInstance(sales),
            RefundOrderFragment.getInstance(refuse),
            RefundOrderFragment.getInstance(complete),
            RefundOrderFragment.getInstance(close))
        mBinding.viewPager.adapter = FragmentPagerAdapter(supportFragmentManager, fragments)
        // setupWithViewPager makes one tab per pager page, so five tabs exist before the position
        // check and createTitleTabViews run.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // An existing manager is reused, so running initView again does not replace it.
        if (mTabManager == null) {
            mTabManager = TabTitleManager(this)
        }
        if (mCheckPosition > mBinding.tabLayout.tabCount) {
            mCheckPosition = 0
        }
        // The pager page and the tab views both start at mCheckPosition, which is 0 by default.
        mBinding.viewPager.currentItem = mCheckPosition
        mTabManager?.createTitleTabViews(mBinding.tabLayout, titles, mCheckPosition)

        // Selecting or leaving a tab redraws only that tab through the manager, and reselecting
        // does nothing.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager?.updateTabUI(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun setImmerseColor() = "#FFFFFF"
}
