/*
 * ARouter provider contract with one call, openGoodPub, which takes a good ID.
 */
package com.mirero.jade.service.seller;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OpenGoodPubService extends IProvider {
    void openGoodPub(String goodId);
}
