/*
 * Holds the screen state for one gift's detail view and sends most gift operations through one
 * shared reload path. That path, perform, runs an optional action, fetches the gift detail again,
 * rebuilds the share value from the current provider, and then runs an optional follow-up that
 * emits an effect. The status and expiry guards read the last loaded info, so a load must have
 * succeeded before edits, claims or address changes can pass their checks. The loading, failure
 * and login-required flags are set by the callbacks passed to request.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.core.manager.ServerTime
import com.mirero.jade.ecbase.gift.domain.GiftRules
import com.mirero.jade.ecbase.gift.domain.GiftShareLinkProvider
import com.mirero.jade.ecbase.gift.domain.ServerGiftShareLinkProvider
import com.mirero.jade.ecbase.gift.model.GiftAddressDraft
import com.mirero.jade.ecbase.gift.model.GiftInfo
import com.mirero.jade.ecbase.gift.repository.GiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class GiftDetailViewModel : GiftViewModel() {
    private val repository = GiftRepository()
    /**
     * This is a var so configureSharing can swap it, and every later reload resolves the share
     * value with the new provider.
     */
    private var provider: GiftShareLinkProvider = ServerGiftShareLinkProvider()
    private val state = MutableStateFlow(GiftDetailUiState())

    val uiState: StateFlow<GiftDetailUiState> = state.asStateFlow()

    fun configureSharing(provider: GiftShareLinkProvider) {
        this.provider = provider
        // Recomputes the share value at once for info that is already loaded; when nothing is
        // loaded yet, the state is left as it is.
        state.value.info?.let { state.value = state.value.copy(share = provider.resolve(it)) }
    }

    fun load(no: String) = perform(no)

    fun prepareCode(no: String, cardId: Int, blessing: String) = perform(
        no = no,
        action = { saveDraft(no, cardId, blessing) },
        after = { emit(GiftEffect.CodeReady(no, repository.code(no))) },
    )

    fun prepareShare(no: String, cardId: Int, blessing: String) = perform(
        no = no,
        action = { saveDraft(no, cardId, blessing) },
        after = { emit(GiftEffect.ShareReady(requireNotNull(provider.resolve(it)))) },
    )

    fun prepareExistingShare(no: String) = perform(
        no = no,
        after = { emit(GiftEffect.ShareReady(requireNotNull(provider.resolve(it)))) },
    )

    fun claim(no: String) = perform(
        no = no,
        action = {
            check(GiftRules.claimable(state.value.info?.status) && !expired())
            repository.claim(no)
        },
    )

    fun openAddressEditor(open: Boolean) {
        // Only opening is guarded; a call with false always closes the editor.
        if (open && (running || !GiftRules.addressable(state.value.info?.status) || expired())) return
        state.value = state.value.copy(addressEditorOpen = open)
    }

    fun changeAddressDraft(draft: GiftAddressDraft) {
        // Draft edits are dropped while a request is running.
        if (!running) state.value = state.value.copy(addressDraft = draft)
    }

    fun importAddress(addressId: Long) = request(
        loading = { state.value = state.value.copy(loading = it, failed = false) },
        failure = { state.value = state.value.copy(loginRequired = it) },
    ) {
        // This calls request directly, so the detail is not fetched again, and a failure sets only
        // loginRequired, never failed.
        check(GiftRules.addressable(state.value.info?.status) && !expired())
        state.value = state.value.copy(
            addressDraft = repository.selectedAddress(addressId),
            addressEditorOpen = true,
        )
    }

    fun fillAddress(no: String, draft: GiftAddressDraft) = perform(
        no = no,
        action = {
            check(GiftRules.addressable(state.value.info?.status) && !expired())
            repository.fillAddress(no, draft)
        },
    )

    private suspend fun saveDraft(no: String, cardId: Int, blessing: String) {
        check(GiftRules.editable(state.value.info?.status) && !expired())
        val current = state.value.info
        // Skips the server update when nothing changed: with a stored cardId of 3 and blessing
        // "hi", a call with 3 and " hi " returns early. A null stored blessing compares as empty.
        if (current?.cardId == cardId && current.blessing.orEmpty() == blessing.trim()) return
        repository.updateCard(no, cardId, blessing)
    }

    private fun expired() =
        GiftRules.remainingSeconds(state.value.info?.expireTime, ServerTime.getServerTime()) == 0L

    private fun perform(
        no: String,
        action: suspend () -> Unit = {},
        after: suspend (GiftInfo) -> Unit = {},
    ) = request(
        loading = {
            state.value = state.value.copy(
                loading = it,
                failed = if (it) false else state.value.failed,
                loginRequired = if (it) false else state.value.loginRequired,
            )
        },
        failure = { state.value = state.value.copy(failed = true, loginRequired = it) },
    ) {
        // A blank number fails before any repository call.
        require(no.isNotBlank())
        action()
        val detail = repository.detail(no)
        val addressable = GiftRules.addressable(detail.status)
        // When the refreshed status no longer allows addresses, the draft is reset and the editor
        // is closed.
        state.value = state.value.copy(
            info = detail,
            share = provider.resolve(detail),
            addressDraft = if (addressable) state.value.addressDraft else GiftAddressDraft(),
            addressEditorOpen = state.value.addressEditorOpen && addressable,
        )
        // The follow-up runs only after the state holds the new detail.
        after(detail)
    }
}
