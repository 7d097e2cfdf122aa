/*
 * Groups product status codes as int constants inside an annotation type. With SOURCE retention
 * the annotation is dropped at compile time, while the constants, implicitly public static final,
 * are inlined wherever they are used.
 */
package com.mirero.jade.ecbase.goods.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ProductStatusEnum {
    /**
     * 拍卖中
     */
    int IN_THE_BIDDING = 10;
    /**
     * 已拍下
     */
    int HAS_CUT_SHOT = 11;
    /**
     * 已成交
     */
    int HAVE_AUCTION = 12;
    /**
     * 流拍
     */
    int HAS_FAILED = 13;
    /**
     * 预热中
     */
    int IN_THE_PREHEATING = 14;

    /**
     * 已经预约过
     */
    int HAVE_ALREADY_RESERVED = 15;

    /**
     * 草稿
     */
    int DRAFT = 99;
}
