/*
 * Shows search results as two tabs, goods and shops, each a ResultFragment built from the keyword
 * in the arguments with type 1 or 2. The tab layout is bound to the ViewPager, and TabTitleManager
 * then builds the tab views from mTabTitle and restyles them when selection changes. The fragment
 * registers with EventBus when its view is created and unregisters in onDestroy. While registered,
 * SearchActivity can switch its tab by posting a SearchKeyEvent.
 */
package com.mirero.jade.home.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.home.view.SearchKeyEvent
import com.mirero.jade.ui.databinding.UiTablayoutViewpagerBinding
import com.mirero.jade.ui.utils.FragmentPagerStateAdapter
import com.mirero.jade.ui.widget.TabTitleManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchVpFragment : BaseFragment() {
    private lateinit var mBinding: UiTablayoutViewpagerBinding
    private val mTabTitle: MutableList<String> = ArrayList()
    private lateinit var mTabManager: TabTitleManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = UiTablayoutViewpagerBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        initTabLayout()
        return mBinding.root
    }

    private fun initTabLayout() {
        mBinding.titleBar.visibility = View.GONE
        mTabTitle.add("商品")
        mTabTitle.add("店铺")
        var search = ""
        arguments?.let {
            // The empty default stays only when arguments is null. Because of toString, a bundle
            // without SEARCH_KEY yields the text "null".
            search = arguments?.getString(SEARCH_KEY).toString()
        }
        val fragments = listOf(
                ResultFragment.getInstance(1, search),  //商品列表
                ResultFragment.getInstance(2, search) //店铺列表
        )
        val adapter = FragmentPagerStateAdapter(childFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter
        // setupWithViewPager creates one tab per adapter page. inflaterTabView then builds their
        // views from mTabTitle in the same order: goods, then shops.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        inflaterTabView()
    }

    private fun inflaterTabView() {
        mTabManager = TabTitleManager(requireActivity())
        mTabManager.createTitleTabViews(mBinding.tabLayout, mTabTitle, 0)
        mTabManager.updateTitleSize(mBinding.tabLayout, 16)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab gets its selected styling, and the previously selected tab is
                // restyled as unselected.
                mTabManager.updateTabUI(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                mTabManager.updateTabUI(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 上一个页面，和当前界面在同一个Activity，通过EventBus来通信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: SearchKeyEvent) {
        val searchType = event.searchType
        // Type 1 shows page 0 (goods) and type 2 shows page 1 (shops). Any other value, including
        // the 0 sent from the edit box, leaves the current page unchanged.
        if (searchType == 1) { //商品列表
            mBinding.viewPager.currentItem = 0
        } else if (event.searchType == 2) { //商铺列表
            mBinding.viewPager.currentItem = 1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check means unregister is called only on an instance that is currently
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        const val SEARCH_KEY = "searchKey"

        /**
         * @param searchKey 搜索关键字
         */
        fun getInstance(searchKey: String): SearchVpFragment {
            // The keyword travels in the arguments bundle, where initTabLayout reads it back under
            // SEARCH_KEY.
            val fragment = SearchVpFragment()
            val bundle = Bundle()
            bundle.putString(SEARCH_KEY, searchKey)
            fragment.arguments = bundle
            return fragment
        }
    }
}
