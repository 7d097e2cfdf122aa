/*
 * Fills a SetProviderActivity's fields from its route extras. When ARouter calls inject, it copies
 * the supplyId, productId and orderId strings from the intent extras into the matching fields. A
 * field keeps its current value when there are no extras or its key is missing.
 */
package com.mirero.jade.seller.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through this exact class name
class `SetProviderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any object other than a
    // SetProviderActivity.
    val substitute = target as SetProviderActivity
    substitute.mSupplyId = if (substitute.intent.extras == null) substitute.mSupplyId
        else substitute.intent.extras!!.getString("supplyId", substitute.mSupplyId)
    substitute.mProductId = if (substitute.intent.extras == null) substitute.mProductId
        else substitute.intent.extras!!.getString("productId", substitute.mProductId)
    substitute.mOrderId = if (substitute.intent.extras == null) substitute.mOrderId
        else substitute.intent.extras!!.getString("orderId", substitute.mOrderId)
  }
}
