/*
 * Product kinds, each with a display label and numeric type code: auction 2, fixed price 1.
 */
package com.mirero.jade.seller.productmanager.model;

import java.io.Serializable;

public enum ProductTypeEnum implements Serializable {
    Auction("拍卖商品",2),
    FixedPrice("一口价商品",1);

    public String txt;
    public int type;

    ProductTypeEnum(String txt, int type){
        this.txt=txt;
        this.type=type;
    }
}
