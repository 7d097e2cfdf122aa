/*
 * Generated injector that copies the "orderSearchFrom" boolean extra from the launching intent
 * into OrderSearchActivity.mSearchFrom when ARouter injects the activity.
 */
package com.mirero.jade.seller.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `OrderSearchActivity$$ARouter$$Autowired` : ISyringe {
      private var serializationService: SerializationService? = null
      public override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderSearchActivity
        // If the extra is absent, the field keeps its current value, false by default.
        substitute.mSearchFrom = substitute.intent.getBooleanExtra("orderSearchFrom", substitute.mSearchFrom)
      }
    }
