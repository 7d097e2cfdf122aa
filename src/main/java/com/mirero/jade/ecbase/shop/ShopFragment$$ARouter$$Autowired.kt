/*
 * Copies the shop type and shop id from a ShopFragment's arguments bundle into its fields when
 * ARouter injection runs, after first looking up the serialization service.
 */
package com.mirero.jade.ecbase.shop

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ShopFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(`target`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShopFragment
    // Throws if the fragment has no arguments; a missing "type" key yields 0, replacing the
    // field's default.
    substitute.mType = substitute.getArguments()!!.getInt("type")
    substitute.mShopId = substitute.getArguments()!!.getString("shopId")
  }
}
