/*
 * Injects GoodImageActivity's mMessage from the launching intent's DETAIL_IMAGE string extra when
 * ARouter.inject is called on the activity.
 */
package com.mirero.jade.seller.publish.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the name "<activity class>$$ARouter$$Autowired"
class `GoodImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GoodImageActivity
        // A missing extras bundle or missing key keeps the field's current value, normally its
        // empty default.
        substitute.mMessage =
            substitute.intent.extras?.getString(GoodImageActivity.DETAIL_IMAGE, substitute.mMessage) ?: substitute.mMessage
    }
}
