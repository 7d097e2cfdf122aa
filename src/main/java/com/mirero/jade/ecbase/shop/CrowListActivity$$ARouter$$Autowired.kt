package com.mirero.jade.ecbase.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter by name; copies the intent extras into the activity's fields.
class `CrowListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up on every inject although this class has no field that needs it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CrowListActivity
        // Keeps the current value when there are no extras or the extra is missing, so mShopId
        // never becomes null.
        substitute.mShopId = substitute.intent.extras?.getString("shopId", substitute.mShopId) ?: substitute.mShopId
    }
}
