package com.mirero.jade.seller.publish.bean;

/**
 * Product detail answered by getProductDetailInfo; the app declares the call but reads no field of it.
 */
public class ShopProductBean {
}
