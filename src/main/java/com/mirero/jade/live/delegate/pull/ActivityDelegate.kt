/*
 * Drives the live room's red packet and coupon entry points. A LiveEntityEvent starts a fetch of
 * the live activity info: its coupon flag shows or hides the coupon entry, and its red packet
 * status goes to setRedpkg. setRedpkg stores the status in mBean and cancels any earlier countdown
 * and pending hide. It then shows a countdown, a ready state or nothing, depending on server time.
 * EventBus live messages of types 1501, 1502 and 1401 update the same views directly, binding must
 * be assigned before init, and release stops the countdown and the pending hide.
 */
package com.mirero.jade.live.delegate.pull

import android.os.Handler
import android.os.Message
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.util.UserCheck
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.R
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.LiveActivityBean
import com.mirero.jade.live.bean.MsgCounpon
import com.mirero.jade.live.bean.RedPkgStatus
import com.mirero.jade.live.databinding.LiveIncludeCountdownBinding
import com.mirero.jade.live.delegate.BaseDelegate
import com.mirero.jade.live.delegate.DelegateEvent
import com.mirero.jade.live.delegate.event.LiveEntityEvent
import com.mirero.jade.live.dialog.OnReceiveRedpkgListener
import com.mirero.jade.live.dialog.RedpkgDialog
import com.mirero.jade.live.dialog.RedpkgListDialog
import com.mirero.jade.live.fragment.CouponUserFragment
import com.mirero.jade.live.logic.LiveDataManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 活动代理类
 */
class ActivityDelegate : BaseDelegate() {

    private val mApi = RetrofitManager.getInstance().create(LiveApi::class.java)
    /**
     * The countdown subscription. It is disposed before each new red packet is set and on release,
     * so only one countdown writes to redpkgText.
     */
    private var mDisposable: Disposable? = null
    /**
     * The latest red packet status. When it is null, both click paths return early, so the red
     * packet entry does nothing.
     */
    private var mBean: RedPkgStatus? = null
    private var mRedpkgDialog: RedpkgDialog? = null
    private var mRedpkgListDialog: RedpkgListDialog? = null
    private var mCouponDialog: CouponUserFragment? = null
    lateinit var binding: LiveIncludeCountdownBinding

