/*
 * Shows one shop's products in a two-column staggered grid and loads them a page at a time using a
 * server scroll id and a page number. initView injects the arguments, sets up the adapter and
 * requests the first page. Load-more, the reload callback and that first call all go through
 * getShopProducts. A response replaces the list when the scroll id that was passed in is empty,
 * and is appended otherwise. mScrollId and mPage hold the cursor of the last successful request,
 * and tapping an item opens the goods detail or product detail screen depending on the product
 * kind.
 */
package com.mirero.jade.ecbase.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.mirero.jade.ui.loadsir.callback.Callback
import com.mirero.jade.core.base.fragment.LazyFragment
import com.mirero.jade.core.bean.RecommendProductBean
import com.mirero.jade.core.bean.RecommendProductTypeEnum
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.ecbase.order.presenter.TradeAPI
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.service.ecbase.EcBaseRouter
import com.mirero.jade.ui.adapter.RecommendRvAdapter
import com.mirero.jade.ui.databinding.UiFragmentRecyclerBinding
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration
import com.mirero.jade.ui.widget.viewstatus.LoadStatus

class ShopFragment : LazyFragment() {
    companion object {
        const val TYPE_FIXED_PRODUCT = 1
        const val TYPE_AUCTION_PRODUCT = 2

        /**
         * Uses the same keys the generated syringe reads, so creating the fragment through
         * newInstance is what fills mType and mShopId during injection.
         */
        fun newInstance(type: Int, shopId: String): ShopFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("shopId", shopId)
            val fragment = ShopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: UiFragmentRecyclerBinding
    private lateinit var mAdapter: RecommendRvAdapter
    private lateinit var mLoadStatus: LoadStatus

    private val mApi = RetrofitManager.getInstance().create(TradeAPI::class.java)
    /**
     * Height forced onto the load layout when the first page comes back empty; computed in
     * initView.
     */
    private var mEmptyHeight = 0

    @Autowired
    @JvmField
    var mType = TYPE_FIXED_PRODUCT
    @Autowired
    @JvmField
    var mShopId = ""

    /**
     * An empty value makes the next response replace the adapter data instead of being appended.
     */
    var mScrollId = ""
    var mPage = 1

    override fun onCreateViewLazy(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = UiFragmentRecyclerBinding.inflate(inflater)
        // Reload resets the cursor to its first-page state, so the response replaces the list
        // rather than adding to it.
        mLoadStatus = LoadStatus(mBinding.root, true, object : Callback.OnReloadListener{
            override fun onReload(v: View?) {
                mScrollId = ""
                mPage = 1
                getShopProducts(mScrollId, mPage)
            }
        })
        return mLoadStatus.loadLayout
    }

    override fun initView() {
        // Must run before getShopProducts, because the request reads the injected mShopId and
        // mType.
        ARouter.getInstance().inject(this)
        mAdapter = RecommendRvAdapter(null)
        mBinding.recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recycler.addItemDecoration(StaggeredDividerItemDecoration(context, false))
        mBinding.recycler.adapter = mAdapter
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mLoadStatus.setEmptyRes(0, "空空如也", "商家正在备货的路上")

        // For example, a 1920 px screen with a 60 px status bar at density 3 (216dp = 648 px)
        // gives 1212 px.
        mEmptyHeight = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(216f)

        initListener()
        getShopProducts(mScrollId, mPage)
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            try {
                val bean = mAdapter.data[position]
                var productNo = ""
                // Only item types 1 and 2 yield a product number; any other type leaves it empty,
                // so the tap does nothing.
                when (bean.itemType) {
                    1 -> {
                        productNo = bean.fixedProduct.productNo
                    }
                    2 -> {
                        productNo = bean.auctionProduct.productNo
                    }
                }
                if (!StringUtils.isEmpty(productNo)) {
                    // The screen to open is chosen by typeEnum, not by itemType, so both must
                    // agree for navigation to happen.
                    if (bean.typeEnum == RecommendProductTypeEnum.FixedProduct) {
                        EcBaseRouter.launchGoodsDetailActivity(activity, productNo)
                    } else if (bean.typeEnum == RecommendProductTypeEnum.AuctionProduct) {
                        EcBaseRouter.launchProductDetailActivity(activity, productNo)
                    }
                }
            } catch (e: Exception) { }
        }
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            // The page advances only after the request succeeds, so a failed page is requested again.
            getShopProducts(mScrollId, mPage + 1)
        }
    }

    /**
     * 获取商家商品
     */
    private fun getShopProducts(scrollId: String, page: Int) {
        HttpLauncher.execute(mApi.queryShopProduct(mShopId, mType, scrollId, 1, page),
                object : HttpObserver<BaseBean<ResultList<RecommendProductBean>>>() {
            override fun onSuccess(bean: BaseBean<ResultList<RecommendProductBean>>?) {
                // The status layout is updated from the raw response before success is checked.
                mLoadStatus.showWithConvertor(bean)
                if (bean?.isSuccess == true) {
                    // The cursor and page advance only on success, so a failed load-more retries
                    // the same page.
                    mScrollId = bean.data.scrollId
                    mPage = page
                    // Tests the scrollId argument, not the field just overwritten: the first call
                    // passes "" and replaces the list, while later calls pass the server's id and
                    // append.
                    if (StringUtils.isEmpty(scrollId)) {
                        mAdapter.setNewData(bean.data.data)
                        if (CollectionUtils.isEmpty(bean.data.data)) {
                            mLoadStatus.loadLayout.layoutParams.height = mEmptyHeight
                        }
                    } else {
                        mAdapter.addData(bean.data.data)
                    }
                    // For example, totalCount 25 with 20 items loaded calls loadMoreComplete;
                    // after the next page brings it to 25, loadMoreEnd stops further loading.
                    if (bean.data.totalCount <= mAdapter.data.size) {
                        mAdapter.loadMoreModule?.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    // A response that arrives but is not successful is treated like a network
                    // failure for load-more, so the user can retry.
                    mAdapter.loadMoreModule?.loadMoreFail()
                }
            }

            override fun onFailure(t: Throwable?) {
                super.onFailure(t)
                mAdapter.loadMoreModule?.loadMoreFail()
                mLoadStatus.showFailureState(t)
            }
        })
    }

    /**
     * 视图未创建时返回 null
     * */
    fun getRecyclerView(): RecyclerView? {
        // Checking the lateinit binding avoids the exception that reading an uninitialized
        // lateinit property would throw.
        return if (::mBinding.isInitialized) {
            mBinding.recycler
        } else {
            null
        }
    }
}
