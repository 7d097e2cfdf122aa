/*
 * Shows one paged list of refund orders, filtered by a status read from the fragment arguments.
 * The presenter does the loading and answers through onLoadFirst, onLoadMore or onLoadError. The
 * fragment passes those results to the adapter and ends the pull-to-refresh and load-more states.
 * initData, pull-to-refresh and the load-status retry action all call loadFirst, while the
 * adapter's load-more module calls loadMore. Tapping a row routes to the detail screen with that
 * row's order and refund numbers.
 */
package com.mirero.jade.seller.refundorder.view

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
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.presenter.RefundOrderContract
import com.mirero.jade.seller.refundorder.presenter.RefundOrderPresenter
import com.mirero.jade.ui.databinding.UiFragmentRefreshRecyclerBinding
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

/**
 * des:售后订单界面
 */
class RefundOrderFragment :
    BaseMvpFragment<RefundOrderPresenter, UiFragmentRefreshRecyclerBinding>(), RefundOrderContract.View {
    private lateinit var mAdapter: RefundOrderAdapter
    private lateinit var mLoadStatus: LoadStatus
    private lateinit var mBinding: UiFragmentRefreshRecyclerBinding

    /**
     * The binding is kept in mBinding as well as returned, because initView reads mBinding and
     * would fail with an uninitialized-property error if this had not run first.
     */
    override fun getLayoutBinding(): ViewBinding {
        mBinding = UiFragmentRefreshRecyclerBinding.inflate(LayoutInflater.from(activity))
        return mBinding
    }

    override fun initData() {
        // With no arguments at all the status is null, and a Bundle without the key gives 0.
        presenter.searchStatus = arguments?.getInt(SEARCH_STATUS)
        presenter.loadFirst()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry action shows the progress state first and then reloads from the first page.
        mLoadStatus =
            LoadStatus(mBinding.refreshLayout, true) {
                mLoadStatus.showState(ProgressCallback::class.java)
                presenter.loadFirst()
            }
        mLoadStatus.setEmptyRes(0, "空空如也", "")
        // The refresh layout's own load-more is off because paging is driven by the adapter's
        // load-more module.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { presenter.loadFirst() }
        mBinding.recycler.layoutManager = LinearLayoutManager(activity)
        mAdapter = RefundOrderAdapter()
        // position indexes the adapter's data directly, and the cast expects every item to be a
        // RefundOrderBean.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as RefundOrderBean
            ARouter.getInstance().build("/seller/refundOrderDetail")
                .withString("orderNo", data.orderNo)
                .withString("refundNo", data.refundNo)
                .navigation()
        }

        mAdapter.loadMoreModule?.setOnLoadMoreListener { presenter.loadMore() }
        mBinding.recycler.adapter = mAdapter
    }

    override fun setPresenter() = RefundOrderPresenter()

    override fun onLoadFirst(result: BaseBean<ResultList<RefundOrderBean>>?) {
        // The load-status view picks its state from the result, and setNewData replaces the list,
        // so a refresh drops pages loaded earlier.
        mLoadStatus.showWithConvertor(result)
        mBinding.refreshLayout.finishRefresh()
        mAdapter.setNewData(result?.data?.data)
        // If presenter.page is 1 and totalPage is 1, loadMoreEnd stops paging. If totalPage is 3,
        // loadMoreComplete lets the next scroll to the bottom call loadMore. A null result or
        // totalPage throws at the !!.
        if (presenter.page >= result?.data?.totalPage!!) {
            mAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onLoadMore(result: BaseBean<ResultList<RefundOrderBean>>?) {
        // Rows are appended only when the page list is non-null, and unlike onLoadFirst the
        // load-status view is left unchanged.
        result?.data?.data?.let {
            mAdapter?.addData(it)
        }
        if (presenter.page >= result?.data?.totalPage!!) {
            mAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onLoadError(error: BaseError?) {
        // A toast is shown and the refresh and load-more states are ended; the list stays as it was.
        ToastUtils.showShort(error!!.message)
        mBinding.refreshLayout.finishRefresh()
        mAdapter.loadMoreModule?.loadMoreFail()

    }

    companion object {
        private const val SEARCH_TYPE = "searchType"

        //根据售后单状态搜索/筛选售后单
        private const val SEARCH_STATUS = "searchStatus"

        fun getInstance(searchType: Int, searchStatus: Int): RefundOrderFragment {
            val fragment = RefundOrderFragment()
            val bundle = Bundle()
            bundle.putInt(SEARCH_TYPE, searchType)
            bundle.putInt(SEARCH_STATUS, searchStatus)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds a page whose arguments hold only the status, which is the one value initData
         * reads.
         */
        fun getInstance(searchStatus: Int): RefundOrderFragment {
            val fragment = RefundOrderFragment()
            val bundle = Bundle()
            bundle.putInt(SEARCH_STATUS, searchStatus)
            fragment.arguments = bundle
            return fragment
        }
    }
}
