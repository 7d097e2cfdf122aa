/*
 * Bottom sheet, 460dp tall, that lists who received a given red packet, with a header of totals
 * above the rows. refreshData sets the packet number and loads page 1. Reaching the end of the
 * list fires the adapter's load-more hook, which advances mPage and loads the next page. Each
 * successful reply rewrites the header and either replaces or extends the rows. An empty page
 * stops further loading.
 */
package com.mirero.jade.live.dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.RedpkgBean
import com.mirero.jade.live.bean.ResultRedpkg
import com.mirero.jade.live.databinding.LiveDialogRedpkgListBinding
import com.mirero.jade.live.databinding.LiveRedpkgListHeaderBinding
import com.mirero.jade.ui.dialog.BaseBottomDialog

class RedpkgListDialog(activity: FragmentActivity) : BaseBottomDialog(activity, SizeUtils.dp2px(460f)) {
    private val binding = LiveDialogRedpkgListBinding.inflate(activity.layoutInflater)

    private val headerBinding = LiveRedpkgListHeaderBinding.inflate(activity.layoutInflater)

    private val mApi = RetrofitManager.getInstance().create(LiveApi::class.java)

    /**
     * Page counter shared by refreshData and the load-more listener; the request sends this value,
     * not getData's argument.
     */
    private var mPage = 1

    private lateinit var mAdapter: RedpkgAdapter

    private var mRedpkgNo = ""

    init {
        setContentView(binding.root)

        mAdapter = RedpkgAdapter()
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = mAdapter

        mAdapter.addHeaderView(headerBinding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        // The prefix increment advances mPage before the request, so after page 1 the next load
        // asks for page 2.
        mAdapter.loadMoreModule?.apply {
            setOnLoadMoreListener {
                getData(++mPage)
            }
        }
    }

    private fun getData(pg: Int) {
        HttpLauncher.execute(mApi.redPkgDetail(mPage, mRedpkgNo), object : HttpObserver<BaseBean<ResultRedpkg<RedpkgBean>>>() {
            override fun onSuccess(response: BaseBean<ResultRedpkg<RedpkgBean>>) {
                // Clears the loading state on every reply, including unsuccessful ones, so
                // load-more can fire again.
                mAdapter.loadMoreModule?.loadMoreComplete()
                if (response.isSuccess) {
                    setHeader(response.data)
                    if (!CollectionUtils.isEmpty(response.data.data)) {
                        // pg only chooses between replacing and appending; both callers pass the
                        // same value as mPage.
                        if (pg == 1) {
                            mAdapter.setNewData(response.data.data.toMutableList())
                        } else {
                            mAdapter.addData(response.data.data!!)
                        }
                    } else {
                        // An empty first page clears rows left from an earlier packet. On any
                        // page, loadMoreEnd(false) stops further paging.
                        if (pg == 1) {
                            mAdapter.setNewData(mutableListOf())
                        }
                        mAdapter.loadMoreModule?.loadMoreEnd(false)
                    }
                }
            }
        })
    }

    private fun setHeader(data: ResultRedpkg<RedpkgBean>) {
        headerBinding.redpkgTotalAmount.text = "总额：¥${data.totalAmount}"
        headerBinding.redpkgSendTime.text = "发券时间：${TimeUtils.millis2String(data.startTime)}"

        headerBinding.redpkgCount.text = "${data.totalNumber}"
        headerBinding.redpkgReceiveCount.text = "${data.recevedNumber}"
        headerBinding.redpkgReceiveAmount.text = "¥${data.usedAmount}"
    }

    /**
     * init fetches nothing, so this call is needed before the dialog shows any data.
     */
    fun refreshData(redpkgNo: String) {
        mRedpkgNo = redpkgNo
        mPage = 1
        getData(1)
    }
}
