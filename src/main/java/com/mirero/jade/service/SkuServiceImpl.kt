/*
 * Builds the SKU selection dialog for live-stream goods. getSkuDialog accepts any object, and only
 * a LiveGoodsBean gets a dialog: it is converted through the private toBean extension into a
 * GoodDetailBean and handed to SkuFragment.getInstance with the image and the bean's liveId. Any
 * other input returns null.
 */
package com.mirero.jade.service

import android.content.Context

import androidx.fragment.app.DialogFragment

import com.mirero.jade.core.bean.SkuBean
import com.mirero.jade.ecbase.goods.bean.GoodDetailBean
import com.mirero.jade.ecbase.goods.fragment.SkuFragment
import com.mirero.jade.live.bean.LiveGoodsBean
import com.mirero.jade.service.serviceinterface.SkuService

class SkuServiceImpl : SkuService {
    override fun init(context: Context?) {
    }

    override fun getSkuDialog(param: Any, image: String): DialogFragment? {
        return if (param is LiveGoodsBean) {
            SkuFragment.getInstance(1, param.toBean(), image, param.liveId)
        } else {
            null
        }
    }

    private fun LiveGoodsBean.toBean(): GoodDetailBean {
        val goodsBean = GoodDetailBean()
        val fixedProductInfoBean = GoodDetailBean.FixedProductInfoBean()

        goodsBean.productNo = productNo
        goodsBean.title = title
        goodsBean.fixedProductInfo = fixedProductInfoBean
        // The list is created before the loop, so a null or empty skuList still gives the result
        // an empty, non-null skuList.
        fixedProductInfoBean.skuList = arrayListOf()
        skuList?.forEach {
            fixedProductInfoBean.skuList.add(
                GoodDetailBean.SkuListBean().also { skuListBean ->
                    skuListBean.name = it.skuName
                    // A skuId that does not parse as a Long becomes null rather than throwing.
                    skuListBean.skuId = it.skuId.toLongOrNull()
                    skuListBean.price = it.price
                    skuListBean.showPrice = it.priceString
                    skuListBean.stock = it.stock.toInt()
                    skuListBean.stockText = it.stockText
                }
            )
        }
        return goodsBean
    }
}
