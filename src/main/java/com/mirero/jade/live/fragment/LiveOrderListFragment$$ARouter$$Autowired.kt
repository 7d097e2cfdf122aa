/*
 * Copies the "type" argument of a LiveOrderListFragment into its mType field when ARouter
 * injection runs for that fragment.
 */
package com.mirero.jade.live.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by its class name.
class `LiveOrderListFragment$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as LiveOrderListFragment?

        val extras = substitute!!.arguments

        // If the bundle has no "type" key, mType keeps its current value. A null fragment or null
        // arguments throws at the non-null assertions.
        substitute.mType = extras!!.getInt("type", substitute.mType)
    }
}
