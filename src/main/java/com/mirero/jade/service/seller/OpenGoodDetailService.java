package com.mirero.jade.service.seller;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OpenGoodDetailService extends IProvider {
    /**
     * Provider that opens a goods detail screen for a good and a live session, with an explain
     * flag.
     */
    void openGoodDetail(String goodId, String liveId, boolean isExplain);
}
