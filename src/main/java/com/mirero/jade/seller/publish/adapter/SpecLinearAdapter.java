/*
 * Binds each SKU into an editable row for name, price, stock and, when the special flag is set, a
 * channel price, and writes edits back into the bound bean. Each field's text watcher is kept as a
 * tag on the field, keyed by its view id. A rebind first detaches the previous watcher, then fills
 * the fields from the bean, then stores new watchers. Watchers are attached only while a field has
 * focus, so the text convert sets does not write back. The last row's name field takes focus after
 * binding.
 */
package com.mirero.jade.seller.publish.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;
import com.mirero.jade.seller.utils.CashierInputFilter;
import com.mirero.jade.ui.utils.FormatUtils;

public class SpecLinearAdapter extends BaseQuickAdapter<GoodSkuBean, BaseViewHolder> {
    /**
     * One filter array is shared by every row's price and channel price fields; name and stock get
     * no filter here.
     */
    private InputFilter[] mFilters = new InputFilter[]{new CashierInputFilter()};
    /**
     * When true, each row also shows the channel price field. Only binding reads this flag, so set
     * it before rows bind.
     */
    private boolean mSpecial;

    public SpecLinearAdapter() {
        super(R.layout.seller_item_spec_linear);
    }

    public void setSpecial(boolean special) {
        mSpecial = special;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuBean item) {
        TextView typeView = (TextView) helper.getView(R.id.specTypeView);
        EditText nameEt = (EditText) helper.getView(R.id.specNameEt);
        EditText priceEt = (EditText) helper.getView(R.id.specPriceEt);
        EditText stockEt = (EditText) helper.getView(R.id.specStockEt);
        View channelView = helper.getView(R.id.channelView);
        EditText channelPriceEt = (EditText) helper.getView(R.id.channelPriceEt);
        // The old watchers must be removed before setText. A recycled holder's watcher still
        // points at the bean it showed before, and the new text would be written into that bean.
        detachWatcher(nameEt);
        detachWatcher(priceEt);
        detachWatcher(stockEt);
        detachWatcher(channelPriceEt);

        if (mSpecial) {
            channelView.setVisibility(View.VISIBLE);
            channelPriceEt.setVisibility(View.VISIBLE);
            // An empty channel price shows as a blank field; otherwise it is formatted for
            // display. The bean keeps its raw value until the user edits it.
            if (StringUtils.isEmpty(item.getChannelPrice())) {
                channelPriceEt.setText("");
            } else {
                channelPriceEt.setText(FormatUtils.getStringToDoubleString(item.getChannelPrice()));
            }
            channelPriceEt.setFilters(mFilters);
        } else {
            channelView.setVisibility(View.GONE);
            channelPriceEt.setVisibility(View.GONE);
        }

        priceEt.setFilters(mFilters);
        // Labels are one-based from the layout position: position 0 reads 规格-1, and position 2
        // reads 规格-3.
        typeView.setText("规格-" + (helper.getLayoutPosition() + 1));
        if (StringUtils.isEmpty(item.getName())) {
            nameEt.setText("");
        } else {
            nameEt.setText(item.getName());
        }

        if (StringUtils.isEmpty(item.getPrice())) {
            priceEt.setText("");
        } else {
            priceEt.setText(FormatUtils.getStringToDoubleString(item.getPrice()));
        }

        if (StringUtils.isEmpty(item.getStock())) {
            stockEt.setText("");
        } else {
            stockEt.setText(item.getStock());
        }

        // New watchers capture this bind's bean, so edits reach the SKU now shown in the row. Name
        // and both prices are trimmed before they are stored.
        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setName(editable.toString().trim());
            }
        };

        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setPrice(editable.toString().trim());
            }
        };

        TextWatcher stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero is removed from the field. For "05" the field becomes "5",
                // which fires this watcher again and stores "5".
                if (!StringUtils.isEmpty(editable.toString())) {
                    if (editable.toString().startsWith("0")) {
                        // A lone 0 is stored as 0 and then removed. The field empties, the watcher
                        // fires again, and stock becomes an empty string.
                        item.setStock(String.valueOf(0));
                        editable.replace(0, 1, "");
                    } else {
                        item.setStock(editable.toString().trim());
                    }
                } else {
                    item.setStock("");
                }
            }
        };

        // Each bind replaces the focus listener, so focus changes attach or detach only the
        // watchers built for the current bean.
        nameEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                nameEt.addTextChangedListener(nameWatcher);
            } else {
                nameEt.removeTextChangedListener(nameWatcher);
            }
        });

        priceEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                priceEt.addTextChangedListener(priceWatcher);
            } else {
                priceEt.removeTextChangedListener(priceWatcher);

            }
        });

        stockEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                stockEt.addTextChangedListener(stockWatcher);
            } else {
                stockEt.removeTextChangedListener(stockWatcher);
            }
        });

        TextWatcher channelPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setChannelPrice(s.toString().trim());
            }
        };

        channelPriceEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                channelPriceEt.addTextChangedListener(channelPriceWatcher);
            } else {
                channelPriceEt.removeTextChangedListener(channelPriceWatcher);
            }
        });
        // This runs after the fields are filled, so setText fires no watcher. A field that already
        // has focus gets its new watcher at once, since no focus change will come to attach it.
        bindWatcher(nameEt, nameWatcher);
        bindWatcher(priceEt, priceWatcher);
        bindWatcher(stockEt, stockWatcher);
        bindWatcher(channelPriceEt, channelPriceWatcher);

        // Only the last row, such as layout position 2 with three SKUs, requests focus on its name
        // field; every other row drops focus.
        if (helper.getLayoutPosition() + 1 == this.getData().size()) nameEt.requestFocus();
        else nameEt.clearFocus();
    }

    /**
     * Reads back the watcher stored under the field's id. On a fresh holder there is no tag, so
     * nothing is removed.
     */
    private static void detachWatcher(EditText et) {
        Object old = et.getTag(et.getId());
        if (old instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) old);
    }

    /**
     * The tag is replaced on every bind, so it always refers to the watcher that convert built
     * last.
     */
    private static void bindWatcher(EditText et, TextWatcher watcher) {
        et.setTag(et.getId(), watcher);
        if (et.hasFocus()) et.addTextChangedListener(watcher);
    }
}
