/*
 * Drives the auction panel of a live room. A LiveEntityEvent triggers HTTP queries for the current
 * auction and the unpaid-order state, and EventBus live messages then keep the panel current, with
 * the numeric message type choosing start, price change, close, payment or win handling.
 * initAuctionInfo fills the panel and starts a one-second RxJava tick that redraws the countdown
 * through updateTime and, in the last ten seconds, starts a ValueAnimator final countdown. The
 * leading price and auction id are fields shared with the bid button, and hideAuctionView stops
 * the tick and the animator when an auction closes. release cancels the tick, the animator and
 * pending handler messages.
 */
package com.mirero.jade.live.delegate.pull

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.mirero.jade.core.bean.LiveMessage
import com.mirero.jade.core.bean.WinnerUser
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.core.util.AnimatorHelper
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.UserCheck
import com.mirero.jade.http.BaseBean
import com.mirero.jade.http.HttpLauncher
import com.mirero.jade.http.HttpObserver
import com.mirero.jade.http.RetrofitManager
import com.mirero.jade.http.error.BaseError
import com.mirero.jade.live.api.LiveApi
import com.mirero.jade.live.bean.AddPriceBean
import com.mirero.jade.live.bean.AuctionStartBean
import com.mirero.jade.live.bean.AuctionWaitPayCountBean
import com.mirero.jade.live.bean.MsgAuctionBean
import com.mirero.jade.live.bean.OrderBean
import com.mirero.jade.live.bean.WaitPayBean
import com.mirero.jade.live.databinding.LiveFragmentPullBinding
import com.mirero.jade.live.delegate.BaseDelegate
import com.mirero.jade.live.delegate.DelegateEvent
import com.mirero.jade.live.delegate.event.LiveEntityEvent
import com.mirero.jade.live.dialog.WaitPayDialog
import com.mirero.jade.live.logic.LiveDataManager
import com.mirero.jade.service.ecbase.EcBaseRouter
import com.mirero.jade.service.ecbase.OpenMediaService
import com.mirero.jade.ui.R
import com.mirero.jade.ui.widget.goodmedia.MediaShowBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * 拍卖商品
 */
