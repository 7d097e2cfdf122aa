/*
 * Copies the "logisticInfo" and "orderNo" string extras from the launching intent into
 * DeliverActivity's mLogisticInfo and mOrderNo when inject is called. If the intent has no extras,
 * or a key is absent, the field keeps the value it already had, so the activity's initial empty
 * strings remain.
 */
package com.mirero.jade.seller.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeliverActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeliverActivity substitute = (DeliverActivity)target;
        substitute.mLogisticInfo = substitute.getIntent().getExtras() == null ? substitute.mLogisticInfo : substitute.getIntent().getExtras().getString("logisticInfo", substitute.mLogisticInfo);
        substitute.mOrderNo = substitute.getIntent().getExtras() == null ? substitute.mOrderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.mOrderNo);
    }
}
