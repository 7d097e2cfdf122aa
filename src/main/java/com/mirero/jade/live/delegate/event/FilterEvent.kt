package com.mirero.jade.live.delegate.event

import com.mirero.jade.live.bean.BeautyConfig
import com.mirero.jade.live.delegate.DelegateEvent

/**
 * @Description: 滤镜/美颜配置事件
 */
data class FilterEvent(val config: BeautyConfig) : DelegateEvent()
