package com.mirero.jade.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.commbean.GoodTypeEnum;
import com.mirero.jade.service.seller.OpenGoodDetailService;

public class OpenGoodServiceImpl implements OpenGoodDetailService {

    @Override
    public void openGoodDetail(String productNo, String goodType, boolean productFrom) {
        String uri;
        if (GoodTypeEnum.FIXED_PRODUCT.equals(goodType)) {
            uri = "/product/fixedPrice";
        } else {
            uri = "/product/pid";
        }
        ARouter.getInstance().build(uri)
                .withString("productNo", productNo)
                .withBoolean("productFrom",productFrom)
                .navigation();
    }

    @Override
    public void init(Context context) {

    }

}
