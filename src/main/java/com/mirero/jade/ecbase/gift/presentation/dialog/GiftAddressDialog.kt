/*
 * Shows a bottom-sheet form for a gift receiver's name, phone, detail address and region, and
 * keeps a draft of what is entered. Each edit to the three text inputs rebuilds the draft from the
 * current draft plus their text, then reports it through onDraft. Tapping the region row and
 * tapping submit are handed to the caller. The caller pushes a draft back in through render, and
 * the rendering flag stops those writes from being reported as user edits. Province, city and
 * district only ever change through render.
 */
package com.mirero.jade.ecbase.gift.presentation.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.mirero.jade.core.ext.join
import com.mirero.jade.ecbase.databinding.EcbaseGiftDialogAddressBinding
import com.mirero.jade.ecbase.gift.model.GiftAddressDraft
import com.mirero.jade.ext.click
import com.mirero.jade.ui.dialog.BaseBottomDialog

/**
 * onDraft is kept as a property because the text watchers call it after construction, while
 * onRegion and onSubmit are only captured by the click lambdas.
 */
internal class GiftAddressDialog(
    context: Context,
    private val onDraft: (GiftAddressDraft) -> Unit,
    onRegion: () -> Unit,
    onSubmit: (GiftAddressDraft) -> Unit
) : BaseBottomDialog(context) {

    private val binding = EcbaseGiftDialogAddressBinding.inflate(LayoutInflater.from(context))
    /**
     * Last rendered or typed value; snapshot() copies from it, so fields without an input here
     * survive each edit.
     */
    private var draft = GiftAddressDraft()
    // Suppresses draft callbacks while render() writes into the inputs.
    private var rendering = false

    init {
        setContentView(binding.root)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.giftAddressClose.click { dismiss() }
        binding.giftAddressRegion.click { onRegion() }
        binding.giftAddressSubmit.click { onSubmit(snapshot()) }
        join(arrayOf(binding.giftAddressName, binding.giftAddressPhone, binding.giftAddressDetail)) {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(text: Editable?) {
                    if (!rendering) {
                        // Typing "Li" into the name input yields the stored draft with
                        // receiverName = "Li", and the other text fields are re-read from their
                        // inputs.
                        draft = snapshot()
                        onDraft(draft)
                    }
                }
            })
        }
    }

    /**
     * Writes the draft into the views and toggles whether the form, region row and submit button
     * accept input.
     */
    fun render(value: GiftAddressDraft, enabled: Boolean) {
        draft = value
        rendering = true
        setText(binding.giftAddressName, value.receiverName)
        setText(binding.giftAddressPhone, value.receiverPhone)
        setText(binding.giftAddressDetail, value.address)
        // Blank region parts are dropped before joining, so province "A", city "" and district "C"
        // show as "A C".
        binding.giftAddressRegion.text = listOf(value.province, value.city, value.district)
            .filter { it.isNotBlank() }
            .join(" ")
        join(arrayOf<TextView>(
            binding.giftAddressName,
            binding.giftAddressPhone,
            binding.giftAddressDetail,
            binding.giftAddressRegion,
            binding.giftAddressSubmit
        )) { it.isEnabled = enabled }
        // A disabled submit button is drawn at 60% opacity.
        binding.giftAddressSubmit.alpha = if (enabled) 1f else .6f
        rendering = false
    }

    private fun snapshot(): GiftAddressDraft {
        return draft.copy(
            receiverName = binding.giftAddressName.text.toString(),
            receiverPhone = binding.giftAddressPhone.text.toString(),
            address = binding.giftAddressDetail.text.toString()
        )
    }

    private fun setText(input: EditText, text: String) {
        // Identical text is left alone, which keeps the caret where the user put it; new text puts
        // the caret at the end.
        if (input.text.toString() != text) {
            input.setText(text)
            input.setSelection(input.length())
        }
    }
}
