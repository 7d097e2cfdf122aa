/*
 * Holds one process-wide list of product preview entries built from home feed sections, along with
 * the product number that was clicked to open the preview. update must run before the readers
 * return anything: it flattens goods from supported sections, drops duplicates, caps the list at
 * 200 and records the clicked product. snapshot, findByProductNo and selectedIndex read that list.
 * updateFavorite swaps in a copy with one flag changed. Both fields are volatile and are
 * reassigned as a whole, never edited in place.
 */
package com.mirero.jade.home.productpreview.data

import com.mirero.jade.home.bean.HomeBean
import com.mirero.jade.home.productpreview.model.ProductPreviewItem
import com.mirero.jade.ui.search.bean.GoodsInfo

object ProductPreviewCache {

    private const val MAX_PRODUCT_COUNT = 200
    /**
     * Only sections whose style is in this set contribute goods; all other sections are skipped
     * entirely.
     */
    private val supportedStyles = setOf(1, 3, 5, 6)

    @Volatile
    private var items: List<ProductPreviewItem> = emptyList()

    @Volatile
    private var selectedProductNo: String = ""

    fun update(homeItems: List<HomeBean>, clickedProductNo: String) {
        val result = mutableListOf<ProductPreviewItem>()
        val productNoSet = hashSetOf<String>()
        var clickedItem: ProductPreviewItem? = null

        homeItems
            .asSequence()
            .filter { it.style in supportedStyles }
            .flatMap { item -> item.shopGoods?.prods.orEmpty().asSequence() }
            .forEach { goods: GoodsInfo ->
                val productNo = goods.productNo?.takeIf { value -> value.isNotBlank() } ?: return@forEach
                // A repeated product number keeps its first occurrence, and later copies are
                // dropped before the cap is checked.
                if (!productNoSet.add(productNo)) {
                    return@forEach
                }
                // Once 200 items are collected, only the clicked product is still built, so it can
                // be swapped in below.
                if (result.size >= MAX_PRODUCT_COUNT && productNo != clickedProductNo) {
                    return@forEach
                }
                val previewItem = ProductPreviewItem(
                    productNo = productNo,
                    title = goods.title.orEmpty(),
                    priceText = goods.priceString.orEmpty(),
                    originalPriceText = goods.activityPriceString.orEmpty(),
                    salesType = goods.salesType,
                    images = listOfNotNull(goods.image?.takeIf { it.isNotBlank() }),
                    shopId = goods.shopId.toString(),
                    shopName = goods.shopName.orEmpty(),
                    jumpUrl = goods.jumpUrl.orEmpty(),
                    isFavorite = goods.follow == true
                )
                if (productNo == clickedProductNo) {
                    clickedItem = previewItem
                }
                // A clicked product found past the cap is remembered here but not appended.
                if (result.size < MAX_PRODUCT_COUNT) {
                    result.add(previewItem)
                }
            }

        // A clicked product beyond the size cap takes the last slot so it is always present
        clickedItem?.let { clicked ->
            val alreadyIncluded = result.any { it.productNo == clicked.productNo }
            // Example: with 200 items collected and the clicked product as the 250th distinct one,
            // it overwrites item 200.
            if (!alreadyIncluded && result.isNotEmpty()) {
                result[result.lastIndex] = clicked
            }
        }

        items = result.toList()
        selectedProductNo = clickedProductNo
    }

    fun snapshot(): List<ProductPreviewItem> = items

    fun findByProductNo(productNo: String): ProductPreviewItem? {
        return items.firstOrNull { it.productNo == productNo }
    }

    fun selectedIndex(): Int {
        val index = items.indexOfFirst { it.productNo == selectedProductNo }
        // When no entry matches, indexOfFirst gives -1, which is raised to 0 so callers get a
        // valid start index.
        return index.coerceAtLeast(0)
    }

    fun updateFavorite(productNo: String, isFavorite: Boolean) {
        // Builds a new list instead of mutating, so lists already handed out by snapshot keep
        // their old flags.
        items = items.map { item ->
            if (item.productNo == productNo) item.copy(isFavorite = isFavorite) else item
        }
    }
}
