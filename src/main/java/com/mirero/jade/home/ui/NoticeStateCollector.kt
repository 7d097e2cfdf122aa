/*
 * Forwards each emitted notice state straight to the fragment's notice UI update.
 */
package com.mirero.jade.home.ui

import com.example.shared.viewmodel.NoticeUiState
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeStateCollector(
    private val fragment: HomeFragmentV4
) : FlowCollector<NoticeUiState> {
    override suspend fun emit(value: NoticeUiState) {
        fragment.updateNoticeUI(value)
    }
}
