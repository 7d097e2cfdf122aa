package com.mirero.jade.ecbase.order.event;

/**
 * 完成支付事件
 */
public class FinishPayEvent {

}
