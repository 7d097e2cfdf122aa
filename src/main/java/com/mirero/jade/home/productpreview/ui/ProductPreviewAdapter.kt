/*
 * Shows a list of products as pages in a horizontally looping pager. Each page is a card with its
 * own looping image pager, indicators, prices, title, buy button and favorite toggle. submitState
 * wraps the products with edge copies and repaints favorite state through payloads. setActivePage
 * and setAutoPlayEnabled set activeAdapterPosition and autoPlayEnabled, which the view holders
 * read, so only the active page's images advance on a timer. Mapping between adapter positions and
 * real items goes to ProductPreviewLoopingIndex, using a real count taken from currentList.
 */
package com.mirero.jade.home.productpreview.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.core.util.SafeAreaUtils
import com.mirero.jade.ext.click
import com.mirero.jade.ext.gone
import com.mirero.jade.ext.visible
import com.mirero.jade.home.R
import com.mirero.jade.home.databinding.HomeItemProductPreviewBinding
import com.mirero.jade.home.productpreview.model.ProductPreviewItem
import kotlin.math.roundToInt

/**
 * Payload keys passed to notifyItemChanged, so onBindViewHolder can update only the favorite icon
 * or the image timer instead of rebinding the whole card.
 */
internal const val PAYLOAD_FAVORITE_STATE = "favorite_state"
internal const val PAYLOAD_AUTO_PLAY_STATE = "auto_play_state"

/**
 * With more than one item, surrounds the pages with a copy of the last item in front and
 * a copy of the first item at the end so the pager can loop seamlessly.
 */
internal fun buildLoopingPages(items: List<ProductPreviewItem>): List<ProductPreviewPageItem> {
    // With zero or one item there is nothing to loop, so no edge copies are added and an empty
    // input gives an empty list.
    if (items.size <= 1) {
        return items.map { ProductPreviewPageItem("item:${it.productNo}", it) }
    }
    // Example: items A, B, C become [C', A, B, C, A'], size 5. The edge copies get ids distinct
    // from the real pages even though they hold the same product.
    return buildList(items.size + 2) {
        add(ProductPreviewPageItem("edge:leading:${items.last().productNo}", items.last()))
        items.forEach { add(ProductPreviewPageItem("item:${it.productNo}", it)) }
        add(ProductPreviewPageItem("edge:trailing:${items.first().productNo}", items.first()))
    }
}

