/*
 * Fixed-price product states pairing a display label with a numeric code: online 1, offline 9.
 */
package com.mirero.jade.seller.productmanager.model;

public enum  FixedPriceProductStatusEnum {
    Online("上架中",1),
    Offline("已下架",9);
    public String txt;
    public int status;

    FixedPriceProductStatusEnum(String txt, int status){
        this.txt=txt;
        this.status=status;
    }
}
