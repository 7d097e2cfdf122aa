/*
 * Base screen for gift pages that ties a view model's state and one-off effects to the lifecycle
 * and closes itself when the logged-in user changes. Subclasses call observe, which sends state to
 * render and effects to handleEffect.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftEffect
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftViewModel
import com.mirero.jade.service.router.RouterUtil
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class GiftActivity : BaseActivity() {
    /**
     * User id seen at the first resume; stays null while no user was present then.
     */
    private var initializedUserId: Long? = null

    override fun isHideStatusBar(): Boolean = false

    override fun onResume() {
        super.onResume()
        val userId = UserManager.getInstance().user?.id
        val initialized = initializedUserId
        // Example: first resume with user 7, later resume with user 9 or none, finishes. A null
        // first id never triggers this.
        if (initialized != null && initialized != userId) {
            finish()
            return
        }
        initializedUserId = userId
    }

    /** Renders [state] while started and handles pending effects while resumed, consuming each only after it was handled. */
    protected fun <T> observe(
        vm: GiftViewModel,
        state: StateFlow<T>,
        render: (T) -> Unit,
    ) {
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { launch { state.collect { render(it) } } } }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Effects arriving while finishing or after state is saved are neither handled nor
                // consumed.
                vm.effects.collect { pendingEffect ->
                    if (!isFinishing && !supportFragmentManager.isStateSaved) {
                        handleEffect(pendingEffect.effect)
                        // Consuming after handling means an interrupted handler leaves the effect
                        // pending.
                        vm.consumeEffect(pendingEffect.id)
                    }
                }
            }
        }
    }

    protected open suspend fun handleEffect(effect: GiftEffect) {
        when (effect) {
            // Messages prefer a non-blank detail over the string resource.
            GiftEffect.Login -> RouterUtil.navigateLogin()
            is GiftEffect.Message -> ToastUtils.showShort(effect.detail?.takeIf { it.isNotBlank() } ?: getString(effect.resource))
            else -> Unit
        }
    }

    protected fun loggedIn() = UserManager.getInstance().isLogin
}
