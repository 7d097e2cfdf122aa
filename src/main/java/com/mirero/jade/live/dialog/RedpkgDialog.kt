/*
 * Shows one red packet in a dialog and lets the user claim it. A caller passes the packet state to
 * setData, which stores the packet number and picks one of two panels. The claim button sends that
 * number with the current live and room ids from LiveDataManager. A successful reply goes back
 * through setData and then to onReceiveRedpkgListener.
 */
package com.mirero.jade.live.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.RedPkgStatus
import com.mirero.jade.live.databinding.LiveDialogRedpkgBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.dialog.BaseDialog

class RedpkgDialog(activity: FragmentActivity) : BaseDialog(activity) {
    private val binding = LiveDialogRedpkgBinding.inflate(activity.layoutInflater)

    /**
     * Must be assigned before a claim succeeds, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var onReceiveRedpkgListener: OnReceiveRedpkgListener

    /**
     * Stays empty until setData runs, so a claim made before then sends an empty number.
     */
    private var mRedpkgNo = ""

    private val mApi = RetrofitManager.getInstance().create(LiveApi::class.java)

    init {
        setContentView(binding.root)
        binding.close.setOnClickListener {
            dismiss()
        }

        binding.receiveRedpkg.setOnClickListener {
            receiveRedpkg()
        }
    }

    private fun receiveRedpkg() {
        HttpLauncher.execute(mApi.receiveRedPkg(
            LiveDataManager.getInstance().liveId,
            LiveDataManager.getInstance().roomId,
            mRedpkgNo
        ), object : HttpObserver<BaseBean<RedPkgStatus>>() {
            override fun onSuccess(response: BaseBean<RedPkgStatus>) {
                if (response.isSuccess) {
                    // Setting status 2 here makes setData switch to the amount panel, whatever
                    // status the server returned.
                    response.data.receiveStatus = 2
                    setData(response.data)
                    onReceiveRedpkgListener.onReceive(response.data)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort("领取红包失败！")
            }
        })
    }

    fun setData(bean: RedPkgStatus) {
        mRedpkgNo = bean.redpkgNo
        // Status 1 shows the unclaimed packet. Any other value, such as the 2 set after a claim,
        // shows the detail panel with the amount.
        if (bean.receiveStatus == 1) {
            binding.redpkgContainer.visibility = View.VISIBLE
            binding.detailContainer.visibility = View.INVISIBLE
        } else {
            binding.redpkgContainer.visibility = View.INVISIBLE
            binding.detailContainer.visibility = View.VISIBLE
            binding.redpkgAmount.text = "¥${bean.resultAmount}"
        }
    }
}
