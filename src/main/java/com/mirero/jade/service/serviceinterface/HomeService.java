/*
 * Provider contract that supplies the home Fragment through ARouter's provider mechanism.
 */
package com.mirero.jade.service.serviceinterface;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface HomeService extends IProvider {
    Fragment getHomeFragment();
}
