/*
 * Runs the host-side auction panel of a live stream. On init it fetches the current bid record,
 * then keeps the panel in step with EventBus live messages. initAuctionInfo fills in the prices
 * and the top two bidders, and starts a one-second Rx timer that refreshes the countdown text and,
 * in the last ten seconds, starts a ValueAnimator showing fractional seconds. The timer's
 * disposable and the animator are shared state: hideAuctionView and release stop both. mBinding
 * must be assigned before init, because init reads it.
 */
package com.mirero.jade.live.delegate.push

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.live.R
import com.mirero.jade.live.adapter.AuctionUserAdapter
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.AuctionStartBean
import com.mirero.jade.live.bean.MsgAuctionBean
import com.mirero.jade.live.databinding.LiveFragmentPushBinding
import com.mirero.jade.live.delegate.BaseDelegate
import com.mirero.jade.live.logic.LiveDataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PusherAuctionDelegate : BaseDelegate() {


    /**
     * Holds at most two bidders, newest first; it is filled by initAuctionInfo and trimmed by
     * auctionPriceChanged.
     */
    private lateinit var mAdapter: AuctionUserAdapter

    private val mLiveApi: LiveApi = RetrofitManager.getInstance().create(LiveApi::class.java)
    /**
     * The running countdown subscription. It is replaced on every initAuctionInfo call and
     * disposed when the auction hides or the delegate is released.
     */
    private var dispose: Disposable? = null

    lateinit var mBinding: LiveFragmentPushBinding

    override fun init() {
        // Registration comes first so that auction messages arriving during the HTTP request still
        // reach onLiveMessage.
        autoRegisterEventBus()
        mAdapter = AuctionUserAdapter()
        mBinding.auctionRecycler.adapter = mAdapter
        getAuctionData()
    }

    override fun release() {
        dispose?.dispose()
        finalCountDownAnimator?.cancel()
    }

    private fun getAuctionData() {
        HttpLauncher.execute(
            mLiveApi.queryPusherBidRecord(LiveDataManager.getInstance().liveId),
            object :
                HttpObserver<BaseBean<AuctionStartBean>>() {
                override fun onSuccess(response: BaseBean<AuctionStartBean>) {
                    if (response.isSuccess) {
                        initAuctionInfo(response.data)
                    }
                }
            })
    }

    private fun initAuctionInfo(bean: AuctionStartBean) {
        Timber.i("auction already start time =${ServerTime.getServerTime() - bean.startTime}")
        // Times are in milliseconds. If the auction has already ended, the panel is hidden and no
        // timer starts.
        if (ServerTime.getServerTime() > bean.endTime) {
            //当前时间 比 拍卖结束时间 还要晚，不需要自动拍卖了
            mBinding.auctionInfoContainer.visibility = View.GONE
            return
        }
        LiveDataManager.getInstance().setHasActivity(true)
        mBinding.secKillInfoContainer.visibility = View.GONE
        mBinding.auctionInfoContainer.visibility = View.VISIBLE
        GlideUtil.loadImageRound(bean.image, mBinding.cover, 2)
        mBinding.startPrice.text = "起拍：¥${bean.startPrice}"
        mBinding.stepPrice.text = "加价：¥${bean.raiseUnit}"
        val size = CollectionUtils.size(bean.winnerUsers)
        if (size > 0) {
            // Only the first two winners are shown; for example, a list of five keeps indices 0
            // and 1.
            val mList = if (size > 2) {
                bean.winnerUsers.subList(0, 2)
            } else {
                bean.winnerUsers
            }

            mAdapter.setNewData(mList.toMutableList())
        } else {
            mAdapter.setNewData(null)
            mAdapter.setEmptyView(R.layout.live_item_auction_user_empty)
        }
        // Counts whole seconds left plus one so that a final tick lands at zero. For example, 9500
        // ms gives 9 + 1 = 10 ticks, and time runs from 9 down to 0.
        val total = (bean.endTime - ServerTime.getServerTime()) / 1000 + 1

        // A repeated start message would otherwise leave two timers updating the same views.
        if (dispose != null) {
            dispose!!.dispose()
        }

        if (total > 0) {
            // The interval emits at once and then every second. AutoDispose also ends it on the
            // activity's ON_DESTROY, which requires mActivity to be a LifecycleOwner.
            dispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(total)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity as LifecycleOwner, Lifecycle.Event.ON_DESTROY)))
                .subscribe { aLong ->
                    val time = (total - aLong - 1)
                    // Every tick at ten or fewer seconds calls this, but startFinalCountDown
                    // returns early while an animator is still running.
                    if (time <= 10) {
                        startFinalCountDown(time)
                    }
                    updateTime(bean)
                }
        }
    }

    private var finalCountDownAnimator: ValueAnimator? = null
    private fun startFinalCountDown(time: Long) {
        // Prevents the animation from restarting on each later tick.
        if (finalCountDownAnimator != null && finalCountDownAnimator!!.isRunning) {
            return
        }
        Timber.i("startFinalCountDown =$time")
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.VISIBLE
        mBinding.finalCountDownRoot.finalCountDownText.text = "即将截拍"
        finalCountDownAnimator?.removeAllUpdateListeners()
        // Animates linearly from time to 0 over time seconds; for example, time 10 shows 10.00
        // falling to 0.00 over 10000 ms.
        finalCountDownAnimator = ValueAnimator.ofFloat(time.toFloat(), 0f)

        finalCountDownAnimator?.let {
            //匀速插值器，数值变化均匀平稳
            it.interpolator = LinearInterpolator()
            it.duration = time * 1000
            //更新监听
            it.addUpdateListener { animation: ValueAnimator ->
                val value = animation.animatedValue as Float

                mBinding.finalCountDownRoot.finalCountDown.text =
                    String.format("%.2f", value)
            }
            it.start()
        }

    }

    private fun updateTime(bean: AuctionStartBean) {
        // Remaining time is recomputed from server time rather than from the tick count, so the
        // display follows the clock.
        val remainMillis = bean.endTime - ServerTime.getServerTime()
        // Under one second left, the panel shows the closed state but stays visible.
        if (remainMillis < 1000) {
            hideAuctionView(false)
        } else {
            val seconds = remainMillis / 1000
            val minute = seconds / 60
            val second = seconds % 60
            // For example, 125000 ms gives 125 s, which shows as 02:05.
            val countDown = String.format("%02d:%02d", minute, second)
            mBinding.countDownText.text = "倒计时：$countDown"
        }
    }

    private fun auctionPriceChanged(bean: MsgAuctionBean) {
        // The new top bidder goes first; any entries beyond two are then removed from the end so
        // that lower indices do not shift.
        mAdapter.addData(0, bean.winnerUser)
        val size = mAdapter.data.size
        if (size > 2 && 2 <= size) {
            // 只保留前两名，从末尾向前移除
            for (i in size - 1 downTo 2) {
                mAdapter.remove(i)
            }
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 隐藏 竞拍项
     * @param closePermanent true 表示 隐藏整个竞拍信息并结束活动，false 只显示已截拍
     */
    private fun hideAuctionView(closePermanent: Boolean) {
        dispose?.dispose()
        // end() jumps the animator to its final value before the container is hidden.
        finalCountDownAnimator?.end()
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.GONE
        if (closePermanent) {
            LiveDataManager.getInstance().setHasActivity(false)
            mBinding.auctionInfoContainer.visibility = View.GONE
        } else {
            mBinding.countDownText.text = "已截拍"
        }

    }

    /**
     * EventBus delivers these on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        when (message.type) {
            // 竞拍开始
            800 -> {
                // A start message re-runs the full setup, replacing any existing timer.
                val bean = GsonUtils.fromJson(message.msgContent, AuctionStartBean::class.java)
                initAuctionInfo(bean)
            }
            // 出价变化
            801 -> {
                val bean = GsonUtils.fromJson(message.msgContent, MsgAuctionBean::class.java)
                auctionPriceChanged(bean)
            }
            // 竞拍结束
            802 -> {
                // The end message clears the activity flag and hides the whole panel.
                hideAuctionView(true)
            }
            else -> {
            }
        }
    }
}
