package com.mirero.jade.home.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirero.jade.home.ui.HomeFragmentV4;
import com.mirero.jade.service.serviceinterface.HomeService;

public class HomeServiceImpl implements HomeService {

    /**
     * No setup is needed, so the context passed in is ignored.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getHomeFragment() {
        // Each call returns a new home tab, the current HomeFragmentV4.
        return new HomeFragmentV4();
    }
}
