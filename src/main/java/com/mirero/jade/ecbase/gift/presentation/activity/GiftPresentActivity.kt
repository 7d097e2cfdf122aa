/*
 * Lets the giver pick one of the card images, edit a blessing text and ask the view model to
 * prepare a share or a code from the current card and text. onCreateInit restores any saved draft,
 * builds the card choices and wires the buttons. renderGift then applies the server's draft once.
 * renderCountdown enables or disables the editing controls on each call. The card number and the
 * draftInitialized flag are shared by all of these, and onSaveInstanceState writes them back under
 * the companion keys.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityPresentBinding
import com.mirero.jade.ecbase.databinding.EcbaseGiftItemCardBinding
import com.mirero.jade.ecbase.gift.domain.GiftRules
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftDetailUiState
import com.mirero.jade.ext.click

/** 赠礼人确认卡片、修改祝福语并生成分享或二维码。 */
class GiftPresentActivity : GiftContentActivity() {

    companion object {

        private const val CARD = "gift_draft_card"

        private const val BLESSING = "gift_draft_blessing"

        private const val BLESSING_INDEX = "gift_blessing_index"

    }

    private lateinit var binding: EcbaseGiftActivityPresentBinding

    private val choices = ArrayList<EcbaseGiftItemCardBinding>()

    /**
     * One-based card number: the choice at index i sets i + 1, so it lines up with cardImages only
     * after subtracting one.
     */
    private var cardId = 1

    /**
     * Becomes true once a saved blessing is restored or server info is first applied, and it never
     * resets, so later renderGift calls leave the user's edits alone.
     */
    private var draftInitialized = false

    /**
     * Position in the preset blessing array; starting at 0 means the first press shows the entry
     * at index 1.
     */
    private var blessingIndex = 0

    private val cardImages = intArrayOf(
        R.drawable.ecbase_gift_card_1,
        R.drawable.ecbase_gift_card_2,
        R.drawable.ecbase_gift_card_3
    )

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityPresentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableTransparentSystemBars(true)
        padFooter(binding.giftFooter)
        // 系统回收后优先恢复当前输入，恢复过的草稿不再被服务器数据覆盖。
        cardId = savedInstanceState?.getInt(CARD, 1) ?: 1
        blessingIndex = savedInstanceState?.getInt(BLESSING_INDEX, 0) ?: 0
        savedInstanceState?.getString(BLESSING)?.let {
            binding.giftBlessing.setText(it)
            draftInitialized = true
        }
        initCardChoices()
        binding.giftChangeBlessing.click {
            // 按顺序循环切换预设祝福语。
            val blessings = resources.getStringArray(R.array.ecbase_gift_blessings)
            // Wraps around the array size, e.g. with four presets index 3 becomes 0.
            blessingIndex = (blessingIndex + 1) % blessings.size
            binding.giftBlessing.setText(blessings[blessingIndex])
        }
        binding.giftShare.click {
            // 使用当前编辑中的卡片和祝福语。
            vm.prepareShare(giftNo, cardId, binding.giftBlessing.text.toString())
        }
        binding.giftPoster.click {
            vm.prepareCode(giftNo, cardId, binding.giftBlessing.text.toString())
        }
        initGiftContent()
        bindState(binding.giftState)
    }

    private fun initCardChoices() {
        val titles = resources.getStringArray(R.array.ecbase_gift_cards)
        titles.forEachIndexed { index, title ->
            val itemBinding = EcbaseGiftItemCardBinding.inflate(
                layoutInflater,
                binding.giftCardChoices,
                false
            )
            // Indexes cardImages by title position, so the card title array must have no more
            // entries than the three images.
            itemBinding.giftCardImage.setImageResource(cardImages[index])
            itemBinding.giftCardName.text = title
            itemBinding.giftCardFrame.contentDescription = title
            itemBinding.giftCardFrame.click {
                cardId = index + 1
                renderCardSelection()
            }
            choices += itemBinding
            binding.giftCardChoices.addView(itemBinding.root)
        }
        // Runs once right after the views are built so the preview and highlight reflect a
        // restored cardId before any server data arrives.
        renderCardSelection()
    }

    private fun renderCardSelection() {
        // 卡片编号收敛到已有图片范围内。
        binding.giftCardPreview.setImageResource(
            cardImages[(cardId - 1).coerceIn(cardImages.indices)]
        )
        choices.forEachIndexed { index, itemBinding ->
            val selected = index + 1 == cardId
            itemBinding.giftCardFrame.isSelected = selected
            itemBinding.giftCardCheck.isVisible = selected
            itemBinding.giftCardImage.alpha = if (selected) 1f else 0.72f
            itemBinding.giftCardName.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) com.mirero.jade.ui.R.color.color_c82630
                    else R.color.ecbase_gift_secondary
                )
            )
        }
    }

    override fun renderGift(state: GiftDetailUiState) {
        renderStateBox(binding.giftState, state)
        binding.giftContent.isVisible = state.info != null
        // 草稿只应用一次，避免覆盖用户已做的编辑。
        state.info?.let {
            if (!draftInitialized) {
                // Clamped to the three available cards, e.g. null becomes 1 and 7 becomes 3.
                cardId = (it.cardId ?: 1).coerceIn(1, 3)
                binding.giftBlessing.setText(
                    it.blessing?.takeIf(String::isNotBlank)
                        ?: resources.getStringArray(R.array.ecbase_gift_blessings)[0]
                )
                draftInitialized = true
                renderCardSelection()
            }
        }
    }

    override fun renderCountdown() {
        // Editing requires both the countdown still being active and the current status passing
        // GiftRules.editable; a missing info passes a null status.
        val editable = active() && GiftRules.editable(vm.uiState.value.info?.status)
        binding.giftCountdown.text = getString(
            R.string.ecbase_gift_present_countdown,
            timeText()
        )
        binding.giftCountdown.setTextColor(
            // 剩余不足 1 小时时显示紧急颜色。
            ContextCompat.getColor(
                this,
                if (seconds()?.let { it < 3600L } == true) R.color.ecbase_gift_urgent
                else R.color.ecbase_gift_muted
            )
        )
        // Sharing additionally needs share data already present in the UI state, which poster
        // generation does not.
        binding.giftShare.isEnabled = editable && vm.uiState.value.share != null
        binding.giftPoster.isEnabled = editable
        // Reads isEnabled after it is set above, so the dimming follows both conditions.
        binding.giftShare.alpha = if (binding.giftShare.isEnabled) 1f else 0.6f
        binding.giftPoster.alpha = if (editable) 1f else 0.6f
        binding.giftChangeBlessing.isEnabled = editable
        // Disabling the frames stops their click handlers from changing cardId once editing ends.
        choices.forEach { it.giftCardFrame.isEnabled = editable }
    }

    override fun shareTitleResource() = R.string.ecbase_gift_present_share_title

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored under the same keys in onCreateInit, where a saved blessing also marks the
        // draft as initialized.
        outState.putInt(CARD, cardId)
        outState.putInt(BLESSING_INDEX, blessingIndex)
        // 保存当前显示的祝福语内容。
        outState.putString(BLESSING, binding.giftBlessing.text.toString())
        super.onSaveInstanceState(outState)
    }
}
