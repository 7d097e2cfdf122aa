/*
 * One entry of the share panel as a plain mutable holder, with no checks on any value.
 */
package com.mirero.jade.ui.widget.share;

import android.graphics.drawable.Drawable;

/**
 * One entry of the share panel: its type (what a tap does), its label and its icon.
 */
public class ShareTypeBean {
    /**
     * Any int is accepted. The meaning of each value is decided by the code that reads it.
     */
    private int type;
    private String desc;
    /**
     * Holds the Drawable object itself, not a resource id, so the icon is resolved before this
     * bean is built.
     */
    private Drawable drawable;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
