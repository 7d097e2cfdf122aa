/*
 * Collects the view model's notice states into the fragment while it is at least STARTED,
 * restarting collection each time it returns.
 */
package com.mirero.jade.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun HomeFragmentV4.observeViewModel() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.noticeState.collect(NoticeStateCollector(this@observeViewModel))
        }
    }
}
