/*
 * Keeps one cached state per tab type (1 or 2) in tabs and mirrors only the selected type into
 * uiState. select swaps the visible state from the cache or a fresh state, then loads the first
 * page if that tab has never loaded. refreshAll and load both go through loadType, which picks the
 * page number and runs the repository call through the inherited request, with loading and failure
 * callbacks keyed by type. Every write goes through publish, so a tab that is not on screen still
 * keeps its latest data.
 */
package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.model.GiftListItem
import com.mirero.jade.ecbase.gift.repository.GiftListPage
import com.mirero.jade.ecbase.gift.repository.GiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 维护两个标签的列表状态，支持切换和分页。 */
public class GiftListViewModel(
    private val repository: GiftRepository = GiftRepository(),
) : GiftViewModel() {
    private val state = MutableStateFlow(GiftListUiState())

    /** 当前业务状态。 */
    public val uiState: StateFlow<GiftListUiState> = state.asStateFlow()

    // 记录每个标签的分页和列表状态，切换回已加载的标签时保留其状态。
    private val tabs = mutableMapOf<Int, GiftListUiState>()

    /** 切换底部标签，首次进入目标标签时自动加载第一页。 */
    public fun select(type: Int) {
        // Reselecting the current type, or any type other than 1 or 2 (for example 3), leaves the
        // state unchanged.
        if (type == state.value.type || type !in 1..2) return
        // A tab whose first load failed is cached with loaded still false, so selecting it again
        // retries page 1.
        state.value = tabs[type] ?: GiftListUiState(type = type)
        if (!state.value.loaded) {
            load(refresh = true)
        }
    }

    /**
     * 刷新两个标签。
     * 只有当前选中标签的结果会更新界面状态。
     */
    public fun refreshAll() {
        loadType(type = state.value.type, refresh = true)
        // Maps 2 to 1 and 1 to 2, so both tabs refresh while only the visible one reaches uiState.
        loadType(type = if (state.value.type == 2) 1 else 2, refresh = true)
    }

    /** 刷新或加载当前标签的下一页。 */
    public fun load(refresh: Boolean = false): Unit = loadType(type = state.value.type, refresh = refresh)

    private fun loadType(type: Int, refresh: Boolean) {
        // Prefers the cached tab, then the visible state if it already has this type, and
        // otherwise a fresh state.
        val snapshot = tabs[type] ?: state.value.takeIf { it.type == type } ?: GiftListUiState(type = type)
        // Refresh ignores hasMore, but a second request for a type that is still loading is always
        // dropped.
        if (snapshot.loading || (!refresh && !snapshot.hasMore)) return
        // For example, with page 3 loaded the next page is 4, and a refresh always asks for 1.
        val next = if (refresh) 1 else snapshot.page + 1
        // The loading callback rebuilds from tabs[type] so it keeps the page just published.
        // Starting clears failed and loginRequired, while stopping keeps whatever the failure
        // callback stored.
        request(
            loading = { loading ->
                val current = tabs[type] ?: snapshot
                publish(
                    current.copy(
                        loading = loading,
                        failed = if (loading) false else tabs[type]?.failed ?: false,
                        loginRequired = if (loading) false else tabs[type]?.loginRequired ?: false,
                    ),
                )
            },
            failure = { required ->
                val current = tabs[type] ?: snapshot
                publish(current.copy(failed = true, loginRequired = required))
            },
            key = type,
        ) {
            val page = repository.list(type = type, page = next)
            // Page 1 replaces the list, and later pages append to the items captured in snapshot.
            val old = if (next == 1) emptyList() else snapshot.items
            val newState = page.pageState(type = type, page = next, old = old)
            publish(newState.copy(loading = true)) // onLoading(false) 后由上方发布最终状态。
        }
    }

    /**
     * distinctBy keeps the first item for each giftNo, so old [A,B] plus new [B,C] gives [A,B,C].
     */
    private fun GiftListPage.pageState(type: Int, page: Int, old: List<GiftListItem>): GiftListUiState = GiftListUiState(
        type = type,
        items = (old + items).distinctBy { it.giftNo },
        page = page,
        hasMore = hasMore,
        loaded = true,
    )

    private fun publish(value: GiftListUiState) {
        tabs[value.type] = value
        if (state.value.type == value.type) state.value = value
    }
}
