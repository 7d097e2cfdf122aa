/*
 * Provider contract for the TIM lifecycle: init, login, logout and release.
 */
package com.mirero.jade.service.serviceinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TimImService extends IProvider {
    void login();
    void logout();
    void initTim();
    void releaseTim();
}
