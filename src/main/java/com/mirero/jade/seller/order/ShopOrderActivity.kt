/*
 * Shows the seller's orders as five status tabs over a ViewPager, one ShopOrderFragment per tab,
 * with a search button in the title bar. onCreateInit first injects mCheckPosition through
 * ARouter, then inflates the layout. initTabLayout builds the titles, fragments and adapter, and
 * inflaterTabView then picks the starting tab and styles the tab views through TabTitleManager.
 * The title list and the fragment list are kept in the same order, so tab index i shows status
 * "i+1".
 */
package com.mirero.jade.seller.order

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.seller.order.fragment.ShopOrderFragment
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter
import com.mirero.jade.ui.widget.TabTitleManager

/**
 * 我的订单
 */
class ShopOrderActivity : BaseActivity() {

    // filled from the "orderSearchType" intent extra by ShopOrderActivity$$ARouter$$Autowired
    @JvmField
    var mCheckPosition: Int = 0

    lateinit var mBinding: UiTablayoutViewpagerBinding
    private var mTabLayout: TabLayout? = null
    private val mTabTitle = ArrayList<String>()
    private lateinit var mTabManager: TabTitleManager

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // This must run before inflaterTabView reads mCheckPosition, or the requested starting tab
        // is lost.
        ARouter.getInstance().inject(this)
        mBinding = UiTablayoutViewpagerBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.titleBar.setRightImg(com.mirero.jade.ui.R.drawable.ui_icon_search_black)
        mBinding.titleBar.setTitle("我的订单")
        mTabLayout = mBinding.tabLayout

        mBinding.titleBar.rightImage.setOnClickListener {
            ARouter.getInstance().build("/seller/shopOrderSearch").withBoolean("orderSearchFrom", true).navigation()
        }

        initTabLayout()
    }

    private fun initTabLayout() {
        mTabTitle.add("待付款")
        mTabTitle.add("待发货")
        mTabTitle.add("已发货")
        mTabTitle.add("已完成")
        mTabTitle.add("已关闭")
        // Status codes "1" to "5" match the five titles above by index, so reordering one list
        // requires reordering the other.
        val fragments = listOf(
            ShopOrderFragment.getInstance("1"),
            ShopOrderFragment.getInstance("2"),
            ShopOrderFragment.getInstance("3"),
            ShopOrderFragment.getInstance("4"),
            ShopOrderFragment.getInstance("5")
        )
        val adapter = FragmentPagerStateAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter
        mTabLayout?.setupWithViewPager(mBinding.viewPager)
        inflaterTabView()
    }

    private fun inflaterTabView() {
        mTabManager = TabTitleManager(this)
        // A position past the last tab falls back to the first tab, e.g. 7 with five tabs becomes
        // 0.
        if (mCheckPosition >= mTabLayout!!.tabCount) {
            mCheckPosition = 0
        }
        mBinding.viewPager.currentItem = mCheckPosition

        // The custom tab views are built after setupWithViewPager has created the tabs, with
        // mCheckPosition drawn as selected. The listener below then restyles the tabs as the
        // selection changes.
        mTabManager.createTitleTabViews(mTabLayout, mTabTitle, mCheckPosition)
        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    companion object {
        const val ORDER_SEARCH_TYPE = "orderSearchType"
    }
}
