package com.mirero.jade.ecbase.gift.presentation.viewmodel

import com.mirero.jade.ecbase.gift.model.GiftDelivery

/** 物流页的加载、失败、需登录和数据状态。 */
public data class GiftLogisticsUiState(
    val delivery: GiftDelivery? = null,
    val loading: Boolean = false,
    val failed: Boolean = false,
    val loginRequired: Boolean = false,
)
