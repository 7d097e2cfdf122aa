package com.mirero.jade.ecbase.order.bean;

/**
 * 提货方式
 */
public enum DeliveryMethodEnum {
}
