/*
 * ARouter provider contract with one call that opens the Qiyu service.
 */
package com.mirero.jade.service.profile;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OpenQiyuService extends IProvider {
    void openService();
}
