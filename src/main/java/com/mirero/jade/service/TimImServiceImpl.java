package com.mirero.jade.service;

import android.content.Context;

import com.mirero.jade.live.logic.ImManager;
import com.mirero.jade.service.serviceinterface.TimImService;

/**
 * @Description TimImService
 */
public class TimImServiceImpl implements TimImService {

    @Override
    public void initTim() {
        ImManager.getInstance().init();
    }

    @Override
    public void login() {
        ImManager.getInstance().login();
    }


    @Override
    public void logout() {
        ImManager.getInstance().logout();
    }

    @Override
    public void releaseTim() {
        ImManager.getInstance().release();
    }

    @Override
    public void init(Context context) {

    }
}