    // 红包结束时隐藏入口
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            binding.redpkgReceive.visibility = View.GONE
        }
    }

    override fun init() {
        autoRegisterEventBus()
        binding.redpkgReceive.setOnClickListener {
            if (!UserCheck.checkLoginAndBindPhone()) {
                return@setOnClickListener
            }
            // With no status, startTime falls back to Long.MAX_VALUE, so clicks are ignored both
            // before the start and when there is nothing to show.
            if (ServerTime.getServerTime() < (mBean?.startTime ?: Long.MAX_VALUE)) {
                return@setOnClickListener
            }
            // The pusher gets the list of recipients, while viewers get the dialog for receiving.
            if (LiveDataManager.getInstance().isPusher()) {
                showRedpkgListDialog()
            } else {
                showRedpkgDialog()
            }
        }


        // 点击领取
        binding.couponReceive.setOnClickListener {
            // The fragment is created on the first click and reused after that.
            if (mCouponDialog == null)
                mCouponDialog = CouponUserFragment()
            mCouponDialog?.show(mActivity.supportFragmentManager)
        }
    }

    private fun showRedpkgDialog() {
        if (mRedpkgDialog == null) {
            mRedpkgDialog = RedpkgDialog(mActivity)
        }
        val bean = mBean
        bean?.let {
            // The listener copies the received amount and status back into mBean, so the next time
            // the dialog opens it shows the result.
            mRedpkgDialog?.onReceiveRedpkgListener = object : OnReceiveRedpkgListener {
                override fun onReceive(bean: RedPkgStatus) {
                    mBean?.resultAmount = bean.resultAmount
                    mBean?.receiveStatus = bean.receiveStatus
                }
            }
            mRedpkgDialog?.show()
            mRedpkgDialog?.setData(it)
        }
    }

    private fun showRedpkgListDialog() {
        // Returns without opening a dialog when there is no status or the status has no redpkgNo.
        val key = mBean?.redpkgNo ?: return
        if (mRedpkgListDialog == null) {
            mRedpkgListDialog = RedpkgListDialog(mActivity)
        }
        mRedpkgListDialog?.show()
        mRedpkgListDialog?.refreshData(key)
    }

    override fun release() {
        mHandler.removeCallbacksAndMessages(null)
        mDisposable?.dispose()
    }

    /**
     * 获取直播活动信息
     */
    private fun getLiveActivityInfo() {
        HttpLauncher.execute(
            mApi.liveActivity(LiveDataManager.getInstance().getLiveId()),
            object : HttpObserver<BaseBean<LiveActivityBean>>() {
                override fun onSuccess(response: BaseBean<LiveActivityBean>) {
                    if (response.isSuccess) {
                        setData(response.data!!)
                    }
                }
            })
    }

    private fun setData(data: LiveActivityBean) {
        // The coupon entry is shown only when isCoupon is exactly true; a missing coupon response
        // hides it.
        binding.couponReceive.visibility = if (data.liveCouponWebResponse?.isCoupon == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setRedpkg(data.redPkgWebResponse)
    }

    /**
     * 设置红包
     */
    private fun setRedpkg(data: RedPkgStatus?) {
        // A null status is still stored here, which turns later clicks into no-ops, but the views
        // are left as they are.
        mBean = data
        data ?: return
        // Drop the previous countdown and hide before scheduling new ones.
        mDisposable?.dispose()
        mHandler.removeCallbacksAndMessages(null)
        val now = ServerTime.getServerTime()
        if (now < data.startTime) {
            binding.redpkgReceive.visibility = View.VISIBLE
            binding.redpkgIcon.setImageResource(R.drawable.live_bg_redpkg)
            // The hide is timed to endTime on its own, separately from the countdown, which only
            // runs until startTime.
            mHandler.sendEmptyMessageDelayed(0, data.endTime - now)
            // Example: with 125500 ms left, max is 125. interval emits 0..124 and map turns these
            // into 125..1, so the first tick shows "02:05". The final value 1 switches the entry
            // to its ready state.
            val max = (data.startTime - now) / 1000
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(max)
                .map { max - it }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it > 1) {
                        binding.redpkgText.text =
                            String.format("%02d:%02d", it / 60, it % 60)
                    } else {
                        if (LiveDataManager.getInstance().isPusher()) {
                            binding.redpkgIcon.setImageResource(R.drawable.live_bg_redpkg)
                            binding.redpkgText.text = "查看"
                        } else {
                            binding.redpkgIcon.setImageResource(R.drawable.live_bg_can_receive)
                            binding.redpkgText.text = ""
                        }
                    }
                }
        } else if (now in (data.startTime..data.endTime)) {
            binding.redpkgReceive.visibility = View.VISIBLE
            if (LiveDataManager.getInstance().isPusher()) {
                binding.redpkgIcon.setImageResource(R.drawable.live_bg_redpkg)
                binding.redpkgText.text = "查看"
            } else {
                binding.redpkgIcon.setImageResource(R.drawable.live_bg_can_receive)
                binding.redpkgText.text = ""
            }
            mHandler.sendEmptyMessageDelayed(0, data.endTime - now)
        } else {
            binding.redpkgReceive.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        when (message.type) {
            // 新增领取红包
            1501 -> {
                val bean = GsonUtils.fromJson(message.msgContent, RedPkgStatus::class.java)
                // A newly announced red packet is marked with receiveStatus 1 before it replaces
                // the current one.
                bean.receiveStatus = 1
                setRedpkg(bean)
            }
            // 关闭领取红包
            1502 -> {
                // Closing cancels the scheduled hide and hides the entry right away.
                mHandler.removeCallbacksAndMessages(null)
                binding.redpkgReceive.visibility = View.GONE
            }
            // 开启领取优惠券
            1401 -> {
                val bean = GsonUtils.fromJson(message.msgContent, MsgCounpon::class.java)
                // A null parse result hides the coupon entry.
                binding.couponReceive.visibility =
                    if (bean?.isCoupon == true) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDelegateEvent(event: DelegateEvent) {
        // Only a LiveEntityEvent triggers a reload of the activity info; other events are ignored.
        if (event is LiveEntityEvent) {
            getLiveActivityInfo()
        }
    }
}
