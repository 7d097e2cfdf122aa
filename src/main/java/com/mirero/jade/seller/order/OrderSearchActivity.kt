/*
 * Screen that searches the seller's orders by one of five fields, listing shop orders when the
 * injected mSearchFrom flag is true and refund orders when it is false. onCreateInit injects that
 * flag and inflates the page and a list header. initView then wires the keyboard search action,
 * pull-to-refresh and load status, and initAdapter installs the adapter for the chosen mode. A
 * search, refresh, retry or load-more sets mPage and calls initData or initRefundData, whose
 * callbacks replace or append list data and update the load-more state. Tapping the type label
 * opens a picker that changes mSearchType and empties the list.
 */
package com.mirero.jade.seller.order

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.seller.R
import com.mirero.jade.seller.databinding.SellerActivityOrderSearchBinding
import com.mirero.jade.seller.databinding.SellerOrderSearchHeaderBinding
import com.mirero.jade.seller.order.adapter.ShopOrderAdapter
import com.mirero.jade.seller.order.bean.ShopOrderBean
import com.mirero.jade.seller.order.fragment.SearchTypeWindow
import com.mirero.jade.seller.order.presenter.SellerOrderApi
import com.mirero.jade.seller.refundorder.model.RefundOrderBean
import com.mirero.jade.seller.refundorder.model.RefundOrderListRequest
import com.mirero.jade.seller.refundorder.presenter.RefundOrderApi
import com.mirero.jade.seller.refundorder.view.RefundOrderAdapter
import com.mirero.jade.ui.loadsir.callback.SuccessCallback
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

class OrderSearchActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBinding: SellerActivityOrderSearchBinding

    /**
     * Filled from the intent by ARouter.inject in onCreateInit. It picks the mode once: shop
     * orders through mAdapter and initData when true, refund orders through mRefundAdapter and
     * initRefundData when false.
     */
    @JvmField
    @Autowired(name = ORDER_SEARCH_FROM)
    var mSearchFrom = false

    /**
     * Initialized only in shop-order mode, so it may only be touched when mSearchFrom is true.
     */
    private lateinit var mAdapter: ShopOrderAdapter

    /**
     * Initialized only in refund mode, so it may only be touched when mSearchFrom is false.
     */
    private lateinit var mRefundAdapter: RefundOrderAdapter

    var mSearchType = "1" // 1:订单编号 2:商品名称 3:收件人姓名 4:收件人手机号 5:快递单号
    private val mApi = RetrofitManager.getInstance().create(SellerOrderApi::class.java)

    private val mRefundApi = RetrofitManager.getInstance().create(RefundOrderApi::class.java)

    /**
     * One-based page index shared by both request paths. Search, refresh and type change reset it
     * to 1, load-more raises it, and a failed later page lowers it again.
     */
    private var mPage = 1

    /**
     * Last submitted search text. It is set only when a non-empty search is submitted, so refresh
     * and load-more repeat that query.
     */
    private var mSearchContent: String = ""

    private lateinit var mLoadStatus: LoadStatus

    lateinit var mHeaderBinding: SellerOrderSearchHeaderBinding

    /**
     * Reused request object created only in refund mode. initRefundData overwrites its paging and
     * search fields before each call.
     */
    private lateinit var mRequest: RefundOrderListRequest

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Injection must come first, because initView and initAdapter branch on mSearchFrom.
        ARouter.getInstance().inject(this)
        mBinding = SellerActivityOrderSearchBinding.inflate(LayoutInflater.from(this))
        // The header is inflated here so initAdapter can attach it to whichever adapter it
        // creates.
        mHeaderBinding = SellerOrderSearchHeaderBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.searchTypeTv.setOnClickListener(this)
        mBinding.cancelSearchTv.setOnClickListener(this)
        initView()
    }

    private fun initView() {
        mBinding.editText.isFocusable = true
        mBinding.editText.isFocusableInTouchMode = true
        // Focus is requested from a runnable posted 300 ms later rather than right away.
        mBinding.editText.postDelayed({
            mBinding.editText.requestFocus()
        }, 300)
        // Only the IME search action is consumed and returns true. Any other action returns false
        // and gets default handling.
        mBinding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils.isEmpty(v.text.toString())) {
                    mSearchContent = v.text.toString()
                    // A new query always restarts at page 1, so the success callback replaces the
                    // list rather than appending to it.
                    mPage = 1
                    if (mSearchFrom) {
                        initData()
                    } else {
                        initRefundData()
                    }
                    // Builds the header text as opening quote, the query in the given color,
                    // closing quote and a fixed suffix.
                    SpanUtils.with(mHeaderBinding.searchContentTv)
                        .append("“").append(mSearchContent).setForegroundColor(Color.parseColor("#c82630")).append("”").append("的搜索结果").create()
                    mHeaderBinding.searchContentTv.visibility = View.VISIBLE
                    KeyboardUtils.hideSoftInput(mBinding.editText)
                } else {
                    ToastUtils.showShort("请输入搜索内容")
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The retry callback reloads the current mPage without resetting it.
        mLoadStatus = LoadStatus(mBinding.refreshLayout, true) {
            if (mSearchFrom) {
                initData()
            } else {
                initRefundData()
            }
        }
        // Paging goes through the adapter's load-more module, so the refresh layout's own
        // load-more is switched off.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            mPage = 1
            if (mSearchFrom) {
                initData()
            } else {
                initRefundData()
            }
        }
        // Shows the content state after the recycler's pending layout, so the header-only list
        // appears before any search.
        mBinding.recyclerView.post {
            mLoadStatus.showState(SuccessCallback::class.java)
        }
        initAdapter()
    }

    private fun initAdapter() {
        // mSearchFrom fixes which adapter, click route and data loader are used for the whole
        // lifetime of the screen.
        if (mSearchFrom) {
            mAdapter = ShopOrderAdapter()
            mBinding.recyclerView.adapter = mAdapter
            mAdapter.addHeaderView(mHeaderBinding.root)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as ShopOrderBean
                ARouter.getInstance().build("/seller/shopOrderDetail").withString("orderNo", item.orderNo).navigation()
            }
            // The page is advanced before the fetch. On failure of a later page it is rolled
            // back, so the next load-more retries the same page.
            mAdapter.loadMoreModule?.setOnLoadMoreListener {
                mPage++
                initData()
            }
        } else {
            mRequest = RefundOrderListRequest()
            mRefundAdapter = RefundOrderAdapter()
            mBinding.recyclerView.adapter = mRefundAdapter
            mRefundAdapter.addHeaderView(mHeaderBinding.root)
            mRefundAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as RefundOrderBean
                ARouter.getInstance().build("/seller/refundOrderDetail").withString("orderNo", item.orderNo)
                    .withString("refundNo", item.refundNo).navigation()
            }
            // Same advance-then-fetch order as the shop-order branch. initRefundData rolls the
            // page back on failure.
            mRefundAdapter.loadMoreModule?.setOnLoadMoreListener {
                mPage++
                initRefundData()
            }
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        // Requests page mPage of 10 shop orders for the current type and text. The first argument
        // is passed as an empty string.
        HttpLauncher.execute(
            mApi.getShopOrderList("", mSearchType, mSearchContent, mPage, "10"),
            object : HttpObserver<BaseBean<ResultList<ShopOrderBean>>>() {
                override fun onSuccess(response: BaseBean<ResultList<ShopOrderBean>>) {
                    // A response without data changes nothing here: refresh is not finished and
                    // the list is not touched.
                    if (response.data != null) {
                        mBinding.refreshLayout.finishRefresh()
                        mLoadStatus.showWithConvertor(response)
                        // Page 1 replaces the list and later pages append. For example, a search
                        // loads page 1, and the next load-more fetches page 2 and adds its rows.
                        if (mPage == 1) {
                            mAdapter.setNewData(response.data.data)
                        } else {
                            mAdapter.addData(response.data.data)
                        }
                        // With a totalPage of 3, pages 1 and 2 call loadMoreComplete so more can
                        // load, and page 3 calls loadMoreEnd to stop paging.
                        if (mPage == response.data.totalPage) {
                            mAdapter.loadMoreModule?.loadMoreEnd()
                        } else {
                            mAdapter.loadMoreModule?.loadMoreComplete()
                        }
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                    // Only a first-page failure replaces the list with the failure view. A failure
                    // on a later page shows a toast, rolls the page back and marks load-more failed.
                    if (mPage == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        // The failure view is shown from a runnable posted on the root view, after
                        // the refresh has been finished.
                        mBinding.root.post {
                            mLoadStatus.showFailureState(error)
                        }
                    } else {
                        mPage--
                        mAdapter.loadMoreModule?.loadMoreFail()
                    }
                }
            })
    }

    private fun initRefundData() {
        // The shared request is rewritten with the current page, size 10, text and type before
        // every call.
        mRequest.currentPage = mPage
        mRequest.pageSize = 10
        mRequest.searchContent = mSearchContent
        mRequest.searchType = mSearchType
        HttpLauncher.execute(
            mRefundApi.orderRefundListForApp(mRequest),
            object : HttpObserver<BaseBean<ResultList<RefundOrderBean>>>() {
                // Here the response parameter is nullable, so the null check uses a safe call
                // before reading data.
                override fun onSuccess(response: BaseBean<ResultList<RefundOrderBean>>?) {
                    if (response?.data != null) {
                        mBinding.refreshLayout.finishRefresh()
                        mLoadStatus.showWithConvertor(response)
                        if (mPage == 1) {
                            mRefundAdapter.setNewData(response.data.data)
                        } else {
                            mRefundAdapter.addData(response.data.data)
                        }
                        if (mPage == response.data.totalPage) {
                            mRefundAdapter.loadMoreModule?.loadMoreEnd()
                        } else {
                            mRefundAdapter.loadMoreModule?.loadMoreComplete()
                        }
                    }
                }

                override fun onFailure(error: BaseError) {
                    ToastUtils.showShort(error.message)
                    // Same split as initData: a page-1 failure shows the failure view, and a
                    // later-page failure rolls mPage back and marks load-more failed.
                    if (mPage == 1) {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.root.post {
                            mLoadStatus.showFailureState(error)
                        }
                    } else {
                        mPage--
                        mRefundAdapter.loadMoreModule?.loadMoreFail()
                    }
                }
            })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.searchTypeTv -> {
                // The picker passes the chosen type code, and the non-null assertion throws if it
                // passes null. The page is reset and the input cleared, but mSearchContent keeps
                // the last query.
                SearchTypeWindow(this) { it ->
                    mSearchType = it!!
                    mPage = 1
                    mBinding.editText.setText("")
                    KeyboardUtils.showSoftInput(mBinding.editText)
                    // There is no else branch, so a code outside 1 to 5 leaves the label, hint and
                    // input type unchanged.
                    when (it) {
                        "1" -> {
                            mBinding.searchTypeTv.text = "订单编号"
                            mBinding.editText.hint = "请输入完整的订单编号"
                            mBinding.editText.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        "2" -> {
                            mBinding.searchTypeTv.text = "商品名称"
                            mBinding.editText.hint = "请输入商品名称"
                            mBinding.editText.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        "3" -> {
                            mBinding.searchTypeTv.text = "收件人姓名"
                            mBinding.editText.hint = "请输入收件人姓名"
                            mBinding.editText.inputType = InputType.TYPE_CLASS_TEXT
                        }
                        "4" -> {
                            mBinding.searchTypeTv.text = "收件人手机号"
                            mBinding.editText.hint = "请输入收件人手机号"
                            mBinding.editText.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        "5" -> {
                            mBinding.searchTypeTv.text = "快递单号"
                            mBinding.editText.hint = "请输入完整的快递单号"
                            mBinding.editText.inputType = InputType.TYPE_CLASS_TEXT
                        }
                    }
                    // Emptying the active adapter and hiding the header makes the screen look
                    // unsearched until the next submit.
                    if (mSearchFrom) {
                        mAdapter.setNewData(null)
                    } else {
                        mRefundAdapter.setNewData(null)
                    }
                    mHeaderBinding.searchContentTv.visibility = View.INVISIBLE
                }.showAsDropDown(mBinding.searchView, 0, SizeUtils.dp2px(8F))
            }
            R.id.cancelSearchTv -> {
                finish()
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Must match the extra key the generated injector reads, since that injector uses the
         * literal key instead of this constant.
         */
        const val ORDER_SEARCH_FROM = "orderSearchFrom"
    }

    /**
     * Supplies white as the hex color string that BaseActivity asks for through this override.
     */
    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }
}
