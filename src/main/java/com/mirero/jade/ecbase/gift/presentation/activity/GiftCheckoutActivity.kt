/*
 * Runs the gift checkout screen: it binds the basket list and footer, sends quantity edits,
 * removals, refreshes and pay taps to GiftCheckoutViewModel, and redraws everything from each
 * GiftCheckoutUiState it emits. A Pay effect opens a payment dialog. Success comes back as an
 * EventBus event, and a dismissal is seen when the dialog's fragment is destroyed. A Present
 * effect opens the gift route and closes the screen. The view model is assigned in onCreateInit,
 * and the callbacks that use vm depend on that having happened.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityCheckoutBinding
import com.mirero.jade.ecbase.gift.presentation.adapter.GiftBasketAdapter
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftCheckoutUiState
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftCheckoutViewModel
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftEffect
import com.mirero.jade.ecbase.gift.repository.GiftCheckoutConfig
import com.mirero.jade.ecbase.utils.EcBaseEvent
import com.mirero.jade.ext.click
import com.mirero.jade.service.ecbase.EcBaseRouter
import com.mirero.jade.service.router.RouterUtil
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftCheckoutActivity : GiftActivity() {
    @JvmField
    @Autowired
    var fromProduct = false

    private lateinit var binding: EcbaseGiftActivityCheckoutBinding
    private lateinit var vm: GiftCheckoutViewModel
    /**
     * The lambdas read vm only when they are called, so creating the adapter before vm is assigned
     * is fine as long as no edit arrives before onCreateInit.
     */
    private val adapter = GiftBasketAdapter({ skuId, quantity -> vm.quantity(skuId, quantity) }) { vm.remove(it) }

    // Tells the view model when the payment dialog goes away without finishing the screen.
    private val payLifecycle = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            // Destruction while the activity is finishing is ignored, so leaving the screen, for
            // example after a Present effect, is not reported as a dismissed payment.
            if (f.tag == PAY_TAG && !isFinishing) vm.paymentDismissed()
        }
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before fromProduct is read by the add-more click handler.
        ARouter.getInstance().inject(this)
        enableTransparentSystemBars(false, binding.giftTitle)
        ImmersionBar.with(this).navigationBarDarkIcon(true).init()
        // The pixel dimension is divided by density and truncated, for example 48px at density 3.0
        // becomes 16.
        SafeAreaUtils.applyBottomSafePadding(
            binding.giftFooter,
            (resources.getDimension(R.dimen.ecbase_gift_checkout_footer_padding) / resources.displayMetrics.density).toInt(),
        )
        vm = ViewModelProvider(this)[GiftCheckoutViewModel::class.java]
        binding.giftBasketList.layoutManager = LinearLayoutManager(this)
        binding.giftBasketList.adapter = adapter
        binding.giftAddMore.click {
            // From a product, finishing alone returns there. Otherwise the main screen is opened
            // at index 0 first.
            if (!fromProduct) RouterUtil.navigateMainWithIndex(0)
            finish()
        }
        binding.giftPay.click { vm.submit(getString(R.string.ecbase_gift_order_message)) }
        binding.giftLogin.click { RouterUtil.navigateLogin() }
        // Passing false watches only fragments of this manager, not their child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(payLifecycle, false)
        observe(vm, vm.uiState, ::renderState)
    }

    override fun onResume() {
        super.onResume()
        // The basket is reloaded every time the screen returns to the foreground.
        if (!isFinishing) vm.refresh()
    }

    override fun onDestroy() {
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(payLifecycle)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentComplete(event: EcBaseEvent) {
        // Events can arrive before vm is assigned, hence the guard. Only eventType 5 counts as a
        // successful payment, and only while the state is paying.
        if (::vm.isInitialized && event.eventType == 5 && vm.uiState.value.paying) vm.paymentSucceeded()
    }

    private fun renderState(state: GiftCheckoutUiState) {
        val busy = state.loading || state.paying
        // The first matching case wins: login, then loading, then failure, then a missing
        // receiver. A null result hides the status line.
        val statusRes = when {
            !loggedIn() || state.loginRequired -> R.string.ecbase_gift_login
            state.loading -> R.string.ecbase_gift_loading
            state.failed -> R.string.ecbase_gift_error
            GiftCheckoutConfig.confirmedReceiverId == null -> R.string.ecbase_gift_checkout_unconfigured
            else -> null
        }
        binding.giftStatus.visibility = if (statusRes == null) View.GONE else View.VISIBLE
        statusRes?.let(binding.giftStatus::setText)

        adapter.editable = !busy && loggedIn() && !state.loginRequired
        // The adapter receives its own mutable copy of the items.
        adapter.setNewData(state.items.toMutableList())

        // The total is rounded half-up to two places, so 12.345 shows as 12.35. The same text
        // fills both total views.
        val total = getString(R.string.ecbase_gift_checkout_price, state.total.setScale(2, RoundingMode.HALF_UP).toPlainString())
        binding.giftTotal.text = total
        binding.giftProductTotal.text = total
        binding.giftCount.text = getString(R.string.ecbase_gift_checkout_count_value, state.totalCount)
        binding.giftHint.text = getString(R.string.ecbase_gift_checkout_hint, state.totalCount)
        binding.giftEmpty.visibility = if (state.items.isEmpty()) View.VISIBLE else View.GONE
        binding.giftSummary.visibility = if (state.items.isEmpty()) View.GONE else View.VISIBLE
        binding.giftHint.visibility = if (state.items.isEmpty()) View.GONE else View.VISIBLE
        binding.giftLogin.visibility = if (!loggedIn() || state.loginRequired) View.VISIBLE else View.GONE
        binding.giftPay.setText(R.string.ecbase_gift_pay)
        // These are the same conditions the status line reports, plus a non-empty basket, so a
        // disabled button always has a visible reason except when the basket is empty.
        binding.giftPay.isEnabled = !busy && loggedIn() && !state.loginRequired && state.items.isNotEmpty() && GiftCheckoutConfig.confirmedReceiverId != null
        binding.giftPay.alpha = if (binding.giftPay.isEnabled) 1f else 0.6f
        binding.giftAddMore.isEnabled = !busy
    }

    override suspend fun handleEffect(effect: GiftEffect) {
        when (effect) {
            is GiftEffect.Pay -> {
                // Showing the dialog after the state is saved would throw, and the tag check stops
                // a second pay dialog from stacking.
                if (!supportFragmentManager.isStateSaved && supportFragmentManager.findFragmentByTag(PAY_TAG) == null) {
                    EcBaseRouter.launchNewPayDialogJustPay(effect.orderId, false).apply {
                        // If the dialog has no arguments bundle, shopId is silently not passed.
                        arguments?.putLong("shopId", effect.shopId)
                    }.show(supportFragmentManager, PAY_TAG)
                }
            }
            is GiftEffect.Present -> {
                ARouter.getInstance().build("/ecbase/gift/present")
                    .withString("giftNo", effect.giftNo)
                    .withString("from", "sent")
                    .navigation()
                // Finishing here leaves the dialog callback inactive, because it skips finishing
                // activities.
                finish()
            }
            else -> super.handleEffect(effect)
        }
    }

    /**
     * Returning true opts this activity into EventBus delivery, which onPaymentComplete relies on.
     */
    override fun isApplyEventBus() = true

    companion object {
        private const val PAY_TAG = "ecbase_gift_pay"
    }
}
