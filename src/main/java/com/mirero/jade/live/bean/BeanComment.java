/*
 * A mutable row model: every field is set one at a time after construction. Nothing here ties type
 * to the other fields, so user stays null for any row where setUser is never called.
 */
package com.mirero.jade.live.bean;

import com.mirero.jade.core.bean.LiveUser;

/**
 * One row of the room's comment list. type 1 is a plain notice line, 2 a user action (bid, win,
 * system text), 3 a user's chat comment; bgColorType picks the row background.
 */
public class BeanComment {

    /**
     * Defaults to 0, which is none of the three documented row types until setType is called.
     */
    private int type;
    private String text;
    private LiveUser user;
    /**
     * Defaults to 0 when never set.
     */
    private int bgColorType;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getBgColorType() {
        return bgColorType;
    }

    public void setBgColorType(int bgColorType) {
        this.bgColorType = bgColorType;
    }
}