class AuctionDelegate : BaseDelegate() {
    lateinit var mBinding: LiveFragmentPullBinding
    private val mLiveApi: LiveApi = RetrofitManager.getInstance().create(LiveApi::class.java)
    /**
     * Milliseconds a bid tip stays fully shown before the handler fades it out.
     */
    private val SHOW_MARKUP_TIME = 3 * 1000L
    /**
     * Leading price as text, sent as the bid value by addAuctionPrice. It is updated from start
     * data, price-change messages and rejected-bid responses.
     */
    private var mCurPrice = ""
    private var mAuctionId = 0
    /**
     * The one-second countdown subscription. It is disposed before a new one starts and whenever
     * the panel is hidden, so at most one tick drives updateTime.
     */
    private var dispose: Disposable? = null
    private var finalCountDownAnimator: ValueAnimator ?= null
    private var mWaitPayLinkUrl: String? = ""
    /**
     * Message 0 fades the tip container to transparent over 300 ms. It hides the container after
     * the same 300 ms delay, so the view disappears only once the fade is done.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                AnimatorHelper.alpha(mBinding.auctionTipContainer, 300, 1f, 0f)
                postDelayed({
                    mBinding.auctionTipContainer.visibility = View.GONE
                }, 300)
            }
        }
    }


    override fun init() {
        autoRegisterEventBus()
        // The debouncing listener drops rapid repeat taps. A bid is sent only when
        // UserCheck.checkLoginAndBindPhone returns true.
        mBinding.auctionMarkup.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                if (UserCheck.checkLoginAndBindPhone())
                    addAuctionPrice()
            }
        })
        mBinding.waitPay.setOnClickListener {
            //去待支付界面
            EcBaseRouter.launchOrderList(mActivity, 1)
        }
    }

    /**
     * Stops every timed source this delegate starts (tick, animator, delayed tip fade), so none of
     * them touches mBinding after release.
     */
    override fun release() {
        dispose?.dispose()
        finalCountDownAnimator?.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 直播中加入拍卖需要请求后台获取上次拍卖信息
     */
    private fun getAuctionData() {
        // On a successful response the returned auction is treated as running and restored through
        // initAuctionInfo. Any other server result removes the panel entirely.
        HttpLauncher.execute(mLiveApi.queryUserBidRecord(LiveDataManager.getInstance().liveId), object : HttpObserver<BaseBean<AuctionStartBean>>() {
            override fun onSuccess(response: BaseBean<AuctionStartBean>) {
                if (response.isSuccess()) {
                    initAuctionInfo(response.getData()!!)
                } else {
                    hideAuctionView(true)
                }
            }
        })
    }

    private fun getWaitPayInfo() {
        HttpLauncher.execute(mLiveApi.checkPayFor(LiveDataManager.getInstance().liveId), object : HttpObserver<BaseBean<WaitPayBean>>() {
            override fun onSuccess(response: BaseBean<WaitPayBean>) {
                if (response.isSuccess()) {
                    // Pushes the pay-all flag and link into the same path used by the 805, 904,
                    // 1301 and 804 messages.
                    initWaitPay(response.getData().isPayAll, response.getData().linkUrl)
                }
            }
        })
    }

    private fun initWaitPay(payAll: Boolean, linkUrl: String?) {
        // A link is stored only when it is non-empty, so a message without one keeps the earlier
        // link.
        if (!TextUtils.isEmpty(linkUrl))
            mWaitPayLinkUrl = linkUrl
        // The pending-payment button stays visible until a response or message reports that
        // everything is paid.
        mBinding.waitPay.visibility = if (payAll) View.GONE else View.VISIBLE
    }

    private fun addAuctionPrice() {
        HttpLauncher.execute(mLiveApi.addPrice(mCurPrice, mAuctionId, LiveDataManager.getInstance().roomId), object : HttpObserver<BaseBean<AddPriceBean>>() {

            override fun onSuccess(response: BaseBean<AddPriceBean>) {
                // The outer flag is the request result, while data.success is the bid result. A
                // handled request with a rejected bid carries the price that is now leading.
                if (response.isSuccess) {
                    val data = response.data
                    if (data != null && !data.success) {
                        if (!TextUtils.isEmpty(data.leadPrice)) {
                            // Adopting the server's leading price means the next tap bids against
                            // the current price and not the stale one. An accepted bid changes
                            // nothing here, and the display then moves only through later messages
                            // such as type 801.
                            mCurPrice = data.leadPrice
                            mBinding.curAuctionPrice.text = "¥" + mCurPrice
                        }
                        if (!TextUtils.isEmpty(data.msg))
                            ToastUtils.showShort(data.msg)
                    }
                } else {
                    ToastUtils.showShort(response.errorMsg)
                }
            }

            override fun onFailure(error: BaseError) {
                super.onFailure(error)
                ToastUtils.showShort("加价失败")
            }
        })
    }

    private fun initAuctionInfo(bean: AuctionStartBean) {
        // Logs how many milliseconds the auction has been running by server time.
        Timber.i("auction already start time =" + (ServerTime.getServerTime() - bean.startTime))
        mAuctionId = bean.auctionId
        mCurPrice = bean.leadPrice
        mBinding.secKillInfoContainer.visibility = View.GONE
        mBinding.auctionInfoContainer.visibility = View.VISIBLE
        //image
        GlideUtil.loadImageRound(bean.image, mBinding.cover, 2)
        //领先价格
        mBinding.curAuctionPrice.text = "¥" + bean.leadPrice
        //加价幅度
        mBinding.stepPrice.text = "加价幅度：¥" + bean.raiseUnit
        // Users for whom canManager is true get no bid button.
        mBinding.auctionMarkup.setVisibility(if (LiveDataManager.getInstance().canManager()) View.GONE else View.VISIBLE)
        // Resetting enabled state, text, colour and background undoes the closed look that
        // hideAuctionView(false) left from an earlier auction.
        mBinding.auctionMarkup.isEnabled = true
        mBinding.auctionMarkup.text = "加一手"
        mBinding.auctionMarkup.setTextColor(Color.WHITE)
        mBinding.auctionMarkup.setBackgroundResource(R.drawable.ui_bg_ed2c38_corner_2)
        mBinding.cover.setOnClickListener {
            goViewImage(bean.image)
        }
        //领先用户
        bean.winnerUsers?.let {
            if (CollectionUtils.size(it) > 0) {
                // The last entry of winnerUsers is taken as the current leader, and its price
                // overrides bean.leadPrice.
                auctionPriceChanged(it.last())
            }
        }
        //更新倒计时
        updateTime(bean)
        //定时、最后10s倒计时
        val time = bean.endTime
        // Remaining whole seconds plus one, with integer division truncating. Example: 12,500 ms
        // left gives 12 + 1 = 13 ticks.
        val endTime = (time - ServerTime.getServerTime()) / 1000 + 1L
        // Disposing first keeps a repeated start message from leaving two ticks running.
        dispose?.dispose()
        if (endTime > 0) {
            // Zero initial delay makes the first tick immediate, and AutoDispose ends the stream
            // at the activity's ON_DESTROY.
            dispose = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(endTime)
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                    .subscribe {
                        //更新倒计时
                        val countTime = endTime - it - 1
                        if (countTime <= 10)
                            startFinalCountDown(countTime)
                        updateTime(bean)
                    }
        }
    }

    private fun goViewImage(image: String) {
        val bean = MediaShowBean()
        bean.path = image
        // The image URL is used as both path and ossName of a single-item list.
        bean.type = 3
        bean.ossName = image
        val list = listOf(bean)
        val service = ARouter.getInstance().navigation(OpenMediaService::class.java)
        // When no OpenMediaService is registered, tapping the cover does nothing.
        if (service != null) {
            service.openGoodMedia(GsonUtils.toJson(list), image)
        }
    }

    //开始最后倒计时
    private fun startFinalCountDown(s: Long) {
        // A running animator or a non-positive count returns at once, so repeated calls from the
        // tick cannot restart the animation.
        if (finalCountDownAnimator?.isRunning == true || s <= 0)
            return
        Timber.i("startFinalCountDown =" + s)
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.VISIBLE
        mBinding.finalCountDownRoot.finalCountDownText.text = "即将截拍"
        // The old animator's listeners are cleared so it no longer writes into the shared text
        // view.
        finalCountDownAnimator?.removeAllUpdateListeners()
        // Counts linearly from s to 0 over s seconds, shown with two decimals. Example: s = 10
        // gives 10,000 ms from 10.00 to 0.00.
        finalCountDownAnimator = ValueAnimator.ofFloat(s.toFloat(),0f)
        finalCountDownAnimator?.let {
            it.interpolator = LinearInterpolator()
            it.duration = s * 1000
            it.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                mBinding.finalCountDownRoot.finalCountDown.text = String.format("%.2f", value)
            }
            it.start()
        }

    }

