/*
 * Binds each GoodSkuBean to a row showing its spec number, name, supply and suggested prices,
 * stock, and an editable price. Edits are written back into the item's price by a TextWatcher kept
 * in the EditText's tag. The watcher is attached only while the field has focus.
 */
package com.mirero.jade.seller.provider;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.seller.utils.CashierInputFilter;
import com.mirero.jade.ui.utils.FormatUtils;

public class ProviderSkuAdapter extends BaseQuickAdapter<GoodSkuBean, BaseViewHolder> {
    /**
     * Created once in the constructor and shared by every row.
     */
    private InputFilter[] mFilters;

    public ProviderSkuAdapter(int layoutResId) {
        super(layoutResId);
        mFilters = new InputFilter[]{new CashierInputFilter()};
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuBean item) {
        // The spec label is 1-based, so position 0 shows "规格-1".
        helper.setText(R.id.specTypeView, "规格-" + (helper.getLayoutPosition() + 1))
                .setText(R.id.skuTypeTv, item.getName())
                .setText(R.id.supplyPriceTv, "¥ " + FormatUtils.getStringToDoubleString(item.getSupplyPrice()))
                .setText(R.id.stockTv, item.getStock())
                .setText(R.id.suggestPriceTv, "¥ " + FormatUtils.getStringToDoubleString(item.getSuggestPrice()));
        EditText editText = helper.findView(R.id.skuPriceEt);
        // The tag holds the watcher from the row's previous bind. Removing it before setText stops
        // the new text from being written into the previous item.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The field shows a formatted copy of the price. The item's price only changes after the
        // user edits the field.
        editText.setText(FormatUtils.getStringToDoubleString(item.getPrice()));
        editText.setFilters(mFilters);

        // A new watcher is created on every bind. The previous item's watcher is removed above,
        // so a recycled row only ever holds the current item's watcher.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is stored as typed, without formatting.
                item.setPrice(editable.toString().trim());
            }
        };
        editText.setTag(textWatcher);
        // If the row is rebound while it already has focus, the focus listener will not fire, so
        // the watcher is attached here.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher);
        }

        // Only track edits while this field has focus, so rebinding doesn't overwrite the price
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        });

    }
}
