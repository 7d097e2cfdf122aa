/*
 * Builds a home screen whose parent RecyclerView carries one header view (banner, a tab strip and
 * a ViewPager of three auction fragments), with a second tab strip in the fragment's own layout
 * that appears once the header's tabs start scrolling out of view. onCreateView inflates both
 * bindings, then onViewCreated runs initView, initListener and getHomeData in that order. Both tab
 * strips are bound to the same ViewPager. The root view asks for the current page's list so nested
 * scrolling reaches the visible page. Paging clears mRvReset, and the next time the parent list
 * goes idle the lists of the pages not shown are scrolled to their top.
 */
package com.mirero.jade.home.ui

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.adapter.EmptyAdapter
import com.mirero.jade.home.adapter.HomePagerAdapter
import com.mirero.jade.home.bean.HomeBannerBean
import com.mirero.jade.home.databinding.HomeFragmentHomeBinding
import com.mirero.jade.home.databinding.HomeFragmentHomeHeaderBinding
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.recyclerview.IChildRecyclerView
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

import timber.log.Timber

class NewHomeFragment: BaseFragment(){

    private lateinit var mBinding: HomeFragmentHomeBinding
    private lateinit var mHeaderBinding: HomeFragmentHomeHeaderBinding
    /**
     * Three titles, in the same order as the fragments list and the pager positions;
     * resetChildrenRvPosition loops over exactly indices 0..2, so these counts must stay equal.
     */
    private val TITLES = arrayOf("今日捡漏", "明天", "后天")
    private lateinit var mAdapter: HomePagerAdapter
    private val mRect= Rect()
    private var mBannerBean: HomeBannerBean? = null
    private val mApi: HomeApi = RetrofitManager.getInstance().create(HomeApi::class.java)
    private lateinit var mLoadStatus: LoadStatus

    /**
     * True means the hidden pages have already been reset; onPageSelected sets it false so the
     * next idle state of the parent list resets them once.
     */
    private var mRvReset: Boolean = true
    /**
     * Created once with this fragment; index i is pager page i, and both getCurrentRecyclerView
     * and resetChildrenRvPosition index this list directly.
     */
    private val fragments: List<HomeAuctionFragment> = listOf(
        HomeAuctionFragment(),
        HomeAuctionFragment(),
        HomeAuctionFragment()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = HomeFragmentHomeBinding.inflate(inflater)
        // Inflated without a parent because initView adds its root as a header of the parent
        // list's adapter, so the banner, tabs and pager scroll inside mBinding.recycler.
        mHeaderBinding = HomeFragmentHomeHeaderBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        getHomeData()
    }

    private fun initListener() {
        mHeaderBinding.banner.setOnClickListener {
            YRouter.getInstance().openUrl(mBannerBean?.bannerImageLink)
        }

        // mLoadStatus is lateinit and first assigned here, so nothing may use it before
        // initListener runs; a reload shows the progress state before refetching.
        mLoadStatus = LoadStatus(mBinding.refreshLayout,true, object : Callback.OnReloadListener{
            override fun onReload(v: View?) {
                mLoadStatus.showState(ProgressCallback::class.java)
                getHomeData()
            }
        })

        mBinding.refreshLayout.setOnRefreshListener {
            getHomeData()
        }

        mBinding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Runs on every scroll step, but changeTabLayout only touches the views when the
                // strip's visibility actually flips.
                changeTabLayout()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Resetting only when the parent list stops avoids moving the child lists while a
                // scroll is still in progress.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    resetChildrenRvPosition()
                }
            }
        })

        mBinding.logoText.setOnLongClickListener {

            true
        }

        mHeaderBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mRvReset = false
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    private fun initView() {

        mBinding.statusBarView.layoutParams.height = BarUtils.getStatusBarHeight()
        mBinding.viewRoot.setParentRv(mBinding.recycler)
        mBinding.refreshLayout.setEnableOverScrollBounce(false)
        mBinding.refreshLayout.setEnableOverScrollDrag(false)
        mBinding.recycler.isNestedScrollingEnabled = true
        val emptyAdapter = EmptyAdapter()
        mBinding.recycler.adapter = emptyAdapter
        emptyAdapter.addHeaderView(mHeaderBinding.root)

        TITLES.forEach {
            mBinding.tableLayout.addTab(mBinding.tableLayout.newTab().setText(it))
            mHeaderBinding.tableLayout.addTab(mHeaderBinding.tableLayout.newTab().setText(it))
        }

        mAdapter = HomePagerAdapter(
            childFragmentManager,
            TITLES,
            fragments
        )
        mHeaderBinding.viewPager.adapter = mAdapter
        // Binding both strips to the one pager keeps the selected tab the same in each, whichever
        // strip is showing.
        mBinding.tableLayout.setupWithViewPager(mHeaderBinding.viewPager)
        mHeaderBinding.tableLayout.setupWithViewPager(mHeaderBinding.viewPager)
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.viewRoot.setMIChildRecyclerView(object : IChildRecyclerView {
            override fun getCurrentRecyclerView(): RecyclerView {
                // Uses the pager's current position as the index into fragments, so the root view
                // always gets the list of the page on screen.
                return fragments[mHeaderBinding.viewPager.currentItem].recyclerView
            }

        })

        // Scroll the parent list back to the top on the first focus change, then stop listening
        mBinding.viewRoot.viewTreeObserver.addOnGlobalFocusChangeListener(object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                mBinding.recycler.scrollToPosition(0)
                mBinding.viewRoot.viewTreeObserver.removeOnGlobalFocusChangeListener(this)
            }
        })

    }

    private fun getHomeData(){
    }

    private fun changeTabLayout(){
        mHeaderBinding.tableLayout.getLocalVisibleRect(mRect)
        Timber.i("rect = ${mRect.toString()}")
        val result = if (mRect.top == 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        // Comparing with the current visibility skips redundant view updates on the many scroll
        // callbacks that do not change the state.
        if (result != mBinding.tableLayout.visibility) {
            mBinding.tableLayout.visibility = result
            if (result == View.VISIBLE) {
                mBinding.logoText.setBackgroundColor(Color.parseColor("#C82630"))
                mBinding.statusBarView.setBackgroundColor(Color.parseColor("#C82630"))
            } else {
                mBinding.logoText.background = null
                mBinding.statusBarView.background = null
            }
        }
    }

    private fun parentRvScrollEnd():Boolean{
        return !mBinding.recycler.canScrollVertically(1)
    }

    private fun resetChildrenRvPosition(){
        if (!mRvReset) {
            mRvReset = true
            // The current page is skipped so the user's position there is kept; on page 1, pages 0
            // and 2 return to their first item.
            for (i in 0..2){
                if (mHeaderBinding.viewPager.currentItem != i) {
                    fragments[i].recyclerView?.scrollToPosition(0)
                }
            }
        }
    }
}