    private fun updateTime(bean: AuctionStartBean) {
        val time = bean.endTime - ServerTime.getServerTime()
        // Below one second the text is pinned to 00:00 and the panel switches to its closed state,
        // which also disposes the tick calling this method.
        if (time < 1000) {
            mBinding.countDownText.text = "倒计时：00:00"
            hideAuctionView(false)
        } else {
            // Example: 125,400 ms left gives second = 125, min = 2, s = 5, shown as 02:05. Minutes
            // are not capped at 59.
            val second = time / 1000
            val min = second / 60
            val s = second % 60
            val countDownText = String.format("%02d:%02d", min, s)
            mBinding.countDownText.text = "倒计时：$countDownText"
        }

    }

    private fun auctionPriceChanged(bean: WinnerUser) {
        mCurPrice = bean.getPrice()
        mBinding.curAuctionPrice.text = "¥" + mCurPrice
    }

    /**
     * Both cases stop the tick and end the animator. Passing true removes the panel and calls
     * setHasActivity(false). Passing false keeps the panel but shows a disabled closed button.
     */
    private fun hideAuctionView(gone: Boolean) {
        dispose?.dispose()
        finalCountDownAnimator?.end()
        mBinding.finalCountDownRoot.finalCountDownContainer.visibility = View.GONE
        if (gone) {
            LiveDataManager.getInstance().setHasActivity(false)
            mBinding.auctionInfoContainer.visibility = View.GONE
        } else {
            mBinding.auctionMarkup.isEnabled = false
            mBinding.auctionMarkup.text = "已截拍"
            mBinding.auctionMarkup.setTextColor(Color.parseColor("#8C8C8C"))
            mBinding.auctionMarkup.setBackgroundResource(R.drawable.ui_bg_e5e5e5_corner_2)
        }
    }

    private fun showAuctionTip(winnerUser: WinnerUser, isEnd: Boolean) {
        //finish的时候 自己不提示，
        if (isEnd && winnerUser.memberId == UserManager.getInstance().userId)
            return
        mBinding.auctionTipContainer.visibility = View.VISIBLE
        //user icon
        GlideUtil.loadUserHeadWithBorder(winnerUser.getAvatar(), mBinding.auctionUser, 2, -1)
        //price
        mBinding.auctionPrice.text = "¥ " + winnerUser.price
        //tip
        if (isEnd) {
            mBinding.auctionTipContainer.setBackgroundResource(com.mirero.jade.live.R.drawable.live_auction_winner_bg)
            mBinding.auctionText.text = "恭喜 " + winnerUser.nickName + " 中拍"
        } else {
            mBinding.auctionTipContainer.setBackgroundResource(com.mirero.jade.live.R.drawable.live_auction_user_bg)
            mBinding.auctionText.text = winnerUser.nickName
        }
        AnimatorHelper.alpha(mBinding.auctionTipContainer, 500, 0f, 1f)
        // Clearing pending messages restarts the three-second window, so a tip that arrives soon
        // after another is not faded early by the earlier message.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.sendEmptyMessageDelayed(0, SHOW_MARKUP_TIME)
    }

