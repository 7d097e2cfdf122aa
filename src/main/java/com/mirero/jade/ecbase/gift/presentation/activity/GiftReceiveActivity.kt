/*
 * Shows a received gift (blessing lines, sender, product list and one of several phase panels)
 * from the shared view model's GiftDetailUiState. renderGift rebuilds content only when the
 * GiftInfo changes, then runs renderPhase and renderAddressEditor on every state. renderCountdown
 * refreshes the deadline text, the claim and address buttons and the phase, and closes the address
 * editor once seconds() reaches zero. The address dialog lives in addressDialog and is torn down
 * only through closeAddressDialog. The region picker fragment is found by tag so it can be rebound
 * after the activity is recreated.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mirero.jade.core.util.GlideUtil
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.databinding.EcbaseGiftActivityReceiveBinding
import com.mirero.jade.ecbase.gift.domain.GiftRules
import com.mirero.jade.ecbase.gift.model.GiftInfo
import com.mirero.jade.ecbase.gift.presentation.adapter.GiftProductAdapter
import com.mirero.jade.ecbase.gift.presentation.dialog.GiftAddressDialog
import com.mirero.jade.ecbase.gift.presentation.viewmodel.GiftDetailUiState
import com.mirero.jade.ext.click
import com.mirero.jade.service.router.RouterUtil
import com.mirero.jade.ui.widget.address.AddressSelectFragment
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

class GiftReceiveActivity : GiftContentActivity() {
    private lateinit var binding: EcbaseGiftActivityReceiveBinding

    private val adapter = GiftProductAdapter(true)

    /**
     * Last GiftInfo drawn; compared with != so a state carrying an equal info skips rebuilding the
     * blessing views, the avatar load and the adapter data.
     */
    private var renderedInfo: GiftInfo? = null

    /**
     * Starts null, so the first renderPhase always scrolls to the top.
     */
    private var phase: GiftRules.ReceivePhase? = null

    private var addressDialog: GiftAddressDialog? = null

    override fun onCreateInit(savedInstanceState: Bundle?) {
        binding = EcbaseGiftActivityReceiveBinding.inflate(layoutInflater).also { setContentView(it.root) }
        enableTransparentSystemBars(false, binding.giftTitle)

        binding.giftProducts.layoutManager = LinearLayoutManager(this)
        binding.giftProducts.adapter = adapter
        // A hardware layer painted with zero saturation draws the expired icon in grayscale.
        binding.giftExpiredIcon.setLayerType(
            View.LAYER_TYPE_HARDWARE,
            Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        )

        binding.giftClaim.click { vm.claim(giftNo) }
        binding.giftAddress.click { vm.openAddressEditor(true) }
        binding.giftDoneHome.click { RouterUtil.navigateMainWithIndex(0); finish() }
        binding.giftExpiredHome.click { RouterUtil.navigateMainWithIndex(0); finish() }
        initGiftContent()
        bindState(binding.giftState)
    }

    override fun renderGift(state: GiftDetailUiState) {
        renderStateBox(binding.giftState, state)
        val info = state.info
        if (info != renderedInfo) {
            val blessing = info?.blessing?.takeIf { it.isNotBlank() }
                ?: getString(R.string.ecbase_gift_blessing_fallback)
            binding.giftBlessingLines.removeAllViews()
            // Whitespace is stripped, then the text is cut into 21-character lines, one inflated
            // TextView each; a 45-character blessing gives lines of 21, 21 and 3.
            blessing.replace(Regex("\\s+"), "").chunked(21).forEach { line ->
                binding.giftBlessingLines.addView(
                    (layoutInflater.inflate(R.layout.ecbase_gift_item_blessing, binding.giftBlessingLines, false) as TextView)
                        .apply { text = line }
                )
            }
            binding.giftFrom.text = getString(
                R.string.ecbase_gift_receive_from,
                info?.senderName?.takeIf { it.isNotBlank() } ?: getString(R.string.ecbase_gift_receive_user)
            )
            binding.giftSenderName.text = info?.senderName?.takeIf { it.isNotBlank() }
                ?: getString(R.string.ecbase_gift_receive_user)
            // The corner radius is half the avatar dimension.
            val avatarRadius = resources.getDimensionPixelSize(R.dimen.ecbase_gift_receive_avatar) / 2
            GlideUtil.loadImageRound(
                info?.senderAvatar ?: "",
                binding.giftSenderAvatar,
                avatarRadius,
                com.mirero.jade.core.R.drawable.core_default_head
            )
            adapter.setNewData(info?.orderProductList.orEmpty().toMutableList())
            // Status is an index into the string array; a null status or an index outside the
            // array falls back to the success description.
            binding.giftDoneDesc.text = info?.status?.let {
                resources.getStringArray(R.array.ecbase_gift_status).getOrNull(it)
            } ?: getString(R.string.ecbase_gift_receive_success_desc)
            renderedInfo = info
        }
        renderPhase()
        renderAddressEditor(state)
    }

    private fun renderPhase() {
        val state = vm.uiState.value
        // Any missing info or missing login forces UNAVAILABLE; otherwise GiftRules maps the
        // status, so at most one phase panel is shown.
        val visiblePhase = if (state.info == null || state.loginRequired || !loggedIn()) {
            GiftRules.ReceivePhase.UNAVAILABLE
        } else {
            GiftRules.receivePhase(state.info.status)
        }
        binding.giftOpening.isVisible = visiblePhase == GiftRules.ReceivePhase.OPENING
        binding.giftClaimed.isVisible = visiblePhase == GiftRules.ReceivePhase.CLAIMED
        binding.giftDone.isVisible = visiblePhase == GiftRules.ReceivePhase.DONE
        binding.giftExpired.isVisible = visiblePhase == GiftRules.ReceivePhase.EXPIRED
        // This only matches when info is loaded and the user is logged in but the status maps to
        // UNAVAILABLE; the state box is then forced visible with the unknown message and a retry,
        // over whatever renderStateBox set.
        if (visiblePhase == GiftRules.ReceivePhase.UNAVAILABLE && state.info != null && loggedIn() && !state.loginRequired) {
            binding.giftState.root.isVisible = true
            binding.giftState.giftMessage.setText(R.string.ecbase_gift_unknown)
            binding.giftState.giftRetry.isVisible = true
        }
        // Scroll resets only on a phase change, so countdown ticks leave the user's scroll
        // position alone.
        if (phase != visiblePhase) {
            binding.giftScroll.scrollTo(0, 0)
            phase = visiblePhase
        }
    }

    override fun renderCountdown() {
        renderPhase()
        // For 3725 seconds this formats 1 hour, 2 minutes and 5 seconds; a null seconds() shows
        // the unknown-time text instead.
        val time = seconds()?.let {
            getString(
                R.string.ecbase_gift_receive_countdown,
                it / 3600,
                it % 3600 / 60,
                it % 60
            )
        } ?: getString(R.string.ecbase_gift_time_unknown)
        binding.giftCountdown.text = getString(R.string.ecbase_gift_receive_deadline, time)
        binding.giftClaim.isEnabled = active() && GiftRules.claimable(vm.uiState.value.info?.status)
        val state = vm.uiState.value
        // Only an exact zero from seconds() disables the button; a null count does not block it.
        binding.giftAddress.isEnabled = loggedIn() && !state.loginRequired && !state.loading
                && seconds() != 0L && GiftRules.addressable(state.info?.status)
        binding.giftAddress.alpha = if (binding.giftAddress.isEnabled) 1f else .6f
        // Once the countdown reaches zero, an open editor is closed through the view model rather
        // than by dismissing the dialog here.
        if (seconds() == 0L && vm.uiState.value.addressEditorOpen) vm.openAddressEditor(false)
    }

    private fun renderAddressEditor(state: GiftDetailUiState) {
        // Any failed condition closes the dialog, so the dialog follows the state rather than the
        // other way round.
        if (!state.addressEditorOpen || !loggedIn() || state.loginRequired
            || !GiftRules.addressable(state.info?.status) || seconds() == 0L
        ) {
            closeAddressDialog()
            return
        }
        // While state is saved no dialog is shown; onResume calls this again to catch up.
        if (isFinishing || supportFragmentManager.isStateSaved) return
        // The dialog is built and shown once; later states only re-render its draft. Its confirm
        // callback submits the address for giftNo.
        val dialog = addressDialog ?: GiftAddressDialog(this, vm::changeAddressDraft, ::selectRegion) {
            vm.fillAddress(giftNo, it)
        }.also {
            addressDialog = it
            // A dismiss by the user clears the reference and tells the view model the editor is
            // closed.
            it.setOnDismissListener {
                addressDialog = null
                vm.openAddressEditor(false)
            }
            it.show()
        }
        // Input is enabled only while no request is loading.
        dialog.render(state.addressDraft, !state.loading)
    }

    private fun selectRegion() {
        if (vm.uiState.value.loading || supportFragmentManager.isStateSaved) return
        //防止创建多个对象，导致多次调用
        val name = AddressSelectFragment::class.java.simpleName
        val f = (supportFragmentManager.findFragmentByTag(name) as? AddressSelectFragment)
            ?: AddressSelectFragment()
        bindRegionPicker(f)
        if (!f.isAdded) f.show(supportFragmentManager)
    }
    private fun bindRegionPicker(picker: AddressSelectFragment) {
        // Only a three-level pick is applied; null names become empty strings and the codes are
        // copied as they are.
        picker.setOnSelectConfirmList { result ->
            if (result.size == 3 && !isFinishing) {
                vm.changeAddressDraft(
                    vm.uiState.value.addressDraft.copy(
                        province = result[0].name ?: "",
                        provinceCode = result[0].code,
                        city = result[1].name ?: "",
                        cityCode = result[1].code,
                        district = result[2].name ?: "",
                        districtCode = result[2].code,
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A picker restored by the fragment manager has no listener from this activity instance,
        // so it is rebound before the editor is rendered again.
        if (::binding.isInitialized) {
            (supportFragmentManager.findFragmentByTag(AddressSelectFragment::class.java.simpleName) as? AddressSelectFragment)?.let(::bindRegionPicker)
            renderAddressEditor(vm.uiState.value)
        }
    }

    private fun closeAddressDialog() {
        val dialog = addressDialog ?: return
        // The listener is removed first so a dismiss from code does not send
        // openAddressEditor(false) back to the view model.
        dialog.setOnDismissListener(null)
        dialog.dismiss()
        addressDialog = null
    }

    override fun onDestroy() {
        // The dialog is dismissed before destruction so its window is not left attached to a
        // finished activity.
        closeAddressDialog()
        super.onDestroy()
    }
}
