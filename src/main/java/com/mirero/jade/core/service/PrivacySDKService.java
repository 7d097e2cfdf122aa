package com.mirero.jade.core.service;

/**
 * desc：隐私政策敏感SDK初始化服务
 */
public interface PrivacySDKService {
    /**
     * 隐私政策敏感SDK初始化
     */
    void initializePrivacySensitiveSDKs();


    /**
     * 隐私政策敏感SDK是否初始化完毕
     */
    boolean isPrivacySdkInitialized();

}