internal class ProductPreviewAdapter(
    private val onOpenDetail: (ProductPreviewItem) -> Unit,
    private val onToggleFavorite: (ProductPreviewItem) -> Unit
) : ListAdapter<ProductPreviewPageItem, ProductPreviewAdapter.ProductViewHolder>(ProductPreviewPageDiffCallback) {

    /**
     * Product whose favorite toggle is pending; every card showing it has the favorite area
     * disabled.
     */
    private var favoriteLoadingProductNo: String? = null
    /**
     * Position whose images may auto-play. setActivePage never stores an edge copy here; it is
     * NO_POSITION until the first call.
     */
    private var activeAdapterPosition: Int = RecyclerView.NO_POSITION
    private var autoPlayEnabled: Boolean = false

    fun submitState(
        items: List<ProductPreviewItem>,
        loadingProductNo: String?,
        commitCallback: () -> Unit
    ) {
        // Both the old and the new loading product are repainted, so the old one is re-enabled and
        // the new one disabled; setOfNotNull drops nulls and merges the two when they are equal.
        val previousLoadingProductNo = favoriteLoadingProductNo
        favoriteLoadingProductNo = loadingProductNo
        val refreshProductNos = setOfNotNull(previousLoadingProductNo, loadingProductNo)
        submitList(buildLoopingPages(items)) {
            // Runs after the new list is committed, so the indices match currentList. A product
            // can sit on a real page and an edge copy, so every match is notified: loading A in
            // [C', A, B, C, A'] notifies 1 and 4.
            refreshProductNos.forEach { productNo ->
                currentList.forEachIndexed { index, page ->
                    if (page.item.productNo == productNo) {
                        notifyItemChanged(index, PAYLOAD_FAVORITE_STATE)
                    }
                }
            }
            // The caller's callback runs only once the new list and the favorite refresh are in
            // place.
            commitCallback()
        }
    }

    fun realIndex(adapterPosition: Int): Int {
        return ProductPreviewLoopingIndex.realIndex(adapterPosition, realItemCount())
    }

    fun adapterPosition(realIndex: Int): Int {
        return ProductPreviewLoopingIndex.adapterPosition(realIndex, realItemCount())
    }

    fun loopTarget(adapterPosition: Int): Int? {
        return ProductPreviewLoopingIndex.loopTarget(adapterPosition, realItemCount())
    }

    fun setActivePage(adapterPosition: Int) {
        // An edge copy resolves to the real page it mirrors; with 3 items, position 0 becomes 3
        // and 4 becomes 1.
        val resolvedPosition = loopTarget(adapterPosition) ?: adapterPosition
        if (resolvedPosition == activeAdapterPosition) return
        val previousPosition = activeAdapterPosition
        activeAdapterPosition = resolvedPosition
        // The old page stops its timer and the new one starts it, each through the auto-play
        // payload; out-of-range values such as NO_POSITION are skipped.
        if (previousPosition in currentList.indices) {
            notifyItemChanged(previousPosition, PAYLOAD_AUTO_PLAY_STATE)
        }
        if (activeAdapterPosition in currentList.indices) {
            notifyItemChanged(activeAdapterPosition, PAYLOAD_AUTO_PLAY_STATE)
        }
    }

    fun setAutoPlayEnabled(enabled: Boolean) {
        if (autoPlayEnabled == enabled) return
        autoPlayEnabled = enabled
        // Only the active page's timer depends on this flag, so only that page is notified.
        if (activeAdapterPosition in currentList.indices) {
            notifyItemChanged(activeAdapterPosition, PAYLOAD_AUTO_PLAY_STATE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = HomeItemProductPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout's bottom padding is in pixels and is turned into dp before it goes to
        // SafeAreaUtils; 48px at density 3 gives 16.
        val density = parent.resources.displayMetrics.density
        val bottomPadding = (binding.homeCardProductPreview.paddingBottom / density).roundToInt()
        SafeAreaUtils.applyBottomSafePadding(binding.homeCardProductPreview, bottomPadding)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position).item)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int, payloads: MutableList<Any>) {
        // A favorite payload repaints only the icon. An auto-play payload only restarts or stops
        // the timer and returns. With neither, for example empty payloads, the super call falls
        // through to a full bind.
        val state = payloads.contains(PAYLOAD_FAVORITE_STATE)
        if (state) {
            holder.bindFavorite(getItem(position).item)
        }
        if (payloads.contains(PAYLOAD_AUTO_PLAY_STATE)) {
            holder.updateImageAutoPlay(autoPlayEnabled && position == activeAdapterPosition)
            return
        }
        if (!state) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onViewRecycled(holder: ProductViewHolder) {
        // Stops the timer and detaches the page callback, so a reused holder neither advances nor
        // reports pages for its old product.
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: ProductViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Insets are requested again on attach so the safe padding is applied. The timer restarts
        // because detaching stopped it.
        holder.requestSystemBarInsets()
        holder.updateImageAutoPlay(autoPlayEnabled && holder.adapterPosition == activeAdapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: ProductViewHolder) {
        // Removing the pending tick keeps a detached page from advancing.
        holder.stopImageAutoPlay()
        super.onViewDetachedFromWindow(holder)
    }

    private fun realItemCount(): Int {
        // Strips the two edge copies. buildLoopingPages never yields exactly 2 pages, so a size
        // above 2 means the edges are present.
        return if (currentList.size > 2) currentList.size - 2 else currentList.size
    }

    inner class ProductViewHolder(
        private val binding: HomeItemProductPreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so bind and recycle can unregister it; otherwise each rebind would add one more
         * callback to the same pager.
         */
        private var pageCallback: ViewPager2.OnPageChangeCallback? = null
        /**
         * Reposts itself every interval and checks again on each tick, stopping when the page is
         * no longer active, auto-play is off, there is one image or the view is detached.
         */
        private val imageAutoPlayRunnable = object : Runnable {
            override fun run() {
                if (!(autoPlayEnabled && adapterPosition == activeAdapterPosition)) return
                val adapter = binding.homeVpProductPreviewImages.adapter as? ProductImageAdapter ?: return
                if (adapter.itemCount <= 1 || !binding.root.isAttachedToWindow) return
                // Steps one page forward with animation. Passing the last real image lands on an
                // edge page, which the onPageSelected handler set up in bind turns into a jump.
                binding.homeVpProductPreviewImages.setCurrentItem(
                    binding.homeVpProductPreviewImages.currentItem + 1,
                    true
                )
                binding.homeVpProductPreviewImages.postDelayed(this, IMAGE_AUTO_PLAY_INTERVAL_MS)
            }
        }

        fun bind(item: ProductPreviewItem) = binding.run {
            // Clears the old timer and callback before the image adapter is replaced.
            stopImageAutoPlay()
            pageCallback?.let { homeVpProductPreviewImages.unregisterOnPageChangeCallback(it) }
            // A product without images gets one blank URL, so the pager has one page and the
            // thumbnail falls back to the placeholder.
            val images = item.images.ifEmpty { listOf("") }
            val imageAdapter = ProductImageAdapter(images) { onOpenDetail(item) }
            homeVpProductPreviewImages.adapter = imageAdapter
            homeVpProductPreviewImages.setCurrentItem(imageAdapter.initialPosition(), false)
            renderIndicators(images.size, 0)
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Indicators follow the real index. On an edge page the jump is posted without
                    // animation and skipped if the pager has since received another adapter.
                    renderIndicators(images.size, imageAdapter.realIndex(position))
                    val target = imageAdapter.loopTarget(position) ?: return
                    homeVpProductPreviewImages.post {
                        if (homeVpProductPreviewImages.adapter === imageAdapter) {
                            homeVpProductPreviewImages.setCurrentItem(target, false)
                        }
                    }
                }
            }
            homeVpProductPreviewImages.registerOnPageChangeCallback(callback)
            pageCallback = callback
            // The thumbnail uses the first image; a blank URL shows the placeholder.
            val thumbUrl = images.first()
            if (thumbUrl.isBlank()) {
                homeIvProductPreviewThumb.setImageResource(R.drawable.ui_placeholder)
            } else {
                GlideUtil.loadImageRound(
                    thumbUrl,
                    homeIvProductPreviewThumb,
                    "min",
                    THUMBNAIL_CORNER_DP,
                    R.drawable.ui_placeholder
                )
            }
            // The inquiry sales type shows fixed text in place of a price, and a blank price shows
            // nothing.
            homeTvProductPreviewPrice.text = when {
                item.salesType == SALES_TYPE_INQUIRY ->
                    root.context.getString(R.string.home_product_preview_inquiry_available)

                item.priceText.isBlank() -> ""
                else -> root.context.getString(R.string.home_product_preview_price_format, item.priceText)
            }
            homeTvProductPreviewOriginalPrice.text = root.context.getString(
                R.string.home_product_preview_price_format,
                item.originalPriceText
            )
            // OR-ing keeps the other paint flags and leaves the flag set on reuse; the
            // struck-through text is hidden when blank.
            homeTvProductPreviewOriginalPrice.paintFlags =
                homeTvProductPreviewOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            if (item.originalPriceText.isBlank()) {
                homeTvProductPreviewOriginalPrice.gone()
            } else {
                homeTvProductPreviewOriginalPrice.visible()
            }
            homeTvProductPreviewTitle.text = item.title
            homeBtnProductPreviewBuy.text = root.context.getString(
                if (item.salesType == SALES_TYPE_INQUIRY) R.string.home_product_preview_inquiry
                else R.string.home_product_preview_buy
            )
            bindFavorite(item)
            homeLayoutProductPreviewDetail.click { onOpenDetail(item) }
            homeBtnProductPreviewBuy.click { onOpenDetail(item) }
            homeLayoutProductPreviewFavorite.click { onToggleFavorite(item) }
            // The timer starts only if this holder is the active page and auto-play is on.
            updateImageAutoPlay(autoPlayEnabled && adapterPosition == activeAdapterPosition)
        }

        fun bindFavorite(item: ProductPreviewItem) = binding.run {
            // The favorite area is disabled while this product's toggle is pending, which blocks
            // further taps until submitState clears it.
            val loading = item.productNo == favoriteLoadingProductNo
            homeLayoutProductPreviewFavorite.isEnabled = !loading
            homeIvProductPreviewFavorite.setImageResource(
                if (item.isFavorite) R.drawable.home_ic_product_preview_favorite
                else R.drawable.home_ic_product_preview_favorite_border
            )
            homeIvProductPreviewFavorite.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        root.context,
                        if (item.isFavorite) R.color.home_product_preview_brand
                        else R.color.home_product_preview_secondary
                    )
                )
        }

        fun recycle() {
            stopImageAutoPlay()
            pageCallback?.let { binding.homeVpProductPreviewImages.unregisterOnPageChangeCallback(it) }
            pageCallback = null
            binding.homeVpProductPreviewImages.adapter = null
        }

        fun updateImageAutoPlay(enabled: Boolean) {
            // Any pending tick is removed first, so at most one runnable is queued per holder.
            stopImageAutoPlay()
            if (!enabled) return
            val adapter = binding.homeVpProductPreviewImages.adapter as? ProductImageAdapter ?: return
            // With one image, or while detached, nothing is scheduled; onViewAttachedToWindow
            // tries again.
            if (adapter.itemCount <= 1 || !binding.root.isAttachedToWindow) return
            binding.homeVpProductPreviewImages.postDelayed(
                imageAutoPlayRunnable,
                IMAGE_AUTO_PLAY_INTERVAL_MS
            )
        }

        fun stopImageAutoPlay() {
            binding.homeVpProductPreviewImages.removeCallbacks(imageAutoPlayRunnable)
        }

        fun requestSystemBarInsets() {
            ViewCompat.requestApplyInsets(binding.homeCardProductPreview)
        }

        private fun renderIndicators(count: Int, selected: Int) = binding.run {
            // Dots are rebuilt from scratch on every call and hidden for zero or one image.
            homeLayoutProductPreviewIndicators.removeAllViews()
            if (count <= 1) {
                homeLayoutProductPreviewIndicators.visibility = View.GONE
                return@run
            }
            homeLayoutProductPreviewIndicators.visibility = View.VISIBLE
            repeat(count) { index ->
                val indicator = View(root.context).apply {
                    background = ContextCompat.getDrawable(
                        root.context,
                        if (index == selected) R.drawable.home_bg_product_preview_indicator_selected
                        else R.drawable.home_bg_product_preview_indicator
                    )
                }
                // The selected dot is wider. All dots share the same height and horizontal
                // margins.
                val widthRes = if (index == selected) R.dimen.home_product_preview_indicator_selected_width
                else R.dimen.home_product_preview_indicator_size
                val width = root.resources.getDimensionPixelSize(widthRes)
                val height = root.resources.getDimensionPixelSize(R.dimen.home_product_preview_indicator_size)
                val margin = root.resources.getDimensionPixelSize(R.dimen.home_product_preview_indicator_margin)
                homeLayoutProductPreviewIndicators.addView(
                    indicator,
                    LinearLayout.LayoutParams(width, height).apply {
                        marginStart = margin
                        marginEnd = margin
                    }
                )
            }
        }
    }

    private companion object {
        /**
         * Compared against item.salesType to switch the price text and the buy button label.
         */
        const val SALES_TYPE_INQUIRY = 3
        const val THUMBNAIL_CORNER_DP = 8
        const val IMAGE_AUTO_PLAY_INTERVAL_MS = 3_000L
    }
}
