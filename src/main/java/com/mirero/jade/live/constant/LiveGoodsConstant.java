/*
 * Integer codes telling seckill goods (1) apart from auction goods (2).
 */
package com.mirero.jade.live.constant;

public class LiveGoodsConstant {
    public static final int GOODS_TYPE_SECKILL = 1;
    public static final int GOODS_TYPE_AUCTION = 2;
}
