package com.mirero.jade.service.serviceinterface;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SkuService extends IProvider {
    /**
     * obj is untyped; image is the picture the returned SKU dialog shows.
     */
    DialogFragment getSkuDialog(Object obj, String image);
}
