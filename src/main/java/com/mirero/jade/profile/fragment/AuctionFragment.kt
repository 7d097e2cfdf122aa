/*
 * Lazily built fragment that pages auction records of one type from MineApi into a refreshable
 * list. Pull-to-refresh and the reload button restart at page 1, while load-more asks for the
 * following page, and getData commits mPage only when that response succeeds. For type 1, each
 * record's remaining time becomes an absolute deadline on the elapsed-realtime clock. The first
 * successful page-1 load starts a once-per-second ticker that sends a "time" payload to the
 * visible rows until ON_DESTROY. LoadStatus wraps the layout and switches between the progress,
 * empty and failure states.
 */
package com.mirero.jade.profile.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.base.fragment.LazyFragment
import com.mirero.jade.core.bean.AuctionBean
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.profile.api.MineApi
import com.mirero.jade.ui.adapter.AuctionAdapter
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class AuctionFragment() : LazyFragment() {

    // The type is kept in the arguments, so the fragment the system builds again on restore has it.
    constructor(type: Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * Read once, on first use; requireArguments throws if no arguments were set.
     */
    private val mType by lazy { requireArguments().getInt("type") }

    private lateinit var mBinding: UiFragmentRefreshRecyclerBinding
    private lateinit var mLoadStatus: LoadStatus
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mAdapter: AuctionAdapter
    private val mApi: MineApi = RetrofitManager.getInstance().create(MineApi::class.java)
    /**
     * Last page that loaded successfully; it starts at 1 and changes only in onSuccess or on
     * reset.
     */
    private var mPage: Int = 1
    /**
     * Guards startClock so that at most one interval subscription exists per fragment.
     */
    private var mStartClock: Boolean = false
    override fun onCreateViewLazy(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater)
        // On reload, the progress state is shown and the list is fetched again from page 1.
        mLoadStatus = LoadStatus(mBinding.root, true, object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                mLoadStatus.showState(ProgressCallback::class.java)
                mPage = 1
                getData(mPage)
            }
        })
        // The view handed back is LoadStatus's layout, not mBinding.root.
        return mLoadStatus.loadLayout
    }

    override fun initView() {
        mLayoutManager = LinearLayoutManager(requireContext())
        mAdapter = AuctionAdapter(mType)
        mBinding.recycler.layoutManager = mLayoutManager
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.addItemDecoration(MarginItemDecoration(12, 12, 12, 0))
        // Paging is driven by the adapter's load-more module, so the refresh layout's own
        // load-more stays off.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mAdapter.loadMoreModule?.setEnableLoadMoreIfNotFullPage(false)
        mLoadStatus.setEmptyRes(
            0,
            "空空如也",
            "快去寻找喜欢的商品吧！"
        )
        // First fetch, for page 1.
        getData(mPage)
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            getData(mPage)
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The next page is requested; mPage advances only once that page loads.
            getData(mPage + 1)
        }
    }

    private fun getData(page: Int) {
        HttpLauncher.execute(mApi.queryAuctionRecord(mType, page), this, object :
            HttpObserver<BaseBean<ResultList<AuctionBean>>>() {
            override fun onSuccess(response: BaseBean<ResultList<AuctionBean>>?) {
                mBinding.refreshLayout.finishRefresh()
                // LoadStatus picks its state from the response before the success check below.
                mLoadStatus.showWithConvertor(response)
                if (response?.isSuccess() == true) {
                    // mPage advances only here, so after a failed load-more the retry asks for the
                    // same page again.
                    mPage = page
                    val data = response.data
                    if (mType == 1) {
                        // Turn the remaining time into an absolute deadline on the elapsed-realtime clock
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        data.data.forEach { bean ->
                            bean.apply {
                                // With leftTime 5000 and elapsedRealtime 100000, endAuctionTime is
                                // 105000; this clock is not moved by wall-clock changes.
                                endAuctionTime = leftTime + elapsedRealtime
                            }
                        }
                    }
                    if (page == 1) {
                        // Page 1 replaces the list. The clock is started here on the first success
                        // and keeps running through later refreshes.
                        startClock()
                        mAdapter.setNewData(data.data)

                    } else {
                        mAdapter.addData(data.data)
                    }
                    // Exact equality: with totalPage 3, loading page 3 ends paging, and any other
                    // value lets load-more continue.
                    if (data.totalPage == page) {
                        mAdapter.loadMoreModule?.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    // An unsuccessful response marks load-more as failed; the refresh spinner was
                    // already stopped above.
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            }

            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                mBinding.refreshLayout.finishRefresh()
                mAdapter.loadMoreModule?.loadMoreFail()
                // A network failure ends both refresh and load-more before the failure state is
                // shown.
                mLoadStatus.showFailureState(t)
            }
        })
    }

    private fun startClock() {
        if (mStartClock) {
            return
        }
        mStartClock = true
        // The interval first fires after one second and then every second, and each tick is
        // handled on the main thread. AutoDispose cancels the subscription at ON_DESTROY.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                )
            ).subscribe {
                val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = mLayoutManager.childCount
                // Only the visible rows are rebound. With first position 4 and 6 children, rows 4
                // to 9 get the "time" payload for a partial rebind.
                mAdapter.notifyItemRangeChanged(firstVisiblePosition, visibleItemCount, "time")
            }
    }
}
