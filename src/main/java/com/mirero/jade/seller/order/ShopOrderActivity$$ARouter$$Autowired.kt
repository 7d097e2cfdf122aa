/*
 * Copies the "orderSearchType" int extra from a ShopOrderActivity's launch intent into its
 * mCheckPosition field, keeping the field's current value when the extra is absent.
 */
package com.mirero.jade.seller.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShopOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
        // The cast is unconditional, so any other target type throws ClassCastException.
        val substitute = target as ShopOrderActivity
        substitute.mCheckPosition = substitute.intent.getIntExtra("orderSearchType", substitute.mCheckPosition)
    }
}
