/*
 * Shows auctions in a lazily created list and re-binds the visible rows' countdowns once a second.
 * setData turns each item's remaining time into an absolute end time, then hands the adapter a
 * copy at once if the page is visible or marks it pending. setUserVisibleHint delivers pending
 * data, and initView loads data that came before the view existed. The clock starts on lazy resume
 * and is torn down on pause.
 */
package com.mirero.jade.home.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.base.fragment.LazyFragment
import com.mirero.jade.core.bean.AuctionBean
import com.mirero.jade.home.databinding.HomeFragmentAuctionBinding
import com.mirero.jade.ui.adapter.AuctionAdapter
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * home auction fragment
 */
class HomeAuctionFragment: LazyFragment() {

    private lateinit var mBinding: HomeFragmentAuctionBinding
    private var mAdapter: AuctionAdapter? = null
    private var mData: List<AuctionBean>? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    private var mStartClock = false
    private var mPendingData = false

    override fun onCreateViewLazy(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HomeFragmentAuctionBinding.inflate(inflater)
        return mBinding.root
    }

    override fun initView() {
        mLayoutManager = LinearLayoutManager(requireContext())
        mAdapter = AuctionAdapter(3)
        mBinding.auctionRecycler.isNestedScrollingEnabled = true
        mBinding.auctionRecycler.run {
            layoutManager = mLayoutManager
            adapter = mAdapter
            addItemDecoration(MarginItemDecoration(12, 0, 12, 12))
        }

        // Data set before initView had no adapter to receive it, so it is applied here.
        mData?.let {
            mAdapter?.setNewData(it.toMutableList())
        }
    }

    fun setData(data: List<AuctionBean>?) {
        if (data == null) {
            return
        }
        mData = data
        //clock data
        val now = SystemClock.elapsedRealtime()
        for(item in mData!!) {
            // Mutates the caller's beans: with now 1000 and leftTime 500, endAuctionTime becomes
            // 1500 on the elapsedRealtime clock.
            item.endAuctionTime = now + item.leftTime
        }
        if (userVisibleHint) {
            mAdapter?.setNewData(mData?.toMutableList())
        } else {
            // The data stays in mData and is delivered by setUserVisibleHint when the page becomes
            // visible.
            mPendingData = true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Checking mAdapter keeps the pending flag set until initView has created the adapter.
        if (isVisibleToUser && mPendingData && mAdapter != null) {
            mPendingData = false
            mAdapter?.setNewData(mData?.toMutableList())
        }
    }

    override fun onResumeLazy() {
        super.onResumeLazy()

        startClock()
    }

    override fun onPauseLazy() {
        super.onPauseLazy()

        // AutoDispose ends the interval at ON_PAUSE, and clearing the flag lets the next resume
        // subscribe again.
        mStartClock = false
    }

    private fun startClock() {
        // Prevents a second interval from stacking on a running one.
        if (mStartClock) {
            return
        }
        mStartClock = true
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
            .subscribe {
                if (userVisibleHint) {
                    val firstPos = mLayoutManager.findFirstVisibleItemPosition()
                    val itemCount = mLayoutManager.childCount
                    // The "time" payload lets the adapter re-bind just the countdown, over the
                    // first visible position and the number of attached children.
                    mAdapter?.notifyItemRangeChanged(firstPos, itemCount, "time")
                }
            }
    }

    /**
     * Returns null before onCreateViewLazy has inflated the binding.
     */
    fun getRecyclerView(): RecyclerView? = if (this::mBinding.isInitialized) {
        mBinding.auctionRecycler
    } else {
        null
    }
}
