/*
 * Copies the "id" int extra from the activity's intent into publisherId, keeping the current value
 * when the extra is absent.
 */
package com.mirero.jade.home.ui.discover

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the class name "<target>$$ARouter$$Autowired"
class `VideoPublisherActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if given anything other than VideoPublisherActivity.
        val substitute = target as VideoPublisherActivity
        substitute.publisherId = substitute.intent.getIntExtra("id", substitute.publisherId)
    }
}
