/*
 * Holds the product preview screen state in LiveData, seeded from the shared cache's snapshot and
 * selected index. Selecting changes only the index. Toggling a favorite runs one request at a
 * time, sends the new flag through the repository, mirrors it into the cache and the state, and
 * sets a message. consumeMessage clears that message.
 */
package com.mirero.jade.home.productpreview.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirero.jade.core.util.KLog
import com.mirero.jade.home.productpreview.data.ProductPreviewCache
import com.mirero.jade.home.productpreview.data.ProductPreviewRepository
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ProductPreviewViewModel(
    private val repository: ProductPreviewRepository
) : ViewModel() {

    private val _uiState = MutableLiveData(
        ProductPreviewUiState(
            items = ProductPreviewCache.snapshot(),
            currentIndex = ProductPreviewCache.selectedIndex()
        )
    )
    val uiState: LiveData<ProductPreviewUiState> = _uiState

    fun select(index: Int) {
        val current = _uiState.value ?: return
        // Out-of-range indexes and the already-selected one are ignored, so no redundant update is
        // emitted; with 3 items, index 3 or -1 is dropped.
        if (index !in current.items.indices || index == current.currentIndex) return
        _uiState.value = current.copy(currentIndex = index)
    }

    fun toggleFavorite(productNo: String, shopId: String, userId: String) {
        val current = _uiState.value ?: return
        // A tap while another favorite request is pending is dropped.
        if (current.favoriteLoadingProductNo != null) return
        val target = current.items.firstOrNull { it.productNo == productNo } ?: return
        // Fixed before launch, so the request sets the opposite of what was shown at tap time.
        val targetFavorite = !target.isFavorite
        _uiState.value = current.copy(
            favoriteLoadingProductNo = productNo,
            message = null
        )
        viewModelScope.launch {
            try {
                repository.setFavorite(productNo, shopId, userId, targetFavorite)
                ProductPreviewCache.updateFavorite(productNo, targetFavorite)
                // Re-read after the suspend call because the state may have changed meanwhile.
                val latest = _uiState.value ?: return@launch
                val items = latest.items.map { item ->
                    if (item.productNo == productNo) item.copy(isFavorite = targetFavorite) else item
                }
                _uiState.value = latest.copy(
                    items = items,
                    favoriteLoadingProductNo = null,
                    message = if (targetFavorite) ProductPreviewMessage.Favorited else null
                )
            } catch (error: CancellationException) {
                // Rethrown so that cancellation, such as the end of viewModelScope, is not
                // reported as an error.
                throw error
            } catch (error: Throwable) {
                KLog.e(TAG, error)
                val latest = _uiState.value ?: return@launch
                _uiState.value = latest.copy(
                    favoriteLoadingProductNo = null,
                    message = ProductPreviewMessage.Error
                )
            }
        }
    }

    fun consumeMessage() {
        val current = _uiState.value ?: return
        if (current.message == null) return
        _uiState.value = current.copy(message = null)
    }

    private companion object {
        const val TAG = "ProductPreviewViewModel"
    }
}
