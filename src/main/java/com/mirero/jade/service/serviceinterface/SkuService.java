package com.mirero.jade.service.serviceinterface;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SkuService extends IProvider {
    /**
     * obj is untyped; productNo selects the product for the returned SKU dialog.
     */
    DialogFragment getSkuDialog(Object obj, String productNo);
}
