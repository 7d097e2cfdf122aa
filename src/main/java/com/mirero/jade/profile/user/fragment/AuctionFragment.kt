/*
 * Shows a paged list of auction records of one type, with pull-to-refresh, load-more and a
 * per-second countdown redraw. The loading layout is built in onCreateViewLazy and must exist
 * before initView, which wires the list and listeners and asks for the first page. Each request
 * goes through getData, whose success handler moves mPage forward, fills or extends the adapter
 * and sets the load-more state. The first page-1 success starts one shared timer, which redraws
 * the rows on screen.
 */
package com.mirero.jade.profile.user.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.base.fragment.LazyFragment
import com.mirero.jade.core.bean.AuctionBean
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.profile.user.api.MineApi
import com.mirero.jade.ui.adapter.AuctionAdapter
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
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
     * Read lazily from the arguments; requireArguments throws if the fragment has no arguments.
     */
    private val mType by lazy { requireArguments().getInt("type") }

    /**
     * Guards startClock so only one interval timer is ever subscribed.
     */
    private var mStartClock = false
    private lateinit var mBinding: UiFragmentRefreshRecyclerBinding
    private lateinit var mAdapter: AuctionAdapter
    private lateinit var mLoadStatus: LoadStatus
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * The last page that loaded successfully, starting at 1.
     */
    private var mPage = 1
    private val mApi: MineApi = RetrofitManager.getInstance().create(MineApi::class.java)

    override fun onCreateViewLazy(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(inflater)
        mLoadStatus = LoadStatus(mBinding.root, true, {
            mLoadStatus.showState(ProgressCallback::class.java)
            // Retry resets mPage to 1 and requests page 1.
            getData(1.also {
                mPage = it
            })
        })
        return mLoadStatus.loadLayout
    }

    override fun initView() {
        mLayoutManager = LinearLayoutManager(requireContext())
        mAdapter = AuctionAdapter(mType)
        mBinding.recycler.run {
            layoutManager = mLayoutManager
            adapter = mAdapter
            addItemDecoration(MarginItemDecoration(12, 12, 12, 0))
        }
        // Paging uses the adapter's load-more module, not the refresh layout's own load-more.
        mBinding.refreshLayout.setEnableLoadMore(false)
        // Load-more does not fire on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mLoadStatus.setEmptyRes(0, "空空如也", "快去寻找喜欢的商品吧！")
        getData(mPage)
        mBinding.refreshLayout.setOnRefreshListener {
            getData(1.also {
                mPage = it
            })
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
                mLoadStatus.showWithConvertor(response)
                // A null or unsuccessful response marks load-more as failed and leaves mPage
                // unchanged.
                response?.takeIf { it.isSuccess }?.let {
                    mPage = page
                    val data = it.data
                    if (mType == 1) {
                        // Turns each relative leftTime into an absolute end time on the
                        // elapsed-realtime clock, so a countdown can subtract the current time;
                        // for example, a clock of 5000 and a leftTime of 3000 give an
                        // endAuctionTime of 8000.
                        val clockElapsedTime = SystemClock.elapsedRealtime()
                        data.data.forEach { auction ->
                            auction.endAuctionTime = clockElapsedTime + auction.leftTime
                        }
                    }
                    // Page 1 replaces the list, while later pages are appended.
                    if (page == 1) {
                        startClock()
                        mAdapter.setNewData(data.data)
                    } else {
                        mAdapter.addData(data.data)
                    }
                    // When this page equals totalPage, load-more stops; otherwise the next page
                    // can be asked for.
                    if (data.totalPage == page) mAdapter.loadMoreModule?.loadMoreEnd(false)
                    else mAdapter.loadMoreModule?.loadMoreComplete()
                } ?: mAdapter.loadMoreModule?.loadMoreFail()
            }

            // mPage stays as it was, so a load-more retry asks for the same page again.
            override fun onFailure(e: Throwable?) {
                super.onFailure(e)
                mBinding.refreshLayout.finishRefresh()
                mAdapter.loadMoreModule?.loadMoreFail()
                mLoadStatus.showFailureState(e)
            }
        })
    }


    private fun startClock() {
        if (mStartClock) return
        mStartClock = true
        // Ticks every second on the main thread and is disposed at ON_DESTROY.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Long>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                val first = mLayoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = mLayoutManager.childCount
                // The "time" payload lets the adapter rebind only the changing part of each
                // visible row.
                mAdapter.notifyItemRangeChanged(first, visibleItemCount, "time")
            }
    }
}
