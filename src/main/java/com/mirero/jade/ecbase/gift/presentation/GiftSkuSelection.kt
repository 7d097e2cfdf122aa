/*
 * Checks a chosen SKU, adds it to the gift basket and opens the gift checkout route. A logged-out
 * user is sent to login and nothing is stored. It returns true only when the item was added and
 * navigation was requested.
 */
package com.mirero.jade.ecbase.gift.presentation

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.mirero.jade.core.manager.UserManager
import com.mirero.jade.ecbase.R
import com.mirero.jade.ecbase.gift.model.GiftSku
import com.mirero.jade.ecbase.gift.repository.GiftBasketStore
import com.mirero.jade.service.router.RouterUtil

object GiftSkuSelection {
    @JvmStatic
    fun add(
        productNo: String?,
        skuId: Long?,
        quantity: Int,
        title: String?,
        skuName: String?,
        price: String?,
        cover: String?,
        stock: Int,
        shopId: Long,
    ): Boolean {
        if (!UserManager.getInstance().isLogin) {
            RouterUtil.navigateLogin()
            return false
        }
        val basket = GiftBasketStore()
        val unitPrice = price?.toBigDecimalOrNull()
        // This rejects a blank product number, a missing or non-positive SKU id, an unparseable or
        // negative price, and a quantity outside 1..stock. With stock of 0 or less, every quantity
        // fails, while a price of zero passes.
        if (
            productNo.isNullOrBlank() ||
            (skuId ?: 0L) <= 0L ||
            unitPrice == null ||
            quantity !in 1..stock ||
            unitPrice.signum() < 0
        ) {
            ToastUtils.showShort(R.string.ecbase_gift_invalid_sku)
            return false
        }
        // skuId cannot be null here, because a null id was treated as 0 and rejected by the check
        // above.
        basket.add(
            GiftSku(
                productNo,
                skuId!!,
                quantity,
                title.orEmpty(),
                skuName.orEmpty(),
                unitPrice,
                cover.orEmpty(),
                stock,
                shopId,
            )
        )
        ToastUtils.showShort(R.string.ecbase_gift_added)
        ARouter.getInstance()
            .build("/ecbase/gift/checkout")
            .withBoolean("fromProduct", true)
            .navigation()
        return true
    }
}
