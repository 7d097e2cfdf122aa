package com.mirero.jade.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.seller.OpenGoodPubService;

public class GoodPubServiceImpl implements OpenGoodPubService {

    @Override
    public void openGoodPub(String productNo) {
        ARouter.getInstance()
                .build("/seller/goodPubInfo")
                .withString("productNo",productNo)
                .withBoolean("productPubFrom",true)
                .navigation();
    }

    @Override
    public void init(Context context) {

    }

}
