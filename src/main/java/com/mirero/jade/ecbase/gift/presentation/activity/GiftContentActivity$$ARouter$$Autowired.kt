/*
 * Copies two GiftContentActivity fields from the launching intent's extras when ARouter injects
 * the target. Each field keeps its current value if there are no extras, if the key is absent or
 * if the stored string is null.
 */
package com.mirero.jade.ecbase.gift.presentation.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the class name "<target>$$ARouter$$Autowired", walking up from
// GiftPresentActivity, GiftDetailActivity and GiftReceiveActivity to the class that declares the fields.
class `GiftContentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type makes this cast throw ClassCastException before either field is
    // touched.
    val substitute = target as GiftContentActivity
    substitute.giftNoArg = substitute.intent.extras?.getString("giftNo", substitute.giftNoArg) ?: substitute.giftNoArg
    substitute.giftFrom = substitute.intent.extras?.getString("from", substitute.giftFrom) ?: substitute.giftFrom
  }
}
