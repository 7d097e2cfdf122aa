package com.mirero.jade.seller.workbench.model

import com.mirero.jade.seller.publish.bean.ShopInfoBean

/**
 * 首页数据
 */
class WorkBenchBean(
    var shopInfo: ShopInfoBean,
    var orderInfo: OrderInfoBean,
    var todayData: TodayDataBean,
    var quickIn: List<QuickInBean>,
    var link: Map<String,String>
)
