package com.mirero.jade.live.delegate.event

import com.mirero.jade.live.bean.LiveGoodsBean
import com.mirero.jade.live.delegate.DelegateEvent

/**
 * @Description: 转为秒杀事件
 */
data class TransformSecKillEvent(val goodsBean: LiveGoodsBean) : DelegateEvent()
