/*
 * Base view model for gift screens that runs suspend actions through request. request blocks
 * duplicate starts and checks login first. It reports loading and failure through the caller's
 * callbacks and turns any thrown error into a one-off message effect. Effects go into a
 * GiftEffectQueue: the screen collects effects and calls consumeEffect with an item's id once it
 * is handled, and subclasses can push their own effects with emit. All calls to request share
 * running and requestKeys, which are set before launch and updated again in the finally block.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.domain.GiftEffectQueue
import com.mirero.jade.ecbase.gift.model.GiftAddressDraft.InvalidField
import com.mirero.jade.ecbase.gift.model.GiftAddressInvalid
import com.mirero.jade.ecbase.gift.repository.GiftApiFailure
import com.mirero.jade.ecbase.gift.repository.GiftLoginRequired
import com.mirero.jade.ecbase.gift.repository.GiftLogisticsUnavailable
import com.mirero.jade.http.modern.error.NetworkErrorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class GiftViewModel : ViewModel() {
    private val effectQueue = GiftEffectQueue<GiftEffect>()
    val effects: Flow<GiftEffectQueue.Pending<GiftEffect>> = effectQueue.effects
    /**
     * True while any request is in flight; it is recomputed from requestKeys whenever a request
     * ends, and subclasses may read it.
     */
    protected var running = false
    /**
     * Keys of the requests now running, including 0 for unkeyed calls.
     */
    private val requestKeys = linkedSetOf<Int>()

    fun consumeEffect(id: Long) = effectQueue.consume(id)

    @Suppress("TooGenericExceptionCaught")
    protected fun request(
        loading: (Boolean) -> Unit,
        failure: (Boolean) -> Unit,
        key: Int = 0,
        action: suspend () -> Unit,
    ) {
        // Key 0 is refused while anything runs, and other keys are refused only while the same key
        // runs, so keys 3 and 5 can overlap but a second 3 cannot.
        if ((key == 0 && running) || key in requestKeys) return
        // When no user is logged in, failure gets true and the login message is queued, without
        // touching loading or the guard state.
        if (!UserManager.getInstance().isLogin()) {
            failure(true)
            effectQueue.enqueue(
                GiftEffect.Message(R.string.ecbase_gift_login),
            )
            return
        }
        running = true
        requestKeys += key
        loading(true)
        viewModelScope.launch {
            try {
                action()
            } catch (error: CancellationException) {
                // Cancellation is rethrown so it is never shown as an error message; finally still
                // clears the key.
                throw error
            } catch (error: Exception) {
                // Authorization covers GiftLoginRequired and network errors with status 401 or
                // 403; the flag goes to failure and picks the login message ahead of every other
                // case.
                val authorizationError =
                    error is GiftLoginRequired ||
                        (
                            error is NetworkErrorException &&
                                error.statusCode in setOf(
                                    401,
                                    403,
                                )
                        )
                failure(authorizationError)
                effectQueue.enqueue(
                    GiftEffect.Message(
                        when {
                            authorizationError -> R.string.ecbase_gift_login
                            error is GiftAddressInvalid ->
                                when (error.field) {
                                    InvalidField.NAME ->
                                        R.string.ecbase_gift_address_name_required
                                    InvalidField.PHONE ->
                                        R.string.ecbase_gift_address_phone_invalid
                                    InvalidField.REGION ->
                                        R.string.ecbase_gift_address_region_required
                                    InvalidField.ADDRESS ->
                                        R.string.ecbase_gift_address_detail_required
                                }
                            error is GiftLogisticsUnavailable ->
                                R.string.ecbase_gift_logistics_unavailable
                            error is GiftApiFailure ->
                                when (error.code) {
                                    // Known server codes get their own string; any other code, or
                                    // a null code, falls back to the generic error.
                                    61001 -> R.string.ecbase_gift_claimed
                                    61002 -> R.string.ecbase_gift_expired
                                    61003 -> R.string.ecbase_gift_forbidden
                                    61004 -> R.string.ecbase_gift_state_changed
                                    else -> R.string.ecbase_gift_error
                                }

                            else -> R.string.ecbase_gift_error
                        },
                        (error as? GiftApiFailure)?.businessMessage,
                    ),
                )
            } finally {
                requestKeys -= key
                // With keys 3 and 5 running, ending 3 leaves {5}, so running stays true and
                // unkeyed requests stay blocked.
                running = requestKeys.isNotEmpty()
                loading(false)
            }
        }
    }

    protected fun emit(effect: GiftEffect) = effectQueue.enqueue(effect)
}
