/*
 * Shows the current live session's coupons as a paged list in a bottom-sheet dialog, and lets the
 * user claim them. onCreateView creates the API client and the LoadStatus retry handler, reads the
 * live id, then sets up the adapter and loads page 1. initData and the load-more listener share
 * mCurrentPage: page 1 replaces the list, later pages are appended, and failures step the page
 * back. A claim click skips finished or already received coupons. Type 5 coupons first open
 * LiveShareFragment, whose callback claims the coupon, while all other types call receiveCoupon
 * directly. onStart turns the dialog window into a full-width sheet at the bottom of the screen.
 */
package com.mirero.jade.live.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.R
import com.mirero.jade.live.adapter.CouponShowAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.CouponShowModel
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.databinding.UiBottonFragmentRecyclerBinding
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog
import com.mirero.jade.ui.loadsir.callback.ProgressCallback
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

class CouponUserFragment : BaseBottomFragmentDialog() {

    private lateinit var mBinding: UiBottonFragmentRecyclerBinding

    private var mAdapter: CouponShowAdapter? = null

    /**
     * String form of the live id from LiveDataManager, read in onCreateView and used by both the
     * list request and the share dialog.
     */
    private var mLiveId = ""

    /**
     * One-based page index shared by initData and the load-more listener; a value of 1 means the
     * response replaces the list instead of extending it.
     */
    private var mCurrentPage = 1

    /**
     * Created on the first share-type claim and reused for later share-type claims, so its
     * callback keeps the coupon captured at creation.
     */
    private var mLiveShareFragment: LiveShareFragment? = null

    private var mLoadStatus: LoadStatus? = null

    private var mApi: LiveApi? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = UiBottonFragmentRecyclerBinding.inflate(inflater)
        mBinding.leftTitleTv.text = "领券"
        mBinding.pvClose.setOnClickListener {
            dismiss()
        }
        if (mApi == null) {
            mApi = RetrofitManager.getInstance().create(LiveApi::class.java)
        }
        // The retry callback shows progress and restarts from page 1, so a retry replaces whatever
        // the list held.
        mLoadStatus = LoadStatus(mBinding.recyclerView, true) {
            mLoadStatus?.showState(ProgressCallback::class.java)
            mCurrentPage = 1
            initData()
        }
        mLoadStatus?.setEmptyRes(0, "空空如也", "暂无优惠券")
        mCurrentPage = 1
        mLiveId = "${LiveDataManager.getInstance().liveId}"
        initAdapter()
        initData()
        return mBinding.root
    }

    private fun initAdapter() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        if (mAdapter == null) {
            mAdapter = CouponShowAdapter()
        }
        mBinding.recyclerView.adapter = mAdapter
        // Registering couponBtnTv is what routes clicks on that view to the child click listener
        // below.
        mAdapter?.addChildClickViewIds(R.id.couponBtnTv)
        mAdapter?.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.couponBtnTv) {
                // 领券
                val model = mAdapter?.getItem(position)
                try {
                    // 已结束 不可领取
                    if (model!!.isFinish!!) return@setOnItemChildClickListener
                    // 已领取 不可领取
                    if (model.received!!) return@setOnItemChildClickListener
                    // 领取分享券
                    if (model.type == 5) {
                        if (mLiveShareFragment == null) {
                            // The share dialog is built with the flag true and a callback;
                            // receiveCoupon runs only when that callback fires, not when the
                            // dialog opens.
                            mLiveShareFragment = LiveShareFragment.getInstance("$mLiveId", true) {
                                receiveCoupon(model.couponId)
                            }
                        }
                        mLiveShareFragment?.show(requireActivity().supportFragmentManager)
                        // This dialog closes as soon as the share dialog is shown, so the claim
                        // result toast appears without it.
                        dismiss()
                    } else {
                        receiveCoupon(model.couponId)
                    }

                } catch (e: Exception) {
                }
            }
        }
        // With this false, load-more is not triggered when the first page does not fill the
        // screen.
        mAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // The page is advanced before the request and is rolled back on failure, so a
            // failed load-more requests that page again on the next attempt.
            mCurrentPage++
            initData()
        }
    }

    /**
     * 领取优惠券
     */
    private fun receiveCoupon(couponId: Long?) {
        // On a successful response with isSuccess, it shows a toast and closes the dialog without
        // reloading the list. A non-success response or a failure shows the server or error
        // message and leaves the dialog open.
        HttpLauncher.execute(
            mApi?.receiveCoupon(couponId),
            object : HttpObserver<BaseBean<Boolean>>() {
                override fun onSuccess(response: BaseBean<Boolean>) {
                    if (response.isSuccess) {
                        ToastUtils.showShort("领取成功")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                }
            }
        )
    }

    /**
     * 优惠券列表
     */
    private fun initData() {
        HttpLauncher.execute(
            mApi?.liveCouponList(mLiveId, mCurrentPage),
            object : HttpObserver<BaseBean<ResultList<CouponShowModel>>>() {
                override fun onSuccess(response: BaseBean<ResultList<CouponShowModel>>) {
                    // Every successful response is handed to mLoadStatus before the list itself is
                    // touched, including responses whose isSuccess is false.
                    mLoadStatus?.showWithConvertor(response)
                    if (response.isSuccess && response.data?.data != null) {
                        if (mCurrentPage == 1) {
                            mAdapter?.setNewData(response.data?.data)
                        } else {
                            // Appends the page after the rows already shown; safe to unwrap
                            // because the enclosing check excludes null data.
                            mAdapter?.addData(response.data?.data!!)
                        }
                        // 判断是否有下一页，如果没有就提示没有更多数据
                        if (mCurrentPage == response.data?.totalPage) {
                            // Example: with totalPage 3, loading page 3 ends load-more, while
                            // pages 1 and 2 mark it complete so the next scroll requests the
                            // following page.
                            mAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            mAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                        // Page 1 is never rolled back, so the counter stays at least 1.
                        if (mCurrentPage > 1) mCurrentPage--
                        mAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                    if (mCurrentPage > 1) mCurrentPage--
                    mAdapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { mDialog ->
            mDialog.setCancelable(true)
            mDialog.setCanceledOnTouchOutside(true)
            mDialog.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                // Integer division happens before the multiply: a 2340-pixel screen gives 2340 / 4
                // = 585, then 585 * 3 = 1755 pixels tall.
                layoutParams.height = ScreenUtils.getScreenHeight() / 4 * 3
                window.attributes = layoutParams
                // The window animation style is set after the attributes, and it makes the sheet
                // slide in and out using the shared UI style.
                window.setWindowAnimations(com.mirero.jade.ui.R.style.BottomInAndOutStyle)
            }
        }
    }


}
