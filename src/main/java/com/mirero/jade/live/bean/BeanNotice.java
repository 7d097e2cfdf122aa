/*
 * type is fixed at construction and can never change. text and user are set afterwards and stay
 * null until then, so a notice can be built first and filled once its text is known.
 */
package com.mirero.jade.live.bean;

import com.mirero.jade.core.bean.LiveUser;

/**
 * One sliding notice of the room (a user came in, followed, bought ...); type picks its icon.
 */
public class BeanNotice {

    private final int type;
    private String text;
    private LiveUser user;

    public BeanNotice(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LiveUser getUser() {
        return user;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }
}
