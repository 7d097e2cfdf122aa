/*
 * Shows the user's followed shops in a pull-to-refresh list built on BaseRefreshActivity. The base
 * class calls initView, getAdapter and getRequestObservable. The request asks MineApi for follow
 * records for the page number held by the base class, and FollowAdapter draws each row.
 */
package com.mirero.jade.profile.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.profile.adapter.FollowAdapter
import com.mirero.jade.profile.api.MineApi
import com.mirero.jade.profile.user.bean.FollowShopBean
import com.mirero.jade.ui.baseui.BaseRefreshActivity
import com.mirero.jade.ui.recyclerview.MarginItemDecoration
import io.reactivex.Observable

class FollowActivity : BaseRefreshActivity<FollowShopBean, BaseViewHolder>() {

    private val mApi: MineApi = RetrofitManager.getInstance().create(MineApi::class.java)

    override fun initView() {
        getMBinding().titleBar.setTitle("关注")
        // Load-more is switched off here, so the list is filled only by refreshing.
        getMBinding().refreshLayout.setEnableLoadMore(false)
        getMBinding().recycler.addItemDecoration(MarginItemDecoration(0, 12, 0, 0))
    }

    override fun getAdapter(): BaseQuickAdapter<FollowShopBean, BaseViewHolder> {
        return FollowAdapter()
    }

    override fun getRequestObservable(): Observable<BaseBean<ResultList<FollowShopBean>>> {
        return mApi.queryFollowRecord(getMPage())
    }
}
