/*
 * Shows a paged list of bid records for the current live session. The overrides give the
 * refresh-list base class an AuctionRecordAdapter and, for each page, a request to the live API
 * built from the stored live id and mPage.
 */
package com.mirero.jade.live.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.adapter.AuctionRecordAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.LiveAuctionBean
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.baseui.BaseRefreshFragment
import io.reactivex.Observable

class LiveAuctionListFragment : BaseRefreshFragment<LiveAuctionBean>() {

    private val mApi: LiveApi = RetrofitManager.getInstance()
        .create(LiveApi::class.java)

    override fun getAdapter(): BaseQuickAdapter<LiveAuctionBean, BaseViewHolder> {
        return AuctionRecordAdapter()
    }

    override fun getRequestObservable(): Observable<BaseBean<ResultList<LiveAuctionBean>>> {
        // The live id is read from LiveDataManager each time a request is built, so every page
        // follows whichever session is stored at that moment.
        return mApi.queryPageBidRecord(LiveDataManager.getInstance().liveId, mPage)
    }

    override fun initView() {
    }
}
