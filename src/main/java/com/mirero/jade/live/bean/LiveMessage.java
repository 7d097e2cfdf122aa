/*
 * A generic live message bean holding a channel type, a numeric type code, the sending user and a
 * content value of type T. The content is read back as a string, and getContent parses that string
 * with Gson into a requested class.
 */
package com.mirero.jade.live.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.core.bean.LiveUser;

@Keep
public class LiveMessage<T> {

    private String channelType;
    private T msgContent;
    private int type;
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
     * Requires msgContent to be set, because its toString is called directly.
     */
    public String getMsgContent() {
        return msgContent.toString();
    }

    public void setMsgContent(T msgContent) {
        this.msgContent = msgContent;
    }

    public LiveUser getUser() {
        return user;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }

    /**
     * Returns null when the content string is empty, and also when anything inside the try throws,
     * including a null msgContent or a parse failure. The error is printed rather than passed on.
     */
    public T getContent(Class<T> clazz) {
        T content = null;
        try {
            String json = getMsgContent();
            if (!TextUtils.isEmpty(json)) {
                content = GsonUtils.fromJson(json, clazz);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }
}
