package com.mirero.jade.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirero.jade.service.ecbase.OpenMediaService;

public class OpenMediaImpl implements OpenMediaService {

    @Override
    public void openGoodMedia(String media, String mediaUrl) {
        ARouter.getInstance()
                .build("/ecbase/goodMediaShow")
                .withString("mediaList", media)
                .withString("mediaUrl", mediaUrl)
                .navigation();
    }

    @Override
    public void init(Context context) {

    }

}
