package com.mirero.jade.service.seller;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OpenGoodDetailService extends IProvider {
    /**
     * Provider that opens a goods detail screen for a good of the given goodType, with a
     * productFrom flag.
     */
    void openGoodDetail(String productNo, String goodType, boolean productFrom);
}
