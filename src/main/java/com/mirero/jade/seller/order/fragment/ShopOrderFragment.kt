/*
 * Shows a paged list of shop orders filtered by the search type stored in its arguments, loading
 * through ShopOrderPresenter and rendering with ShopOrderAdapter. Every request sends mSearchType
 * and mPage. Page 1 is requested by initData, pull-to-refresh, the load-status retry or a
 * ProfileBus event, while the adapter's load-more module asks for the next page. The presenter
 * answers through onOrderList or onLoadingError, which replace or append rows and roll mPage back
 * on failure. The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.mirero.jade.seller.order.fragment

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.core.mvp.BaseMvpFragment
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.order.adapter.ShopOrderAdapter
import com.mirero.jade.seller.order.bean.ShopOrderBean
import com.mirero.jade.seller.order.presenter.ShopOrderContract
import com.mirero.jade.seller.order.presenter.ShopOrderPresenter
import com.mirero.jade.seller.utils.ProfileBus
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ShopOrderFragment : BaseMvpFragment<ShopOrderPresenter, UiFragmentRefreshRecyclerBinding>(),
    ShopOrderContract.View {
    /**
     * Assigned only in getLayoutBinding, so initView and every later callback depend on that
     * having run first.
     */
    private lateinit var mBinding: UiFragmentRefreshRecyclerBinding

    private lateinit var mLoadStatus: LoadStatus

    private lateinit var mAdapter: ShopOrderAdapter

    /**
     * One-based number of the page most recently requested; it is raised before a load-more
     * request and lowered again when that page fails.
     */
    private var mPage = 1
    /**
     * Read from the arguments in initData and sent unchanged with every list request.
     */
    private var mSearchType: String? = null

    override fun getLayoutBinding(): ViewBinding {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(LayoutInflater.from(activity))
        return mBinding
    }


    /**
     * Without arguments nothing is requested, but instances built by getInstance always have them.
     */
    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            mSearchType = bundle.getString(SEARCH_TYPE)
            presenter.getShopOrderList(mSearchType, mPage)
        }

    }

    override fun setPresenter(): ShopOrderPresenter = ShopOrderPresenter()

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.refreshLayout.setEnableLoadMore(false)
        // The retry action shows the progress state and reloads from page 1.
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true) {
            mLoadStatus.showState(ProgressCallback::class.java)
            mPage = 1
            presenter.getShopOrderList(mSearchType, mPage)
        }
        mLoadStatus.setEmptyRes(0,"空空如也","")


        // Pull-to-refresh restarts at page 1, so onOrderList replaces the rows instead of
        // appending.
        mBinding.refreshLayout.setOnRefreshListener {
            mPage =1
            presenter.getShopOrderList(mSearchType, mPage)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            mPage++
            presenter.getShopOrderList(mSearchType, mPage)
        }

        initAdapter()
    }

    private fun initAdapter() {
        mAdapter = ShopOrderAdapter()
        mBinding.recycler.layoutManager = LinearLayoutManager(activity)
        mBinding.recycler.adapter = mAdapter
        // A tap opens the order detail route with the tapped row's orderNo.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ShopOrderBean
            ARouter.getInstance()
                .build("/seller/shopOrderDetail")
                .withString("orderNo", bean.orderNo)
                .navigation()
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // Advances mPage before the request; a failed page is rolled back, so the next
            // attempt asks for the same page again.
            mPage++
            presenter.getShopOrderList(mSearchType, mPage)
        }
    }

    /**
     * A response without data counts as a failure of the page just requested.
     */
    override fun onOrderList(response: BaseBean<ResultList<ShopOrderBean>>?, message: String) {
        if (response?.data != null) {
            mLoadStatus.showWithConvertor(response)
            mBinding.refreshLayout.finishRefresh()
            // On page 1 the rows are replaced, and on page 2 or later they are appended; for
            // example, a load-more after page 1 appends page 2 below it.
            if (mPage == 1) {
                mAdapter.setNewData(response.data!!.data)
            } else {
                mAdapter.addData(response.data!!.data)
            }
            // This decides whether load-more stays available: with totalPage 3, finishing page 3
            // ends load-more, while pages 1 and 2 leave it open.
            if (mPage == response.data!!.totalPage) {
                mAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        } else {
            ToastUtils.showShort(message)
            mBinding.refreshLayout.finishRefresh()
            // This rolls back the failed load-more page, but never goes below page 1.
            if (mPage > 1) mPage--
            mAdapter.loadMoreModule?.loadMoreFail()
        }
    }

    override fun onLoadingError(error: BaseError?) {
        ToastUtils.showShort(error!!.message)
        // Errors on later pages toast and mark load-more as failed; the list and load status keep their current state.
        if (mPage == 1) {
            // A first-page error stops the refresh spinner and switches the whole view to the
            // failure state, posted to the root view's queue.
            mBinding.refreshLayout.finishRefresh()
            mBinding.root.post {
                mLoadStatus.showFailureState(error)
            }
        } else {
            mPage--
            mAdapter.loadMoreModule?.loadMoreFail()
        }
    }

    companion object {
        private const val SEARCH_TYPE = "searchType"
        /**
         * The type is stored under SEARCH_TYPE, which initData reads back.
         */
        fun getInstance(type: String?) = ShopOrderFragment().apply {
            arguments = Bundle().apply {
                putString(SEARCH_TYPE, type)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(event: ProfileBus) {
        if (event.eventType == 3) {
            Timber.d("MMMMMMM列表页刷新")
            mPage = 1
            initData()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering when initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
