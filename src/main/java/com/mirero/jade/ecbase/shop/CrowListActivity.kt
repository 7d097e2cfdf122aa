/*
 * Shows a white-backed list of GoodDetailBean.CrowProductBean items for one shop. The refresh base
 * class fetches rows through getRequestObservable, and CrowListAdapter draws them. initView must
 * inject the route extras before any request is made. Load-more is switched off, so rows come only
 * from the refresh path.
 */
package com.mirero.jade.ecbase.shop

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean
import com.mirero.jade.ecbase.order.presenter.TradeAPI
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.ui.baseui.BaseRefreshActivity
import io.reactivex.Observable

class CrowListActivity: BaseRefreshActivity<GoodDetailBean.CrowProductBean, BaseViewHolder>() {

    override fun getAdapter(): BaseQuickAdapter<GoodDetailBean.CrowProductBean, BaseViewHolder> {
        return CrowListAdapter()
    }

    override fun initView() {
        // This must run first: it copies the "shopId" extra into mShopId, and keeps the field's
        // initial value when the extra is missing.
        ARouter.getInstance().inject(this)
        mBinding.root.setBackgroundColor(Color.WHITE)
        mBinding.titleBar.setTitle("众筹列表")
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    private val mApi = RetrofitManager.getInstance().create(TradeAPI::class.java)

    // Filled from the "shopId" extra by the ARouter injector
    @JvmField
    var mShopId: String = ""

    override fun getRequestObservable(): Observable<BaseBean<ResultList<GoodDetailBean.CrowProductBean>>> {
        // The page number comes from the base class's mPage, and the page size is fixed at 20.
        return mApi.getCrowList(mShopId, mPage, 20)
    }

}
