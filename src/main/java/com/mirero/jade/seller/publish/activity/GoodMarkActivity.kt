/*
 * Collects a reduced price for an item and returns it to the caller. The listed price arrives in
 * mPrice through ARouter injection. The lowest allowed value, five percent of that price, is
 * computed right after injection. Each text change in the entry field recolors the confirm button.
 * Confirming checks the entry against both bounds before finishing with the result.
 */
package com.mirero.jade.seller.publish.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.mirero.jade.core.base.BaseActivity
import com.mirero.jade.seller.databinding.SellerActivityGoodMarkBinding
import com.mirero.jade.seller.publish.fragment.MarkNoteFragment
import com.mirero.jade.ui.R
import com.mirero.jade.seller.utils.CashierInputFilter
import com.mirero.jade.ui.utils.FormatUtils

class GoodMarkActivity : BaseActivity() {
    private lateinit var mBinding: SellerActivityGoodMarkBinding

    // Filled by GoodMarkActivity$$ARouter$$Autowired from the "cutPrice" extra
    @JvmField
    var mPrice = 0.0

    /**
     * Lowest accepted entry, set once in onCreateInit from mPrice.
     */
    var mCutPrice: Double = 0.0

    override fun onCreateInit(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mBinding = SellerActivityGoodMarkBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // For example, an mPrice of 100.0 gives 100 × 0.05 = 5.0 before FormatUtils formats it;
        // with no price extra the minimum is 0.
        mCutPrice = FormatUtils.formatTwoDouble(mPrice * 0.05)
        mBinding.cutPriceEt.hint = "需≥¥$mCutPrice"
        mBinding.cutPriceEt.isFocusable = true
        mBinding.cutPriceEt.isFocusableInTouchMode = true
        mBinding.cutPriceEt.postDelayed({ mBinding.cutPriceEt.requestFocus() }, 300)

        mBinding.noteMarkTv.setOnClickListener {
            MarkNoteFragment().show(supportFragmentManager)
        }

        initView()
    }

    private fun initView() {
        val filters: Array<InputFilter> = arrayOf(CashierInputFilter())
        mBinding.cutPriceEt.filters = filters
        mBinding.cutPriceEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only the background changes here; the click handler below does its own empty
                // check, so tapping with an empty field does nothing.
                if (StringUtils.isEmpty(s.toString())) {
                    mBinding.cutConfirmTv.setBackgroundResource(R.drawable.ui_bg_25_000000_corner_2)
                } else {
                    mBinding.cutConfirmTv.setBackgroundResource(R.drawable.ui_bg_c82630_corner_2)
                }
            }
        })
        mBinding.cutConfirmTv.setOnClickListener {
            if (!StringUtils.isEmpty(mBinding.cutPriceEt.text)) {
                val toDouble = mBinding.cutPriceEt.text.toString().toDouble()
                // With mPrice 100 and a minimum of 5: 120 is rejected as above the price, 5 and
                // 100 are accepted, and 4.99 is rejected as below five percent.
                if (toDouble > mPrice) {
                    toastShort("已大于标价")
                } else if (toDouble >= mCutPrice) {
                    val intent = Intent()
                    // The result is a string under the same key that carried the input as a
                    // double, so the caller must read it with getStringExtra.
                    intent.putExtra(CUT_PRICE, "$toDouble")
                    // CUT_PRICE_CODE, 3000, serves as the result code.
                    setResult(CUT_PRICE_CODE, intent)
                    finish()
                } else {
                    toastShort("需大于等于价格的5%")
                }
            }
        }
    }

    override fun setImmerseColor(): String {
        return "#FFFFFF"
    }

    companion object {
        const val CUT_PRICE = "cutPrice"
        const val CUT_PRICE_CODE = 3000
    }
}
