/*
 * Binds an EditText to a quantity kept between 1 and the current stock. Each typed number is
 * clamped and passed to changed without touching the text. commit runs on focus loss or the Done
 * action, and it also writes the clamped value back into the field. release removes all three
 * listeners.
 */
package com.mirero.jade.ecbase.gift.presentation

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

class GiftSkuQuantityInput(
    private val input: EditText,
    private val stock: () -> Int,
    private val changed: (Int) -> Unit,
) {
    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Empty or non-numeric text reports nothing, so a half-typed edit leaves the quantity
        // unchanged.
        override fun afterTextChanged(value: Editable?) {
            value?.toString()?.toLongOrNull()?.let { changed(clamp(it)) }
        }
    }

    init {
        input.addTextChangedListener(watcher)
        input.setOnFocusChangeListener { _, focused -> if (!focused) commit() }
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            commit()
            input.clearFocus()
            KeyboardUtils.hideSoftInput(input)
            true
        }
    }

    /**
     * Stock is read on every call, and stock of zero or less yields 0. Otherwise, with stock 8, an
     * input of 50 gives 8 and 0 gives 1. Parsing as Long lets an oversize number clamp instead of
     * failing to parse.
     */
    private fun clamp(value: Long) = if (stock() <= 0) 0 else value.coerceIn(1, stock().toLong()).toInt()

    fun commit() {
        // Empty or unparseable text falls back to 1 before clamping.
        val value = clamp(input.text.toString().toLongOrNull() ?: 1)
        changed(value)
        // The text is rewritten only when it differs, and the rewrite makes the watcher report the
        // same value once more.
        if (input.text.toString() != value.toString()) input.setText(value.toString())
    }

    fun release() {
        input.removeTextChangedListener(watcher)
        input.setOnFocusChangeListener(null)
        input.setOnEditorActionListener(null)
    }
}
