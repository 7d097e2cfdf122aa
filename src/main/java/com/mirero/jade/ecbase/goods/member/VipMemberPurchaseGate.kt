/*
 * Asks the customer service for the current user's VIP status over an RxJava call and reports the
 * outcome through listener callbacks. verify gates a purchase: it skips the request when the user
 * is logged out, and otherwise picks one Listener callback from the response. fetchStatus only
 * reports the VIP flag and drops late results meant for a different or logged-out user. Both store
 * the flag through UserInfoManager on a code-0 reply, and dispose releases the requests bound to
 * disposables.
 */
package com.mirero.jade.ecbase.goods.member

import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.core.network.BaseObserver
import com.mirero.jade.core.network.NetWorkApiManager
import com.mirero.jade.core.network.ServiceType
import com.mirero.jade.core.network.YztBaseResponse
import com.mirero.jade.service.mmkvutils.UserInfoManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import retrofit2.http.POST

/** Checks the customer VIP status before a purchase. */
class VipMemberPurchaseGate {
    interface Listener {
        fun onAllowed()
        fun onUpgradeRequired()
        fun onOrderLimitExceeded()
        fun onLoginRequired()
    }

    interface StatusListener {
        fun onStatusChanged(isVip: Boolean)
    }

    private val disposables = CompositeDisposable()
    private val api by lazy { NetWorkApiManager.createService(VipMemberApi::class.java, ServiceType.CUSTOMER) }

    fun verify(listener: Listener) {
        if (!UserManager.getInstance().isLogin) {
            listener.onLoginRequired()
            return
        }
        api.vipStatus()
            .compose(NetWorkApiManager.bindLifecycle(disposables))
            .subscribe(object : BaseObserver<YztBaseResponse<VipMemberStatus>>() {
                override fun onSuccess(response: YztBaseResponse<VipMemberStatus>) {
                    val status = response.result
                    // A non-zero code counts as not VIP, but the stored flag is written only for
                    // code 0, where a false vip is saved as well.
                    val isVip = response.errorCode == SUCCESS_CODE && status?.vip == true
                    if (response.errorCode == SUCCESS_CODE) {
                        UserInfoManager.saveUserVip(isVip)
                    }
                    // Non-VIP is checked before the order limit, so the limit is reported only to
                    // VIP users. Network errors also end in onUpgradeRequired.
                    if (!isVip) {
                        listener.onUpgradeRequired()
                    } else if (status?.orderLimitExceeded == true) {
                        listener.onOrderLimitExceeded()
                    } else {
                        listener.onAllowed()
                    }
                }

                override fun onFailure(error: Throwable) {
                    listener.onUpgradeRequired()
                }
            })
    }

    @JvmOverloads
    fun fetchStatus(
        listener: StatusListener,
        onFailure: Runnable = Runnable { listener.onStatusChanged(false) },
    ) {
        // The user id is captured at call time so onSuccess can detect a change of account. A
        // mismatch or a logout returns with no callback at all, whereas onFailure runs whichever
        // user is logged in.
        val expectedUserId = UserManager.getInstance().user?.id
        api.vipStatus()
            .compose(NetWorkApiManager.bindLifecycle(disposables))
            .subscribe(object : BaseObserver<YztBaseResponse<VipMemberStatus>>() {
                override fun onSuccess(response: YztBaseResponse<VipMemberStatus>) {
                    // Ignore the result if the user changed or logged out in the meantime.
                    if (expectedUserId != UserManager.getInstance().user?.id || !UserManager.getInstance().isLogin) return
                    if (response.errorCode == SUCCESS_CODE && response.result != null) {
                        val isVip = response.result?.vip == true
                        UserInfoManager.saveUserVip(isVip)
                        listener.onStatusChanged(isVip)
                    } else {
                        onFailure.run()
                    }
                }

                override fun onFailure(error: Throwable) {
                    onFailure.run()
                }
            })
    }

    /**
     * clear disposes the added subscriptions but leaves the container usable, so the gate can
     * still issue later requests.
     */
    fun dispose() {
        disposables.clear()
    }

    private interface VipMemberApi {
        @POST("api/customer/vipStatus")
        fun vipStatus(): Observable<YztBaseResponse<VipMemberStatus>>
    }

    private data class VipMemberStatus(
        val vip: Boolean = false,
        val orderLimitExceeded: Boolean = false,
    )

    private companion object {
        const val SUCCESS_CODE = 0
    }
}
