/*
 * Keeps the type as a string, so callers compare it with the string "1" rather than a number.
 */
package com.mirero.jade.im.bean;

/**
 * The payload of a push message: type "1" is a platform message whose platformData url is opened.
 */
public class PushMsgBean {
    private String type;
    private PlatformMsgBean platformData;

    public String getType() {
        return type;
    }

    public PlatformMsgBean getPlatformData() {
        return platformData;
    }
}
