/*
 * Shows and runs a flash-sale card on the pusher's live screen. Control enters at init, which
 * registers for live messages and fetches the current sale record; initSecKillInfo fills the card
 * and starts a one-second ticker that redraws the mm:ss countdown through updateTime. In the last
 * ten seconds a float animator shows a fractional final countdown. Live messages 900, 901 and 902
 * start, refresh and end the sale. The ticker and animator handles are shared fields, which
 * release and hideSecKillView tear down, and mBinding must be assigned before init.
 */
package com.mirero.jade.live.delegate.push

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SpanText
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.R
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.SecKillActivityBean
import com.mirero.jade.live.databinding.LiveFragmentPushBinding
import com.mirero.jade.live.delegate.BaseDelegate
import com.mirero.jade.live.logic.LiveDataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PusherSecKillDelegate : BaseDelegate() {
    lateinit var mBinding: LiveFragmentPushBinding
    private val mLiveApi = RetrofitManager.getInstance().create(LiveApi::class.java)
    /**
     * Current per-second ticker; initSecKillInfo replaces it, and hideSecKillView and release
     * dispose it.
     */
    private var dispose: Disposable? = null
    private var finalCountDownAnimator: ValueAnimator? = null
    override fun init() {
        autoRegisterEventBus()
        getSecKillData(); //获取秒杀数据
    }

    override fun release() {
        dispose?.dispose()
        finalCountDownAnimator?.cancel()
    }

    private fun getSecKillData() {
        // Only a successful response fills the card; a failed call leaves the views as they were.
        HttpLauncher.execute(
            mLiveApi.queryPusherSecKillRecord(LiveDataManager.getInstance().liveId),
            object : HttpObserver<BaseBean<SecKillActivityBean>>() {
                override fun onSuccess(response: BaseBean<SecKillActivityBean>) {
                    if (response.isSuccess) {
                        initSecKillInfo(response.data)
                    }
                }
            })
    }

    private fun initSecKillInfo(secKillActivityBean: SecKillActivityBean) {
        Timber.i("SecKill already start time =" + (ServerTime.getServerTime() - secKillActivityBean.startTime))
        // A sale already past endTime is hidden without setting the activity flag or starting a
        // ticker.
        if (ServerTime.getServerTime() > secKillActivityBean.endTime) {
            mBinding!!.secKillInfoContainer.visibility = View.GONE
            return
        }
        // This flag is cleared again only by hideSecKillView(true).
        LiveDataManager.getInstance().setHasActivity(true)
        mBinding!!.auctionInfoContainer.visibility = View.GONE
        mBinding!!.secKillInfoContainer.visibility = View.VISIBLE
        GlideUtil.loadImageRound(secKillActivityBean.image, mBinding!!.secKillCover, 2)
        mBinding!!.secKillStatusText.setText("秒杀中...")
        mBinding!!.secKillStatus.setText("秒杀中")
        mBinding!!.secKillStatus.setTextColor(Color.parseColor("#ED2C38"))
        mBinding!!.secKillStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_icon_seckill_red, 0, 0, 0)
        mBinding!!.secKillPrice.setText("¥" + secKillActivityBean.spikePrice)
        // An empty or "0" original price blanks the line; otherwise only the "¥price" part of the
        // text is struck through.
        if (TextUtils.isEmpty(secKillActivityBean.price) || "0" == secKillActivityBean.price) {
            mBinding!!.secKillOriginPrice.text = ""
        } else {
            SpanText.setTextStrikeThrough(mBinding!!.secKillOriginPrice, "原价:¥" + secKillActivityBean.price, "¥" + secKillActivityBean.price)
        }
        updateSecKillInfo(secKillActivityBean)
        // Whole seconds left plus one, e.g. endTime minus now of 5500 ms gives 5500/1000 + 1 = 6
        // ticks.
        val time = (secKillActivityBean.endTime - ServerTime.getServerTime()) / 1000 + 1
        // A repeated start message would otherwise leave two tickers driving the same views.
        if (dispose != null) {
            dispose!!.dispose()
        }
        if (time > 0) {
            // The first tick fires at once and take(time) bounds the run, so with time 6 the ticks
            // 0..5 give countdown values 5..0; AutoDispose also stops it at the activity's
            // ON_DESTROY, which needs mActivity to be a LifecycleOwner.
            dispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(time)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`<ObservableSubscribeProxy<Long>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe { aLong: Long? ->
                        val countdown = time - aLong!! - 1
                        // Every tick at ten or fewer seconds calls this, but startFinalCountDown
                        // returns while its animator is still running.
                        if (countdown <= 10) {
                            startFinalCountDown(countdown)
                        }
                        updateTime(secKillActivityBean)
                    }
        }
    }

    private fun startFinalCountDown(time: Long) {
        // Keeps repeated ticks from restarting an animation that is already running.
        if (finalCountDownAnimator != null && finalCountDownAnimator!!.isRunning) {
            return
        }
        Timber.i("startFinalCountDown =$time")
        mBinding!!.finalCountDownRoot.finalCountDownContainer.visibility = View.VISIBLE
        mBinding!!.finalCountDownRoot.finalCountDownText.setText("即将结束")
        // Drops the listener of a finished animator before the handle is replaced.
        if (finalCountDownAnimator != null) {
            finalCountDownAnimator!!.removeAllUpdateListeners()
        }
        // Runs linearly from time down to 0 over time seconds, e.g. 10 gives 10000 ms with text
        // from "10.00" to "0.00".
        finalCountDownAnimator = ValueAnimator.ofFloat(time.toFloat(), 0f)
        finalCountDownAnimator!!.interpolator = LinearInterpolator()
        finalCountDownAnimator!!.duration = time * 1000
        finalCountDownAnimator!!.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            mBinding!!.finalCountDownRoot.finalCountDown.text = String.format("%.2f", value)
        }
        finalCountDownAnimator!!.start()
    }

    private fun updateTime(secKillActivityBean: SecKillActivityBean) {
        val milliseconds = secKillActivityBean.endTime - ServerTime.getServerTime()
        // With under one second left the card switches to its ended state rather than
        // disappearing.
        if (milliseconds < 1000) {
            hideSecKillView(false)
        } else {
            // E.g. 125000 ms gives 125 s, shown as "02:05"; minutes are not wrapped, so 3700 s
            // shows "61:40".
            val timeSecond = milliseconds / 1000
            val second = timeSecond % 60
            val minute = timeSecond / 60
            val countDownTime = String.format("%02d:%02d", minute, second)
            mBinding!!.secKillCountDown.text = "倒计时：$countDownTime"
        }
    }

    private fun hideSecKillView(gone: Boolean) {
        // Stopping the ticker ends further updateTime calls; end() jumps the animator to its final
        // value.
        if (dispose != null) {
            dispose!!.dispose()
        }
        if (finalCountDownAnimator != null) {
            finalCountDownAnimator!!.end()
        }
        mBinding!!.finalCountDownRoot.finalCountDownContainer.visibility = View.GONE
        // gone is true for the 902 end message and false when the countdown runs out.
        if (gone) { // hide the whole activity view; otherwise only show the ended state
            LiveDataManager.getInstance().setHasActivity(false)
            mBinding!!.secKillInfoContainer.visibility = View.GONE
        } else {
            mBinding!!.secKillCountDown.text = "倒计时：00:00"
            mBinding!!.secKillStatusText.text = "暂无人秒杀"
            mBinding!!.secKillStatus.text = "秒杀结束"
            mBinding!!.secKillStatus.setTextColor(Color.parseColor("#8C8C8C"))
            mBinding!!.secKillStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_icon_seckill_gray, 0, 0, 0)
        }
    }

    private fun updateSecKillInfo(secKillActivityBean: SecKillActivityBean) {
        mBinding!!.secKillStock.text = "库存：" + secKillActivityBean.stock
        SpanText.setTextColor(mBinding!!.secKillBuyNum, secKillActivityBean.count.toString() + " 人秒杀成功", secKillActivityBean.count.toString(), Color.parseColor("#ED2C38"))
        // With no buyers the status text shows and the buyer count hides; otherwise the reverse,
        // and INVISIBLE keeps both views' space.
        mBinding!!.secKillStatusText.visibility = if (secKillActivityBean.count == 0) {
            mBinding!!.secKillBuyNum.visibility = View.INVISIBLE
            View.VISIBLE
        } else {
            mBinding!!.secKillBuyNum.visibility = View.VISIBLE
            View.INVISIBLE
        }
        // Winner avatars are passed to initData only when the layout holds seven or fewer children
        // and the winner list is non-empty; otherwise the layout is cleared.
        if (mBinding!!.secKillAvatarLayout.childCount <= 7 && !CollectionUtils.isEmpty(secKillActivityBean.winnerUsers)) {
            val avatars: MutableList<String> = ArrayList()
            for (user in secKillActivityBean.winnerUsers) {
                avatars.add(user.avatar)
            }
            mBinding!!.secKillAvatarLayout.initData(avatars)
        } else {
            mBinding!!.secKillAvatarLayout.removeAllViews()
        }
    }

    /**
     * Runs on the main thread and is reached through the registration made in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        // Message content is parsed as a sale record; any type other than these three is ignored.
        when (message.type) {
            900 -> {
                val startBean = GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                // A start message runs the full setup, including a fresh ticker.
                initSecKillInfo(startBean)
            }
            901 -> {
                val updateBean = GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                // An update message changes only stock, buyer count and avatars, leaving status
                // and countdown alone.
                updateSecKillInfo(updateBean)
            }
            902 -> {
                val endBean = GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                // An end message hides the whole card and clears the activity flag.
                hideSecKillView(true)
            }
        }
    }
}
