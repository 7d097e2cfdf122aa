/*
 * Base activity for gift screens that load one gift by its routed gift number, show its load or
 * login state, and keep an expiry countdown ticking. Subclasses call initGiftContent, which
 * injects the router arguments, creates the view model, installs the share-link provider and
 * starts observing UI state. Each state emission calls renderGift and then renderCountdown, and a
 * lifecycle-bound loop also calls renderCountdown every second while the activity is started.
 * onResume reinstalls sharing and reloads when logged in. View-model effects either render a
 * poster and show it in a dialog, or open a share sheet, each skipped while a fragment with its
 * tag already exists.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.core.manager.UrlManager
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftStateBinding
import com.mirero.jade.ecbase.gift.domain.GiftLinkFactory
import com.mirero.jade.ecbase.gift.domain.GiftRules
import com.mirero.jade.ecbase.gift.domain.GiftShareLink
import com.mirero.jade.ecbase.gift.domain.ServerGiftShareLinkProvider
import com.mirero.jade.ecbase.gift.presentation.share.GiftPosterRenderer
import com.mirero.jade.ecbase.gift.presentation.share.GiftPosterShareFragment
import com.mirero.jade.ecbase.gift.presentation.share.GiftShareFragment
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftDetailUiState
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftDetailViewModel
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftEffect
import com.mirero.jade.ext.click
import com.mirero.jade.service.router.RouterUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class GiftContentActivity : GiftActivity() {
    @Autowired(name = "giftNo")
    @JvmField
    var giftNoArg: String? = null

    @Autowired(name = "from")
    @JvmField
    var giftFrom: String? = null

    /**
     * True only while handleEffect renders a poster; active() returns false meanwhile, and only
     * this class can change it.
     */
    protected var posterBusy = false
        private set
    protected lateinit var vm: GiftDetailViewModel
    /**
     * Falls back to an empty string when no gift number was routed.
     */
    protected val giftNo get() = giftNoArg ?: ""

    protected fun initGiftContent() {
        // Fills the two autowired fields, so it must run before anything reads giftNo.
        ARouter.getInstance().inject(this)
        // vm has to be assigned before configureSharing, which calls it; onResume does nothing
        // until this assignment has happened.
        vm = ViewModelProvider(this)[GiftDetailViewModel::class.java]
        configureSharing()
        observe(vm, vm.uiState) {
            renderGift(it)
            renderCountdown()
        }
        // Refresh the countdown once per second while the activity is started.
        lifecycleScope.launch {
            // The block is cancelled when the activity stops and restarted when it starts again,
            // which is what ends the otherwise endless loop.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (true) {
                    renderCountdown()
                    delay(1_000L)
                }
            }
        }
    }

    protected abstract fun renderGift(state: GiftDetailUiState)

    protected open fun renderCountdown() {}

    protected fun bindState(binding: EcbaseGiftStateBinding) {
        binding.giftRetry.click { vm.load(giftNo) }
        binding.giftLogin.click { RouterUtil.navigateLogin() }
    }

    protected fun renderStateBox(binding: EcbaseGiftStateBinding, state: GiftDetailUiState) {
        // The login prompt takes priority over loading, failure and missing details.
        val needLogin = !loggedIn() || state.loginRequired
        // The box disappears only when details exist, no login is needed and nothing failed.
        val hidden = state.info != null && !needLogin && !state.failed
        binding.root.visibility = if (hidden) View.GONE else View.VISIBLE
        binding.giftLoading.visibility = if (state.loading) View.VISIBLE else View.GONE
        binding.giftMessage.setText(
            when {
                needLogin -> R.string.ecbase_gift_receive_login
                state.loading -> R.string.ecbase_gift_loading
                state.failed -> R.string.ecbase_gift_error
                else -> R.string.ecbase_gift_no_details
            },
        )
        binding.giftLogin.visibility = if (needLogin) View.VISIBLE else View.GONE
        // Retry is offered for both the failed and the no-details cases.
        binding.giftRetry.visibility = if (needLogin || state.loading) View.GONE else View.VISIBLE
    }

    /**
     * Uses the server clock rather than the device clock, so a wrong device time does not skew the
     * countdown.
     */
    protected fun seconds(): Long? = GiftRules.remainingSeconds(vm.uiState.value.info?.expireTime, ServerTime.getServerTime())

    protected fun timeText(): String {
        val seconds = seconds()
        return if (seconds != null) {
            // Splits total seconds into hours, minutes and seconds: 3,725 gives 1, 2 and 5.
            getString(R.string.ecbase_gift_countdown_compact, seconds / 3_600L, (seconds % 3_600L) / 60L, seconds % 60L)
        } else {
            getString(R.string.ecbase_gift_time_unknown)
        }
    }

    protected fun active(): Boolean {
        val state = vm.uiState.value
        val time = seconds()
        // An unknown expiry (null) still counts as active; only a remaining time of exactly zero
        // blocks.
        return loggedIn() && !state.loginRequired && !state.loading && !state.failed && !posterBusy && state.info != null && time != 0L
    }

    protected fun padFooter(view: View) {
        SafeAreaUtils.applyBottomSafePadding(
            view,
            (resources.getDimension(R.dimen.ecbase_gift_footer_padding) / resources.displayMetrics.density).toInt(),
        )
    }

    override fun onResume() {
        super.onResume()
        // Skips the work if the activity is closing or initGiftContent has not run yet.
        if (isFinishing || !this::vm.isInitialized) return
        // Rebuilt on every resume so the provider uses the current URL type and resource strings.
        configureSharing()
        if (loggedIn()) {
            vm.load(giftNo)
        }
    }

    private fun configureSharing() {
        vm.configureSharing(
            ServerGiftShareLinkProvider(
                factory = GiftLinkFactory(UrlManager.getInstance().type),
                defaultTitle = getString(shareTitleResource()),
                defaultDoc = getString(R.string.ecbase_gift_share_doc),
                cardImages = resources.getStringArray(R.array.ecbase_gift_card_images).toList(),
            ),
        )
    }

    /**
     * Subclasses override this to change the default share title.
     */
    protected open fun shareTitleResource(): Int = R.string.ecbase_gift_share_title

    override suspend fun handleEffect(effect: GiftEffect) {
        when (effect) {
            is GiftEffect.CodeReady -> {
                val info = vm.uiState.value.info ?: return
                // Ignores a code meant for a different gift than the one shown, and any code that
                // arrives while a poster dialog is already open.
                if (info.giftNo != effect.giftNo || supportFragmentManager.findFragmentByTag(POSTER_TAG) != null) return
                posterBusy = true
                // Re-renders immediately so anything depending on active() reflects the busy
                // state.
                renderCountdown()
                try {
                    val path = GiftPosterRenderer(applicationContext).render(info, effect.code)
                    GiftPosterShareFragment.newInstance(path).show(supportFragmentManager, POSTER_TAG)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    toastShort(getString(R.string.ecbase_gift_error))
                } finally {
                    posterBusy = false
                    // Avoids touching views once the activity is finishing.
                    if (!isFinishing) renderCountdown()
                }
            }

            is GiftEffect.ShareReady -> showShare(effect.share)
            else -> super.handleEffect(effect)
        }
    }

    private fun showShare(share: GiftShareLink) {
        // Prevents stacking a second share sheet when the effect fires twice.
        if (supportFragmentManager.findFragmentByTag(SHARE_TAG) != null) return
        GiftShareFragment.newInstance(share).show(supportFragmentManager, SHARE_TAG)
    }

    companion object {
        private const val POSTER_TAG = "ecbase_gift_poster"
        private const val SHARE_TAG = "ecbase_gift_share"
    }
}
