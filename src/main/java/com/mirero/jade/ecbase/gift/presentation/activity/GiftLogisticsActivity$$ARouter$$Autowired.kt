/*
 * Injects the "giftNo" intent extra into a GiftLogisticsActivity when ARouter inject is called on
 * it. A missing bundle or key leaves the field's current value unchanged.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GiftLogisticsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The unchecked cast throws ClassCastException for any other target type.
    val substitute = target as GiftLogisticsActivity
    substitute.giftNo =
        substitute.intent.extras?.getString("giftNo", substitute.giftNo)
            ?: substitute.giftNo
  }
}
