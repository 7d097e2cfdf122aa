package com.mirero.jade.home.bean

/**
 * 首页数据
 */
data class HomeFixedBean(
    val back: BackBean?, //背景
    val banner: HomeBannerBean?,//轮播图
    val personalTailorBanner: HomeBannerBean?,//个人专区定制banner
    val signBanner: HomeBannerBean?,//顶部banner
    val productList: List<FixedBean>?
)
