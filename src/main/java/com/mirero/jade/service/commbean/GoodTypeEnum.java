package com.mirero.jade.service.commbean;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        GoodTypeEnum.FIXED_PRODUCT,
        GoodTypeEnum.AUCTION_PRODUCT
})
@Retention(RetentionPolicy.SOURCE)
public @interface GoodTypeEnum {
    String FIXED_PRODUCT = "fixedProduct";
    String AUCTION_PRODUCT = "auctionProduct";
}
