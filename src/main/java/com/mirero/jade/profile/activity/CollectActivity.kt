/*
 * Lists the user's liked products in a two-column staggered grid. Loading, refresh and paging come
 * from BaseRefreshActivity, which requests each page through getRequestObservable using its mPage.
 * Tapping an item reads its product number according to itemType, then opens a fixed-price or
 * auction detail screen according to typeEnum.
 */
package com.mirero.jade.profile.activity

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.RecommendProductBean
import com.mirero.jade.core.bean.RecommendProductTypeEnum
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.profile.api.MineApi
import com.mirero.jade.service.ecbase.EcBaseRouter
import com.mirero.jade.ui.adapter.RecommendRvAdapter
import com.mirero.jade.ui.baseui.BaseRefreshActivity
import com.mirero.jade.ui.recyclerview.StaggeredDividerItemDecoration
import io.reactivex.Observable

class CollectActivity : BaseRefreshActivity<RecommendProductBean, BaseViewHolder>() {

    private val mApi = RetrofitManager.getInstance().create(MineApi::class.java)

    /**
     * Cast to the base adapter type so it matches the generic parameters the base class expects.
     */
    override fun getAdapter()= RecommendRvAdapter(null) as BaseQuickAdapter<RecommendProductBean, BaseViewHolder>

    override fun initView() {
        mBinding.titleBar.setTitle("喜欢")
        mBinding.recycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mBinding.recycler.addItemDecoration(StaggeredDividerItemDecoration(this, false))
        mBinding.recycler.setPadding(0, SizeUtils.dp2px(12f), 0, 0)
        // Turning off clipping lets items scroll through the 12dp top padding instead of being cut
        // off at it.
        mBinding.recycler.clipToPadding = false
        // Text shown when the list loads with no items.
        mLoadStatus.setEmptyRes(0, "空空如也", "快去寻找喜欢的商品吧！")
        // p is the clicked position in the adapter's data list.
        mAdapter.setOnItemClickListener { _, _, p ->
            try {
                val item = mAdapter.data[p] as RecommendProductBean
                // Stays empty for any itemType other than 1 or 2, so the check below skips
                // navigation.
                var productNo = ""
                // item type 1: fixed-price product, 2: auction product
                when (item.itemType) {
                    1 -> {
                        productNo = item.fixedProduct.productNo
                    }

                    2 -> {
                        productNo = item.auctionProduct.productNo
                    }
                }
                if (!StringUtils.isEmpty(productNo)) {
                    // The screen is chosen by typeEnum, not itemType; if typeEnum is neither
                    // value, nothing is launched.
                    if (item.typeEnum == RecommendProductTypeEnum.FixedProduct) {
                        EcBaseRouter.launchGoodsDetailActivity(this@CollectActivity, productNo)// 跳转到一口价商品详情
                    } else if (item.typeEnum == RecommendProductTypeEnum.AuctionProduct) {
                        EcBaseRouter.launchProductDetailActivity(this@CollectActivity, productNo) // 拍卖商品详情
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun getRequestObservable(): Observable<BaseBean<ResultList<RecommendProductBean>>> {
        // mPage is the base class's current page, read each time a request is built.
        return mApi.queryCollectionRecord(mPage)
    }
}
