/*
 * Runs the flash-sale panel on the live pull screen. A LiveEntityEvent triggers a query for the
 * current record, and live messages can start, refresh or end the panel. initSecKillInfo fills the
 * views, stores the activity id that the buy button later sends, and starts a once-per-second
 * ticker. Each tick redraws the countdown and, in the last ten seconds, starts an animated final
 * countdown. The ticker disposable and the animator are shared state: each new start disposes the
 * previous ticker, and hideSecKillView or release stops both.
 */
package com.mirero.jade.live.delegate.pull

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SpanText
import com.mirero.jade.core.util.UserCheck
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.R
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.SecKillActivityBean
import com.mirero.jade.live.bean.SecKillResultBean
import com.mirero.jade.live.databinding.LiveFragmentPullBinding
import com.mirero.jade.live.delegate.BaseDelegate
import com.mirero.jade.live.delegate.DelegateEvent
import com.mirero.jade.live.delegate.event.LiveEntityEvent
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.live.logic.SuccessAnimatorHelper
import com.mirero.jade.service.ecbase.OpenMediaService
import com.mirero.jade.service.yrouter.YRouter
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SecKillDelegate : BaseDelegate() {
    lateinit var mBinding: LiveFragmentPullBinding
    /**
     * Ticker subscription created by initSecKillInfo; it is replaced on each start and disposed by
     * hideSecKillView and release.
     */
    private var dispose: Disposable? = null
    /**
     * Activity id from the latest initSecKillInfo call. It stays 0 until the first call, and
     * secKillBuy sends whatever value it holds.
     */
    private var mAuctionId = 0
    /**
     * Animator for the final countdown. startFinalCountDown checks whether it is running so that
     * only one is started.
     */
    private var finalCountDownAnimator: ValueAnimator? = null
    private val mLiveApi: LiveApi = RetrofitManager.getInstance().create(LiveApi::class.java)

    override fun init() {
        // Registering with EventBus is what lets onLiveMessage receive messages.
        autoRegisterEventBus()
        // The debouncing listener drops rapid repeat taps, and a request is sent only when
        // UserCheck passes.
        mBinding.secKillBuy.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                if (UserCheck.checkLoginAndBindPhone()) {
                    secKillBuy()
                }
            }
        })
    }

    override fun release() {
        dispose?.dispose()
        finalCountDownAnimator?.cancel()
    }

    /**
     * Fetches the record for the current liveId. A non-success response hides the whole panel and
     * clears the hasActivity flag through hideSecKillView(true).
     */
    private fun getSecKillData() {
        HttpLauncher.execute(mLiveApi.queryUserSecKillRecord(LiveDataManager.getInstance().liveId),
            object : HttpObserver<BaseBean<SecKillActivityBean>>() {
                override fun onSuccess(response: BaseBean<SecKillActivityBean>) {
                    if (response.isSuccess) {
                        initSecKillInfo(response.data)
                    } else {
                        hideSecKillView(true)
                    }
                }
            }
        )
    }

    /**
     * Sends the stored mAuctionId with the room and live ids. On success it may open the returned
     * jumpUrl before showing the message. A business failure shows errorMsg, and a transport
     * failure runs the base handling and then shows a fixed toast.
     */
    private fun secKillBuy() {
        HttpLauncher.execute(
            mLiveApi.secKill(
                mAuctionId,
                LiveDataManager.getInstance().roomId,
                LiveDataManager.getInstance().liveId
            ),
            object : HttpObserver<BaseBean<SecKillResultBean>>() {
                override fun onSuccess(response: BaseBean<SecKillResultBean>) {
                    if (response.isSuccess) {
                        if (response.data.needAutoJump) {
                            YRouter.getInstance().openUrl(response.data.jumpUrl)
                        }
                        ToastUtils.showShort(response.data.msg)
                    } else {
                        ToastUtils.showShort(response.errorMsg)
                    }
                }

                override fun onFailure(error: BaseError) {
                    super.onFailure(error)
                    ToastUtils.showShort("秒杀失败")
                }
            }
        )
    }

    private fun initSecKillInfo(bean: SecKillActivityBean) {
        // Logs the milliseconds elapsed since the start time, measured on server time.
        Timber.i("%s%s", "SecKill already start time =", ServerTime.getServerTime() - bean.startTime)
        mAuctionId = bean.activityId
        // The auction container is hidden while the flash-sale container is shown in its place.
        mBinding.auctionInfoContainer.visibility = View.GONE
        mBinding.secKillInfoContainer.visibility = View.VISIBLE
        GlideUtil.loadImageRound(bean.image, mBinding.secKillCover, 2)
        mBinding.secKillPrice.text = "¥" + bean.spikePrice
        mBinding.secKillStock.text = "库存：${bean.stock}"
        // The original price is drawn struck through only when it is non-empty and not "0";
        // otherwise the field is cleared.
        if (!TextUtils.isEmpty(bean.price) && "0" != bean.price) {
            SpanText.setTextStrikeThrough(
                mBinding.secKillOriginPrice, "原价:¥" + bean.price, "¥" + bean.price
            )
        } else {
            mBinding.secKillOriginPrice.text = ""
        }
        // Users who can manage the room get no buy button.
        mBinding.secKillBuy.visibility =
            if (LiveDataManager.getInstance().canManager()) View.GONE else View.VISIBLE
        mBinding.secKillCover.setOnClickListener { goViewImage(bean.image) }
        // The panel always starts in the active state, and it is marked sold out when stock is 0.
        updateSecKillStatus(false, bean.stock == 0)
        updateTime(bean)
        // Whole seconds left plus one, using truncating Long division. With 5500 ms left:
        // 5500/1000 = 5, plus 1 = 6 ticks. With -500 ms left: 0 + 1 = 1 tick, and updateTime then
        // ends the panel. With -1500 ms left: -1 + 1 = 0, so no ticker starts.
        val endSecond =
            (bean.endTime - ServerTime.getServerTime()) / 1000 + 1
        // Disposing first stops a repeated start, such as message 900 after the query, from
        // leaving two tickers running.
        dispose?.dispose()
        if (endSecond > 0) {
            dispose =
                Observable.interval(0, 1, TimeUnit.SECONDS).take(endSecond).observeOn(
                    AndroidSchedulers.mainThread()
                ).`as`(
                    AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(
                            mActivity as LifecycleOwner, Lifecycle.Event.ON_DESTROY
                        )
                    )
                ).subscribe {
                    // Seconds remaining at this tick. With endSecond 6, ticks 0 to 5 give 5 down
                    // to 0. startFinalCountDown ignores 0 and any call while it is already
                    // running, so only the first tick with leave of 10 or less starts it.
                    val leave = endSecond - it - 1
                    if (leave <= 10) {
                        startFinalCountDown(leave)
                    }
                    // Once less than a second remains, updateTime calls hideSecKillView(false),
                    // which disposes this ticker.
                    updateTime(bean)
                }
        }
    }

    /**
     * Refreshes only the stock text and the status. The end time and the ticker are left as they
     * are.
     */
    private fun updateSecKillInfo(bean: SecKillActivityBean) {
        mBinding.secKillStock.text = "库存：" + bean.stock
        updateSecKillStatus(false, bean.stock == 0)
    }

    /**
     * isEnd takes precedence, so the ended state disables buying whatever the stock is. Sold-out
     * and ended share the grey text and the same background.
     */
    private fun updateSecKillStatus(isEnd: Boolean, isSoldOut: Boolean) {
        if (isEnd) {
            mBinding.secKillStatus.text = "秒杀结束"
            mBinding.secKillStatus.setTextColor(Color.parseColor("#8C8C8C"))
            mBinding.secKillStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.live_icon_seckill_gray, 0, 0, 0
            )
            mBinding.secKillBuy.isEnabled = false
            mBinding.secKillBuy.text = "秒杀结束"
            mBinding.secKillBuy.setTextColor(Color.parseColor("#8C8C8C"))
            mBinding.secKillBuy.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_e5e5e5_corner_2)
        } else {
            mBinding.secKillStatus.text = "秒杀中"
            mBinding.secKillStatus.setTextColor(Color.parseColor("#ED2C38"))
            mBinding.secKillStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.live_icon_seckill_red, 0, 0, 0
            )
            if (isSoldOut) {
                mBinding.secKillBuy.isEnabled = false
                mBinding.secKillBuy.text = "已售罄"
                mBinding.secKillBuy.setTextColor(Color.parseColor("#8C8C8C"))
                mBinding.secKillBuy.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_e5e5e5_corner_2)
            } else {
                mBinding.secKillBuy.isEnabled = true
                mBinding.secKillBuy.text = "立即秒杀"
                mBinding.secKillBuy.setTextColor(Color.WHITE)
                mBinding.secKillBuy.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_ed2c38_corner_2)
            }
        }
    }

    /**
     * Wraps the single image path in a one-element list and passes it as JSON, along with the
     * path, to OpenMediaService. If navigation returns no service, nothing opens.
     */
    private fun goViewImage(path: String) {
        val mediaShowBean = MediaShowBean()
        mediaShowBean.path = path
        mediaShowBean.type = 3
        mediaShowBean.ossName = path
        val list = listOf(
            mediaShowBean
        )
        ARouter.getInstance()
            .navigation(OpenMediaService::class.java)
            ?.openGoodMedia(GsonUtils.toJson(list), path)
    }

    private fun startFinalCountDown(leave: Long) {
        // A zero or negative leave would give a zero or negative duration, so it returns early; a
        // running animator is left untouched.
        if (finalCountDownAnimator?.isRunning == true || leave <= 0) {
            return
        }
        Timber.i("%s%s", "startFinalCountDown =", leave)
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.VISIBLE
        mBinding.finalCountDownRoot.finalCountDownText.text = "即将结束"
        finalCountDownAnimator?.removeAllUpdateListeners()
        // Counts linearly from leave down to 0 over leave seconds, shown with two decimals: a
        // leave of 10 shows 10.00 falling to 0.00 over ten seconds.
        finalCountDownAnimator = ValueAnimator.ofFloat(leave.toFloat(), 0f)
        finalCountDownAnimator?.interpolator = LinearInterpolator()
        finalCountDownAnimator?.duration = leave * 1000
        finalCountDownAnimator?.addUpdateListener {
            val value = it.animatedValue as Float
            mBinding.finalCountDownRoot.finalCountDown.text =
                String.format("%.2f", value)
        }
        finalCountDownAnimator?.start()
    }

    /**
     * Recomputes the remaining time from server time on every call instead of counting ticks, so a
     * late tick does not shift the display. Minutes are not capped: 125400 ms shows 02:05, and
     * 3700 s shows 61:40.
     */
    private fun updateTime(bean: SecKillActivityBean) {
        val leaveTime = bean.endTime - ServerTime.getServerTime()
        // Less than one second left counts as ended: the display shows zero and the panel switches
        // to the ended state.
        if (leaveTime < 1000) {
            mBinding.secKillCountDownText.text = "倒计时：00:00"
            hideSecKillView(false)
        } else {
            val timeSecond = leaveTime / 1000
            val minute = timeSecond / 60
            val second = timeSecond % 60
            val time = String.format("%02d:%02d", minute, second)
            mBinding.secKillCountDownText.text = "倒计时：$time"
        }
    }

    /**
     * Stops the ticker and ends the animator, which jumps it to its final value, then hides the
     * final countdown. When gone is true it also hides the panel and clears hasActivity; when
     * false it leaves the panel visible in the ended state.
     */
    private fun hideSecKillView(gone: Boolean) {
        dispose?.dispose()
        finalCountDownAnimator?.end()
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.GONE
        if (gone) {
            LiveDataManager.getInstance().setHasActivity(false)
            mBinding.secKillInfoContainer.visibility = View.GONE
        } else {
            updateSecKillStatus(true, false)
        }
    }

    override fun onDelegateEvent(event: DelegateEvent) {
        // Only a LiveEntityEvent triggers the query; other delegate events are ignored.
        if (event is LiveEntityEvent) {
            getSecKillData()
        }
    }

    /**
     * Delivered on the main thread because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        when (message.type) {
            // sec kill started
            900 -> {
                val config =
                    GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                initSecKillInfo(config)
            }
            // sec kill stock updated
            901 -> {
                val config =
                    GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                updateSecKillInfo(config)
            }
            // sec kill ended
            902 -> {
                val config =
                    GsonUtils.fromJson(message.msgContent, SecKillActivityBean::class.java)
                // The panel is hidden first; the success animation runs only when the parsed
                // content is non-null.
                hideSecKillView(true)
                if (config != null) {
                    SuccessAnimatorHelper.showAnimator(mBinding.successAnimator, config)
                }
            }
            else -> {
            }
        }
    }
}
