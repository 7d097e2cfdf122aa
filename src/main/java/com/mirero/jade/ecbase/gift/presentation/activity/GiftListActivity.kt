/*
 * Shows a paged list of gifts under two tabs, received (type 2) and sent (type 1), backed by
 * GiftListViewModel. onCreateInit wires the tab clicks to vm.select, load-more to vm.load and
 * retry to vm.refreshAll, then observes vm.uiState with renderState. onResume reloads everything
 * while the user is logged in. renderState maps the raw items into GiftListRow values and derives
 * the state panel, its message and the refresh layout's load-more flags from that same state.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.core.ext.join
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityListBinding
import com.mirero.jade.ecbase.gift.presentation.GiftListRow
import com.mirero.jade.ecbase.gift.presentation.GiftPresentation
import com.mirero.jade.ecbase.gift.presentation.adapter.GiftListAdapter
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftListUiState
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftListViewModel
import com.mirero.jade.ext.click
import com.mirero.jade.service.router.RouterUtil

/**
 * 礼品列表。
 */
class GiftListActivity : GiftActivity() {
    private lateinit var binding: EcbaseGiftActivityListBinding
    private lateinit var vm: GiftListViewModel
    /**
     * The lambda reads vm only when a row is tapped, so vm must already be set in onCreateInit.
     * Any tab type other than 2 sends "sent" as the source.
     */
    private val adapter = GiftListAdapter { no ->
        // 跳转详情时带上来源：received / sent。
        ARouter.getInstance().build("/ecbase/gift/detail")
            .withString("giftNo", no)
            .withString("from", if (vm.uiState.value.type == 2) "received" else "sent")
            .navigation()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableTransparentSystemBars(true)
        SafeAreaUtils.applyBottomSafePadding(binding.giftList, 0)
        // vm must be assigned before the listeners and the observe call below, since their lambdas
        // read this lateinit field.
        vm = ViewModelProvider(this)[GiftListViewModel::class.java]

        binding.giftList.layoutManager = LinearLayoutManager(this)
        binding.giftList.adapter = adapter
        // 点击切换 type：2 为收到，1 为送出。
        binding.giftReceived.click { vm.select(2) }
        binding.giftSent.click { vm.select(1) }
        // Pull-to-refresh stays off here and again in renderState. Reloads come from onResume and
        // the retry button, and paging comes from the load-more listener.
        binding.giftRefreshLayout.setEnableRefresh(false)
        binding.giftRefreshLayout.setEnableAutoLoadMore(true)
        binding.giftRefreshLayout.setOnLoadMoreListener { vm.load() }
        binding.giftState.giftRetry.click { vm.refreshAll() }
        binding.giftState.giftLogin.click { RouterUtil.navigateLogin() }

        observe(vm, vm.uiState, ::renderState)
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get no reload; renderState shows them the login prompt instead.
        if (!isFinishing && loggedIn()) {
            vm.refreshAll()
        }
    }

    private fun renderState(state: GiftListUiState) {
        val received = state.type == 2
        binding.giftReceived.isSelected = received
        binding.giftSent.isSelected = !received
        // TAB 永不禁用，loading 态也允许点击切换。
        binding.giftReceived.isEnabled = true
        binding.giftSent.isEnabled = true
        val fallback = getString(
            if (received) R.string.ecbase_gift_receive_user else R.string.ecbase_gift_friend,
        )
        adapter.setNewData(
            state.items.map { item ->
                val name = if (received) item.senderName else item.claimerName
                GiftListRow(
                    giftNo = item.giftNo.orEmpty(),
                    name = item.productName.orEmpty(),
                    owner = getString(
                        if (received) R.string.ecbase_gift_from else R.string.ecbase_gift_to,
                        name?.takeIf { it.isNotBlank() } ?: fallback,
                    ),
                    time = item.createTime.orEmpty(),
                    image = item.cover,
                    badge = GiftPresentation.listBadge(item.status, received),
                )
            }.toMutableList(),
        )
        // Either a failed local login check or state.loginRequired counts as logged out.
        val isLogin = loggedIn() && !state.loginRequired
        // 空态整块控件仅在已登录且列表有内容时隐藏。
        binding.giftState.root.isVisible = !isLogin || state.items.isEmpty()
        binding.giftState.giftLoading.isVisible = state.loading
        // 已加载且列表为空时，在空态文案下追加引导提示。
        val emptyMsg = when {
            !isLogin -> R.string.ecbase_gift_login
            state.loading -> R.string.ecbase_gift_loading
            state.failed -> R.string.ecbase_gift_error
            else -> R.string.ecbase_gift_list_empty
        }
        // For example, a loaded, empty, logged-in state that is neither loading nor failed shows
        // two lines: the empty text and then the hint.
        val showEmptyHint = state.loaded && state.items.isEmpty() && isLogin && !state.loading && !state.failed
        binding.giftState.giftMessage.apply {
            if (showEmptyHint) {
                text = listOf(
                    getString(emptyMsg),
                    getString(R.string.ecbase_gift_list_empty_hint),
                ).join("\n")
            } else {
                text = getString(emptyMsg)
            }
        }
        binding.giftState.giftLogin.isVisible = !isLogin
        binding.giftState.giftRetry.isVisible = isLogin && state.failed && !state.loading
        binding.giftRefreshLayout.setEnableRefresh(false)
        // With zero items the footer cannot trigger vm.load, even if hasMore is true.
        binding.giftRefreshLayout.setEnableLoadMore(isLogin && state.items.isNotEmpty() && state.hasMore)
        // 不在加载中时结束刷新与加载更多。
        if (!state.loading) {
            // Passing !state.failed ends the pending load as a success or a failure. Skipping this
            // while loading keeps the footer spinning.
            binding.giftRefreshLayout.finishRefresh(!state.failed)
            binding.giftRefreshLayout.finishLoadMore(!state.failed)
            // No-more-data is only marked after a load has completed with hasMore false.
            binding.giftRefreshLayout.setNoMoreData(state.loaded && !state.hasMore)
        }
    }

}
