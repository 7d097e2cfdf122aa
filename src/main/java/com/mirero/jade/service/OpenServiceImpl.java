package com.mirero.jade.service;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.mirero.jade.service.profile.OpenQiyuService;

public class OpenServiceImpl implements OpenQiyuService {

    private Context mContext;

    @Override
    public void openService() {
        ConsultSource source = new ConsultSource(null, "示例应用", "custom information string");

        Unicorn.openServiceActivity(
                mContext,
                "示例应用",
                source
        );
    }

    @Override
    public void init(Context context) {
        mContext =context;
    }
}
