/*
 * Shows a bottom dialog listing coupon records of one type for the current live, one page at a
 * time. The type comes from the arguments that getInstance stores. onCreateView sets up a
 * LoadStatus whose reload restarts at page 1, requests the first page, and attaches the adapter.
 * initData fetches mCurrentPage, either replaces or appends the rows, and tells the load-more
 * module whether the last page was reached. Both reload and load-more set mCurrentPage before
 * calling initData, and errors roll the counter back.
 */
package com.mirero.jade.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.adapter.CouponRecordAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.CouponRecordModel
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.databinding.UiFragmentRecyclerBinding
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

class CouponFragment : BaseBottomFragmentDialog() {
    private var mApi: LiveApi? = null
    private lateinit var mBinding: UiFragmentRecyclerBinding
    private var mType: String? = ""
    private var mLiveId = ""
    private var mLoadStatus: LoadStatus? = null
    private var mAdapter: CouponRecordAdapter? = null
    /**
     * This is the 1-based page that the latest initData call asks for.
     */
    private var mCurrentPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = UiFragmentRecyclerBinding.inflate(inflater)
        mLiveId = LiveDataManager.getInstance().getLiveId().toString() + ""
        // The key is the one getInstance writes, so a fragment built through getInstance always
        // finds its type here, possibly null.
        mType = requireArguments().getString(COUPON_TYPE)
        if (mApi == null) {
            mApi = RetrofitManager.getInstance().create(LiveApi::class.java)
        }
        // Reload shows the progress state and resets to page 1, so its result replaces the list
        // instead of appending.
        mLoadStatus = LoadStatus(mBinding.recycler, true, Callback.OnReloadListener {
            mLoadStatus?.showState(ProgressCallback::class.java)
            mCurrentPage = 1
            initData()
        })
        mLoadStatus?.setEmptyRes(0, "空空如也", "暂无优惠券")
        mCurrentPage = 1
        initData()
        initAdapter()
        return mBinding.root
    }

    private fun initData() {
        HttpLauncher.execute(
            mApi?.couponDetail(mLiveId, mType, mCurrentPage),
            object : HttpObserver<BaseBean<ResultList<CouponRecordModel>>>() {
                override fun onSuccess(response: BaseBean<ResultList<CouponRecordModel>>) {
                    // LoadStatus sees every response first, letting it choose the content, empty
                    // or error view before any rows are handled.
                    mLoadStatus?.showWithConvertor(response)
                    if (response.isSuccess && response.getData() != null && response.getData().getData() != null) {
                        // Page 1 replaces the adapter data, so a reload clears the old rows; any
                        // later page appends.
                        if (mCurrentPage == 1) {
                            mAdapter?.setNewData(response.getData().getData())
                        } else {
                            mAdapter?.addData(response.getData().getData())
                        }
                        // The end is detected by equality with totalPage. With totalPage 3, pages
                        // 1 and 2 allow another load, and page 3 calls loadMoreEnd so no more
                        // loads fire.
                        if (mCurrentPage == response.getData().totalPage) {
                            mAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                        // This undoes the increment made by the load-more listener, so the next
                        // load-more retries the same page; page 1 is never lowered.
                        if (mCurrentPage > 1) mCurrentPage--
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                    if (mCurrentPage > 1) mCurrentPage--
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            })
    }

    private fun initAdapter() {
        if (mAdapter == null) {
            mAdapter = CouponRecordAdapter()
        }
        mBinding.recycler.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recycler.adapter = mAdapter
        // Load-more is not triggered automatically when the first page does not fill the screen.
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter?.loadMoreModule?.setOnLoadMoreListener({
            // The page is advanced before the request; on failure it is stepped back, so the next
            // load-more asks for the same page again.
            mCurrentPage++
            initData()
        })
    }

    companion object {
        private const val COUPON_TYPE = "couponType"

        /**
         * @param type 优惠券类型
         * @return Fragment
         */
        fun getInstance(type: String?): CouponFragment {
            // The type travels in the arguments Bundle, which onCreateView reads back.
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putString(COUPON_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
