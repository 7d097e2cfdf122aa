/*
 * Copies the "orderId" intent extra into TransferPayActivity.orderId when ARouter.inject runs.
 */
package com.mirero.jade.ecbase.transfer.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `TransferPayActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TransferPayActivity = target as TransferPayActivity
        // getString falls back to the current value when the key is missing, and the elvis keeps
        // that value when extras is null.
        substitute.orderId = substitute.intent.extras?.getString(
            "orderId", substitute.orderId
        ) ?: substitute.orderId
    }
}