    private fun auctionPayed(bean: MsgAuctionBean) {
        // Only the winner's own client hides the button, and only when the message says everything
        // is paid.
        if (UserManager.getInstance().isSelf(bean.winnerUser?.memberId) && bean.isPayAll){
            mBinding.waitPay.visibility = View.GONE
        }
    }

    /**
     * Shows the pending-payment dialog for a won auction. A null bean shows nothing.
     */
    private fun showWaitPayDialog(bean: AuctionStartBean?) {
        bean?.let {
            WaitPayDialog(mActivity).apply {
                setAuctionStartBean(it)
                show()
            }
        }
    }
    /**
     * Same dialog fed with an order. A null order shows nothing.
     */
    private fun showWaitPayDialog(bean: OrderBean?) {
        bean?.let {
            WaitPayDialog(mActivity).apply {
                setOrderBean(it)
                show()
            }
        }
    }

    override fun onDelegateEvent(event: DelegateEvent) {
        // Entering a live room restores both the running auction and the pending-payment state.
        if (event is LiveEntityEvent) {
            getAuctionData()
            getWaitPayInfo()
        }
    }

    /**
     * Runs on the main thread because every branch writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveMessage(message: LiveMessage<*>) {
        when (message.type) {
            // Both 805 and 904 update the pending-payment state, but only for messages whose
            // liveId matches this room.
            805 -> {
                val fromJson = GsonUtils.fromJson(message.msgContent, AuctionWaitPayCountBean::class.java)
                if (fromJson != null && LiveDataManager.getInstance().liveId == fromJson.liveId) {
                    initWaitPay(fromJson.isPayAll, fromJson.linkUrl)
                }
            }

            904 -> {
                val fromJson = GsonUtils.fromJson(message.msgContent, AuctionWaitPayCountBean::class.java)
                if (fromJson != null && LiveDataManager.getInstance().liveId == fromJson.liveId) {
                    initWaitPay(fromJson.isPayAll, fromJson.linkUrl)
                }
            }

            1301 -> {
                val fromJson = GsonUtils.fromJson(message.msgContent, OrderBean::class.java)
                // Room ids are compared as strings. Passing false forces the pending-payment
                // button visible before the dialog opens.
                if (LiveDataManager.getInstance().liveId.toString() == fromJson.liveId) {
                    initWaitPay(false, fromJson?.linkUrl)
                    showWaitPayDialog(fromJson)
                }
            }

            // No liveId check is made here, and any start message replaces the current auction and
            // restarts the countdown.
            800 -> {
                //开拍
                val auctionStartBean = GsonUtils.fromJson(message.msgContent, AuctionStartBean::class.java)
                initAuctionInfo(auctionStartBean)
            }
            801 -> {
                val msgAuctionBean = GsonUtils.fromJson(message.msgContent, MsgAuctionBean::class.java)
                //更换领先价格
                auctionPriceChanged(msgAuctionBean.winnerUser)
                //升价提示信息
                showAuctionTip(msgAuctionBean.winnerUser, false)
            }
            // The panel is removed first, then the winning tip is shown over it for three seconds.
            802 -> {
                //截拍
                val msgAuctionBean = GsonUtils.fromJson(message.msgContent, MsgAuctionBean::class.java)
                //停止拍卖
                hideAuctionView(true)
                //显示中拍提示
                showAuctionTip(msgAuctionBean.winnerUser, true)
            }
            // Only the winner's own client reacts to a payment message, by hiding the
            // pending-payment button when everything is paid.
            803 -> {
                //支付
                val msgAuctionBean = GsonUtils.fromJson(message.msgContent, MsgAuctionBean::class.java)
                auctionPayed(msgAuctionBean)
            }
            804 -> {
                //中拍
                val auctionStartBean = GsonUtils.fromJson(message.msgContent, AuctionStartBean::class.java)
                // A win message for this room makes the pending-payment button visible and opens
                // the payment dialog for the won item.
                if (LiveDataManager.getInstance().liveId.toString() == auctionStartBean.liveId) {
                    initWaitPay(false, auctionStartBean.linkUrl)
                    showWaitPayDialog(auctionStartBean)
                }
            }

        }
    }

}
