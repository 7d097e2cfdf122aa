package com.mirero.jade.im;

public class ImConfig {
    public static final int ADAPTER_TYPE_PLATFORM = 1;
    /**
     * Passed as the app key to Unicorn.init during ImApplication setup.
     */
    public static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";
}
