/*
 * Shows a paged list of discover articles from HomeApi in a recycler view, with pull-to-refresh
 * and reload going back to page 1 and the adapter's load-more module fetching later pages.
 * onViewCreated runs initView, then initListener (which creates mLoadStatus), then requests page
 * 1. getDiscoverData's callbacks fill the adapter and update the refresh layout, footer and status
 * view. mPage is shared between the listeners and callbacks: reset to 1 on refresh, raised before
 * load-more, lowered again when that page fails.
 */
package com.mirero.jade.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.core.base.fragment.BaseFragment
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.home.HomeApi
import com.mirero.jade.home.adapter.DiscoverAdapter
import com.mirero.jade.home.bean.DiscoverBean
import com.mirero.jade.home.databinding.HomeFragmentFixedBinding
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

/**
 * 发现
 */
class DiscoverFragment : BaseFragment() {

    private val mApi = RetrofitManager.getInstance().create(HomeApi::class.java)
    private lateinit var mBinding: HomeFragmentFixedBinding
    private lateinit var mAdapter: DiscoverAdapter
    /**
     * Last requested page, counted from 1.
     */
    private var mPage = 1
    private lateinit var mLoadStatus: LoadStatus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = HomeFragmentFixedBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // mLoadStatus is lateinit and used in the callbacks, so initListener must already have
        // run.
        getDiscoverData(mPage)
    }

    private fun initView() {
        mBinding.statusBarView.layoutParams.height = BarUtils.getStatusBarHeight()
        mBinding.logoText.text = "发现"
        mBinding.homeBg.visibility = View.GONE
        // Paging is handled by the adapter's load-more module set in initListener, not by the
        // refresh layout.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mAdapter = DiscoverAdapter()
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.addItemDecoration(MarginItemDecoration(12, 8, 12, 0))
    }

    private fun initListener() {
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true, object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                mLoadStatus.showState(ProgressCallback::class.java)
                mPage = 1
                getDiscoverData(mPage)
            }
        })
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            getDiscoverData(mPage)
        }
        // loadMoreModule is nullable; if it is null no listener is attached and only page 1 is
        // ever requested.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The page is advanced before the request, so a failed load has to move it back.
            mPage++
            getDiscoverData(mPage)
        }
    }

    private fun getDiscoverData(pg: Int) {
        HttpLauncher.execute(mApi.queryArticleList(pg), object : HttpObserver<BaseBean<ResultList<DiscoverBean>>>() {
            override fun onSuccess(response: BaseBean<ResultList<DiscoverBean>>?) {
                mBinding.refreshLayout.finishRefresh()
                mLoadStatus.showWithConvertor(response)
                if (response != null && response.isSuccess()) {
                    val data: ResultList<DiscoverBean> = response.data
                    // Page 1 replaces the whole list, as a refresh or reload does; any later page
                    // is appended.
                    if (pg == 1) {
                        mAdapter.setNewData(data.data)
                    } else {
                        mAdapter.addData(data.data)
                    }
                    // With totalPage 3, loading page 3 ends the footer for good, while page 2 only
                    // completes it so that page 3 can still be requested.
                    if (pg == data.totalPage) {
                        mAdapter.loadMoreModule?.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    // The rollback happens only if no newer request has changed mPage in the
                    // meantime. For example, a refresh during a page-3 load sets mPage to 1, and
                    // it stays 1.
                    if (pg > 1 && mPage == pg) mPage--
                    mAdapter.loadMoreModule?.loadMoreComplete()
                }
            }

            override fun onFailure(error: BaseError?) {
                super.onFailure(error)
                mBinding.refreshLayout.finishRefresh()
                // Resets the load-more footer on failure so the user can trigger the same page
                // again; mPage is moved back to the last loaded page.
                if (pg > 1 && mPage == pg) mPage--
                mAdapter.loadMoreModule?.loadMoreComplete()
                // The failure state is queued on the root view, so it runs after the refresh
                // finish and the footer reset above.
                mBinding.root.post {
                    mLoadStatus.showFailureState(error)
                }
            }
        })
    }
}
