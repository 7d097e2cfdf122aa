/*
 * Wraps one live message with a generic payload plus its channel, type, id, filter flag and user.
 * setMsgContent also stores the payload's toString as strContent, and getContent parses that text
 * into a requested class with Gson. strContent is transient, so Gson serialization skips it.
 */
package com.mirero.jade.core.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;

public class LiveMessage<T> {
    private String channelType;
    private int type;
    private T msgContent;
    transient private String strContent;
    private String msgId;
    private boolean filter;
    private LiveUser user;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored string form, not the typed payload field.
     */
    public String getMsgContent() {
        return strContent;
    }

    public void setMsgContent(T msgContent) {
        this.msgContent = msgContent;
        // A null payload throws NullPointerException here. getContent later works only if toString
        // yields JSON, for example a String payload holding a JSON object.
        this.strContent = msgContent.toString();

    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public boolean isFilter() {
        return filter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    public LiveUser getUser() {
        return user;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    /**
     * Returns null when the text is null or empty, and also when parsing throws; the exception is
     * printed.
     */
    public <E> E getContent(Class<E> clazz) {
        E t = null;
        try {
            String msg = getMsgContent();
            if (!TextUtils.isEmpty(msg)) {
                t = GsonUtils.fromJson(msg, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;

    }
}
