/*
 * Injects GoodMarkActivity's mPrice from the launching intent's CUT_PRICE double extra when
 * ARouter.inject is called on the activity.
 */
package com.mirero.jade.seller.publish.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the name "<activity class>$$ARouter$$Autowired"
class `GoodMarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodMarkActivity
        // Without that extra, the current value is kept, which is 0.0 by default.
        substitute.mPrice =
            substitute.intent.getDoubleExtra(GoodMarkActivity.CUT_PRICE, substitute.mPrice)
    }
}
