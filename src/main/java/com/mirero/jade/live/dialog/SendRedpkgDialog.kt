/*
 * Collects an amount, a packet count and an opening delay in a fixed 320dp bottom sheet, checks
 * them in that order and posts them with the live and room ids from LiveDataManager. The delay
 * choices fill a four-column grid on TimeAdapter, and whatever its getAuctionDuration returns is
 * sent as the delay. The progress bar also serves as the in-flight flag, so a tap while a request
 * runs is ignored. The bar is hidden again on every answer or failure, and only an accepted
 * request clears the inputs and closes the sheet.
 */
package com.mirero.jade.live.dialog

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.adapter.TimeAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.AuctionTimeBean
import com.mirero.jade.live.bean.SendRedpkgBean
import com.mirero.jade.live.databinding.LiveDialogSendRedpkgBinding
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.ui.dialog.BaseBottomDialog

/**
 * The anchor's bottom sheet for sending a red packet to the room: total amount, number of packets
 * and how long after sending it can be opened (minutes).
 */
class SendRedpkgDialog(val activity: FragmentActivity) :
    BaseBottomDialog(activity, SizeUtils.dp2px(320f)) {
    private val mBinding = LiveDialogSendRedpkgBinding.inflate(activity.layoutInflater)
    private val mTimeAdapter = TimeAdapter()
    private val mApi = RetrofitManager.getInstance().create(LiveApi::class.java)

    init {
        setContentView(mBinding.root)
        // A dim amount of 0 leaves whatever is behind the sheet undarkened.
        window?.setDimAmount(0f)
        mBinding.timeRecycler.layoutManager = GridLayoutManager(activity, 4)
        mBinding.timeRecycler.adapter = mTimeAdapter
        // Each label is display text only; the number beside it is the value the adapter holds for
        // that choice.
        mTimeAdapter.setNewInstance(
            mutableListOf(
                AuctionTimeBean("1分钟", 1),
                AuctionTimeBean("3分钟", 3),
                AuctionTimeBean("5分钟", 5),
                AuctionTimeBean("10分钟", 10)
            )
        )
        mBinding.redpkgTips.text = "红包将在倒计时结束后开抢，未领完的金额将退回"
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.sendRedpkg.setOnClickListener { sendRedpkg() }
    }

    private fun sendRedpkg() {
        val amount = mBinding.redpkgPrice.text.toString().trim()
        // Empty or non-numeric text becomes 0 here, so it is refused by the count check rather
        // than throwing.
        val num = mBinding.redpkgNum.text.toString().trim().toIntOrNull() ?: 0
        if (TextUtils.isEmpty(amount) || (amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
            ToastUtils.showShort("红包金额必须大于0元")
            return
        }
        if (num <= 0) {
            ToastUtils.showShort("红包个数必须大于0")
            return
        }
        // A result of zero or less is taken to mean that no delay has been chosen.
        val receiveTime = mTimeAdapter.getAuctionDuration()
        if (receiveTime <= 0) {
            ToastUtils.showShort("请选择开抢时间")
            return
        }
        // Returning while the bar is visible stops a double tap from sending a second red packet
        // before the first answer arrives.
        if (mBinding.progressBar.visibility == View.VISIBLE) {
            return
        }
        mBinding.progressBar.visibility = View.VISIBLE
        HttpLauncher.execute(
            mApi.sendRedPkg(
                LiveDataManager.getInstance().liveId,
                LiveDataManager.getInstance().roomId,
                amount,
                num,
                receiveTime
            ),
            object : HttpObserver<BaseBean<SendRedpkgBean>>() {
                override fun onSuccess(response: BaseBean<SendRedpkgBean>) {
                    // The bar is hidden before isSuccess is checked, so a refused request also
                    // lets the user correct the inputs and tap again.
                    mBinding.progressBar.visibility = View.GONE
                    if (response.isSuccess) {
                        ToastUtils.showShort("红包发送成功")
                        // The fields are cleared before dismiss, so reopening this same dialog
                        // instance starts empty; after a refusal they are kept for editing.
                        mBinding.redpkgPrice.setText("")
                        mBinding.redpkgNum.setText("")
                        dismiss()
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError?) {
                    // The base handling runs first, and then the dialog adds its own toast and
                    // frees the button.
                    super.onFailure(error)
                    ToastUtils.showShort("红包发送失败")
                    mBinding.progressBar.visibility = View.GONE
                }
            })
    }
}
