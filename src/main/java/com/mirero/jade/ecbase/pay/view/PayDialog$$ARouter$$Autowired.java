/*
 * Copies the launch arguments of a PayDialog into its fields when ARouter injection runs. Each
 * lookup passes the field's current value as the default, so a missing key leaves that field
 * unchanged.
 */
package com.mirero.jade.ecbase.pay.view;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayDialog substitute = (PayDialog)target;
    // getArguments() is dereferenced with no check, so the dialog must be given an arguments
    // Bundle before inject is called.
    substitute.orderId = substitute.getArguments().getString("orderId", substitute.orderId);
    substitute.shopId = substitute.getArguments().getLong("shopId", substitute.shopId);
    substitute.mTypeDialog = substitute.getArguments().getBoolean("typeDialog", substitute.mTypeDialog);
    substitute.mResultRouter = substitute.getArguments().getString("payResultRouter", substitute.mResultRouter);
    substitute.mJustPay = substitute.getArguments().getBoolean("justPay", substitute.mJustPay);
  }
}
