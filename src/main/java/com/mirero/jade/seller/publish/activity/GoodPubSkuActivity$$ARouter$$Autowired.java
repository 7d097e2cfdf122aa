/*
 * Fills GoodPubSkuActivity's mMessage from the launching intent's "goodPubMessage" string extra
 * when ARouter injects the activity. The current value stays when the intent has no extras or the
 * key is absent.
 */
package com.mirero.jade.seller.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodPubSkuActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GoodPubSkuActivity substitute = (GoodPubSkuActivity)target;
        substitute.mMessage = substitute.getIntent().getExtras() == null ? substitute.mMessage : substitute.getIntent().getExtras().getString("goodPubMessage", substitute.mMessage);
    }
}
