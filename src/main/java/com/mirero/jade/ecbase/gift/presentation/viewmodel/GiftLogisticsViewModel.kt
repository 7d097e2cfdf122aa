/*
 * Loads the delivery for one number into a single StateFlow through the inherited request.
 * Starting a load clears failed and loginRequired. A failure sets failed and stores the login flag
 * that request passes in. A success copies the repository result onto the state.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.repository.GiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 物流业务编排，UI 只消费状态。 */
public class GiftLogisticsViewModel : GiftViewModel() {
    private val repository = GiftRepository()
    private val state = MutableStateFlow(GiftLogisticsUiState())

    /** 当前物流状态。 */
    public val uiState: StateFlow<GiftLogisticsUiState> = state.asStateFlow()

    /** 读取物流并回传需登录状态。 */
    public fun load(no: String) {
        request(
            loading = { val value = it; state.value = state.value.copy(loading = value, failed = if (value) false else state.value.failed, loginRequired = if (value) false else state.value.loginRequired) },
            failure = { val required = it; state.value = state.value.copy(failed = true, loginRequired = required) },
        ) {
            // A blank number throws IllegalArgumentException before the repository is called.
            require(no.isNotBlank())
            val current = state.value
            val delivery = repository.delivery(no)
            state.value = current.copy(delivery = delivery)
        }
    }
}
