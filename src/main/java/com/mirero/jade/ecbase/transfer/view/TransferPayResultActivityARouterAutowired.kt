/*
 * Copies the "orderId" intent extra into TransferPayResultActivity.orderId when ARouter.inject
 * runs, so the result screen can hand it to its presenter.
 */
package com.mirero.jade.ecbase.transfer.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `TransferPayResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TransferPayResultActivity = target as TransferPayResultActivity
        // A missing key returns the current value through the getString default, and a null extras
        // bundle falls back through the elvis, so orderId is left unchanged.
        substitute.orderId = substitute.intent.extras?.getString(
            "orderId", substitute.orderId
        ) ?: substitute.orderId
    }
}
