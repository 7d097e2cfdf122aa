package com.mirero.jade.service.commbean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ShareFromEnum.GOOD_SHARE,
        ShareFromEnum.SHOP_SHARE
})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareFromEnum {
    int GOOD_SHARE = 1; // 商品分享
    int SHOP_SHARE = 2; // 店铺分享
}
