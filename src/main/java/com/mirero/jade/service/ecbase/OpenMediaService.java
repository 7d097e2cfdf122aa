package com.mirero.jade.service.ecbase;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 打开商品媒体页
 */
@SuppressWarnings("unused")
public interface OpenMediaService extends IProvider {

    /**
     * 打开商品媒体页
     */
    void openGoodMedia(String media, String mediaUrl);
}
