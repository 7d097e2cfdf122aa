/*
 * Shows a paged list of orders for the current live session, in one of two modes chosen by an
 * integer type. newInstance stores the type in the arguments bundle. initView runs ARouter
 * injection, which copies it into mType. mType then picks both the adapter and the order type sent
 * with each page request, so it must be injected before either is read.
 */
package com.mirero.jade.live.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirero.jade.core.bean.ResultList
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.adapter.OrderAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.LiveOrderBean
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.baseui.BaseRefreshFragment
import io.reactivex.Observable

class LiveOrderListFragment : BaseRefreshFragment<LiveOrderBean>() {

    companion object {
        /**
         * The "type" key must match the key the generated injector reads. Otherwise mType stays at
         * its default 0.
         */
        fun newInstance(type: Int): LiveOrderListFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = LiveOrderListFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    private val mApi: LiveApi = RetrofitManager.getInstance()
        .create(LiveApi::class.java)

    @JvmField
    @Autowired
    var mType = 0

    override fun getAdapter(): BaseQuickAdapter<LiveOrderBean, BaseViewHolder> {
        return OrderAdapter(mType)
    }

    override fun initView() {
        // Fills mType from the arguments bundle through the generated injector. Before this runs,
        // mType is still 0.
        ARouter.getInstance().inject(this)
    }

    override fun getRequestObservable(): Observable<BaseBean<ResultList<LiveOrderBean>>> {
        // Example: an mType equal to OrderAdapter.TYPE_SECKILL sends order type 2. Any other
        // value, including the default 0, sends 6.
        var orderType = 6
        if (mType == OrderAdapter.TYPE_SECKILL) {
            orderType = 2
        }
        return mApi.getOrderList(mPage, orderType, LiveDataManager.getInstance().liveId, 1)
    }
}
