/*
 * Copies the "refundNo" string extra from a RefundOrderDetailActivity's launch intent into its
 * mRefundNo field when ARouter injection is run on it.
 */
package com.mirero.jade.seller.refundorder.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RefundOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RefundOrderDetailActivity substitute = (RefundOrderDetailActivity) target;
        // With no extras, or no "refundNo" key, the field keeps its current value, which is "" as
        // declared in the activity.
        substitute.mRefundNo = substitute.getIntent().getExtras() == null ? substitute.mRefundNo : substitute.getIntent().getExtras().getString("refundNo", substitute.mRefundNo);
    }
}
