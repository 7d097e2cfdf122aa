/*
 * Shows one gift's detail screen, with a bottom action chosen by whether the gift is viewed as
 * received or sent and by its numeric status. onCreateInit wires the layout and the click handler,
 * then calls initGiftContent and bindState. After that, renderGift redraws content from each
 * GiftDetailUiState, and renderCountdown separately sets whether the button is enabled. The click
 * handler and renderGift test the same three view and status pairs, so both must be changed
 * together.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityDetailBinding
import com.mirero.jade.ecbase.gift.presentation.GiftPresentation
import com.mirero.jade.ecbase.gift.presentation.adapter.GiftProductAdapter
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftDetailUiState
import com.mirero.jade.ext.click

/**
 * 礼物详情页：展示礼物状态、贺卡、商品与订单信息，并按收/送视角提供底部操作。
 */
class GiftDetailActivity : GiftContentActivity() {
    /**
     * Assigned in onCreateInit before any render hook touches it.
     */
    private lateinit var binding: EcbaseGiftActivityDetailBinding

    /** 详情页商品列表适配器 */
    private val adapter = GiftProductAdapter()

    /** 当前页面是否按收到视角展示 */
    private val received get() = giftFrom == "received"

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableTransparentSystemBars(true)
        padFooter(binding.giftFooter)
        binding.giftProducts.layoutManager = LinearLayoutManager(this)
        binding.giftProducts.adapter = adapter
        binding.giftAction.click {
            // Clicks before gift info has loaded do nothing.
            val info = vm.uiState.value.info ?: return@click
            when {
                received && info.status == 1 ->
                    ARouter.getInstance()
                        .build("/ecbase/gift/receive")
                        .withString("giftNo", giftNo)
                        .navigation()
                received && info.status == 4 ->
                    ARouter.getInstance()
                        .build("/ecbase/gift/logistics")
                        .withString("giftNo", giftNo)
                        .navigation()
                // A sent gift with status 1 asks the view model to prepare sharing instead of
                // navigating.
                !received && info.status == 1 -> vm.prepareExistingShare(giftNo)
            }
        }
        initGiftContent()
        bindState(binding.giftState)
    }

    /**
     * 渲染状态框、礼物内容与底部操作按钮；无礼物信息时隐藏内容与底部。
     */
    override fun renderGift(state: GiftDetailUiState) {
        renderStateBox(binding.giftState, state)
        val info = state.info
        binding.giftContent.isVisible = info != null
        if (info == null) {
            // With no info the footer is hidden, so no action is offered.
            binding.giftFooter.isVisible = false
            return
        }

        val badge =
            GiftPresentation.detailBadge(info.status)
        // Status 0 hides the badge, but its text and colors are still applied.
        binding.giftStatus.isVisible = info.status != 0
        binding.giftStatus.setText(badge.text)
        binding.giftStatus.setTextColor(ContextCompat.getColor(this, badge.color))
        binding.giftStatus.setBackgroundResource(badge.background)

        val cardImages =
            intArrayOf(
                R.drawable.ecbase_gift_card_1,
                R.drawable.ecbase_gift_card_2,
                R.drawable.ecbase_gift_card_3,
            )
        // Maps the 1-based cardId onto the three images: null gives index 0, 5 gives 4 clamped to
        // 2, and 0 gives -1 clamped to 0.
        val cardIndex =
            ((info.cardId ?: 1) - 1)
                .coerceIn(cardImages.indices)
        binding.giftCardImage.setImageResource(cardImages[cardIndex])
        binding.giftBlessing.text = info.blessing.orEmpty()
        // Card and blessing are shown only together, when the blessing has non-blank text.
        binding.giftCard.isVisible = !info.blessing.isNullOrBlank()
        binding.giftBlessing.isVisible = !info.blessing.isNullOrBlank()

        // A null product list becomes an empty mutable list, which clears the adapter.
        adapter.setNewData(info.orderProductList.orEmpty().toMutableList())
        binding.giftOrderNo.text = info.orderNo.orEmpty()
        binding.giftCreateTime.text = info.createTime.orEmpty()
        // The order block appears if either the order number or the create time is non-blank.
        binding.giftOrderInfo.isVisible =
            !info.orderNo.isNullOrBlank() ||
            !info.createTime.isNullOrBlank()

        // 按收/送视角与状态决定底部按钮文案，无可用操作时隐藏底部。
        val actionRes =
            when {
                received && info.status == 1 -> R.string.ecbase_gift_go_claim
                received && info.status == 4 -> R.string.ecbase_gift_logistics
                !received && info.status == 1 -> R.string.ecbase_gift_share_again
                else -> null
            }
        // A null actionRes hides the footer and skips setting any text.
        binding.giftFooter.isVisible = actionRes != null
        actionRes?.let(binding.giftAction::setText)
    }

    /**
     * 刷新底部按钮可用性：收到且状态为 4 时需已登录且不在加载、失败或待登录状态；
     * 其它情况需礼物有效，送出视角还需已有分享信息。
     */
    override fun renderCountdown() {
        val info = vm.uiState.value.info
        val enabled =
            when {
                // A received gift with status 4 depends on login and load flags rather than
                // active(), so logistics stays reachable.
                received && info?.status == 4 ->
                    loggedIn() && !vm.uiState.value.loading &&
                        !vm.uiState.value.failed && !vm.uiState.value.loginRequired
                else ->
                    active() && (received || vm.uiState.value.share != null)
            }
        binding.giftAction.isEnabled = enabled
        // A disabled button is drawn at 60% opacity.
        binding.giftAction.alpha = if (enabled) 1f else 0.6f
    }
}
