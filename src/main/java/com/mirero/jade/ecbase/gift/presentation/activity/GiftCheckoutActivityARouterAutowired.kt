/*
 * When ARouter injection runs, reads the fromProduct intent extra into a GiftCheckoutActivity. If
 * the extra is absent, the field keeps its current value.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired".
class `GiftCheckoutActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)

    // The cast throws for any target that is not a GiftCheckoutActivity, including null.
    val substitute = target as GiftCheckoutActivity

    substitute.fromProduct = substitute.getIntent().getBooleanExtra("fromProduct", substitute.fromProduct)
  }
}
