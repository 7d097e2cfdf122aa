/*
 * Renders each ProductPreviewUiState from the view model: items, current index, the product whose
 * favorite call is pending and a one-shot message. Page changes flow back: the adapter maps the
 * pager position to a real index for viewModel.select, and edge copies are swapped for their real
 * pages so paging loops. Card clicks reach openDetail, which only follows links the route policy
 * allows, and toggleFavorite, which sends guests to login. Auto play follows resume and pause.
 */
package com.mirero.jade.home.productpreview.ui

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ext.click
import com.mirero.jade.ext.gone
import com.mirero.jade.ext.visible
import com.mirero.jade.home.R
import com.mirero.jade.home.databinding.HomeActivityProductPreviewBinding
import com.mirero.jade.home.productpreview.data.ProductPreviewRepository
import com.mirero.jade.home.productpreview.model.ProductPreviewItem
import com.mirero.jade.home.productpreview.navigation.ProductPreviewRoutePolicy
import com.mirero.jade.home.productpreview.presentation.ProductPreviewMessage
import com.mirero.jade.home.productpreview.presentation.ProductPreviewUiState
import com.mirero.jade.home.productpreview.presentation.ProductPreviewViewModel
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.service.yrouter.YRouter

/**
 * The product preview screen: a looping vertical pager over the products cached by
 * ProductPreviewLauncher, with the shop name on top, detail/buy links and follow (favorite).
 */
class ProductPreviewActivity : BaseActivity() {
    private lateinit var binding: HomeActivityProductPreviewBinding
    private lateinit var viewModel: ProductPreviewViewModel
    private lateinit var adapter: ProductPreviewAdapter
    /**
     * Set after the first non-empty state is shown, so the pager jumps to the selected product
     * once and later states do not pull the user back.
     */
    private var positioned = false

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = HomeActivityProductPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A factory is needed because the view model takes a repository in its constructor; the
        // provider keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ProductPreviewViewModel(ProductPreviewRepository()) as T
        })[ProductPreviewViewModel::class.java]
        adapter = ProductPreviewAdapter(::openDetail, ::toggleFavorite)
        binding.homeIvProductPreviewBack.click { finish() }
        binding.homeVpProductPreview.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.homeVpProductPreview.adapter = adapter
        binding.homeVpProductPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter.setActivePage(position)
                // The view model gets the index in the item list, not the pager position, which
                // also counts the edge copies.
                viewModel.select(adapter.realIndex(position))
                // An edge copy is swapped for the real page it mirrors once the scroll settles.
                val target = adapter.loopTarget(position) ?: return
                // Posted so the jump runs after this selection callback returns rather than inside
                // it.
                binding.homeVpProductPreview.post { binding.homeVpProductPreview.setCurrentItem(target, false) }
            }
        })
        viewModel.uiState.observe(this) { render(it) }
    }

    private fun render(state: ProductPreviewUiState) {
        if (state.items.isEmpty()) {
            binding.homeTvProductPreviewEmpty.visible()
            binding.homeTvProductPreviewShopName.text = ""
        } else {
            binding.homeTvProductPreviewEmpty.gone()
            binding.homeTvProductPreviewShopName.text =
                state.items[state.currentIndex.coerceIn(0, state.items.lastIndex)].shopName
        }
        adapter.submitState(state.items, state.favoriteLoadingProductNo) {
            if (!positioned && state.items.isNotEmpty()) {
                positioned = true
                // adapterPosition turns the real index into the pager position, edge copies
                // included.
                binding.homeVpProductPreview.setCurrentItem(adapter.adapterPosition(state.currentIndex), false)
            }
        }
        when (state.message) {
            ProductPreviewMessage.Favorited -> ToastUtils.showShort(R.string.home_product_preview_favorited)
            ProductPreviewMessage.Error -> ToastUtils.showShort(R.string.home_product_preview_error)
            // With no message the method returns before consumeMessage, so nothing is cleared.
            null -> return
        }
        // Clearing the message after the toast keeps it from showing again with the next state or
        // when the observer is attached again.
        viewModel.consumeMessage()
    }

    private fun openDetail(item: ProductPreviewItem) {
        if (ProductPreviewRoutePolicy.isAllowed(item.jumpUrl)) {
            YRouter.getInstance().openUrl(item.jumpUrl)
        }
    }

    private fun toggleFavorite(item: ProductPreviewItem) {
        if (!UserManager.getInstance().isLogin) {
            RouterUtil.navigateLogin()
            return
        }
        // A missing user id is sent as an empty string.
        viewModel.toggleFavorite(item.productNo, item.shopId, UserManager.getInstance().userId.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        adapter.setAutoPlayEnabled(true)
    }

    override fun onPause() {
        // Auto play runs only while the screen is resumed.
        adapter.setAutoPlayEnabled(false)
        super.onPause()
    }
}
